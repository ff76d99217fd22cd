/*
 * Hosts debug tools: saving a test H5 link, opening a typed URL in a web view, and picking an API
 * environment from a dropdown popup. onCreate sets the content view and calls initViews, which
 * wires the listeners and then builds the popup through setupEnvironmentPopup. Picking an
 * environment saves it through EnvironmentConfig, rebinds the list and schedules a logout through
 * LoginManager.
 */
package com.ts.trinax.debug

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.login.LoginManager
import app.ui.binding.ActDebugBinding
import app.ui.DensityUtils
import app.ui.IntentRouter
import app.ui.ToastHelper
import com.chad.library.adapter.base.viewholder.QuickViewHolder

/**
 * 调试页面Activity
 * 用于开发和测试环境的环境切换、H5测试等调试功能
 */
class DebugActivity : BaseActivity() {

    /**
     * Stays null until setupEnvironmentPopup assigns it, and togglePopupWindow's null-checked
     * calls do nothing while it is null.
     */
    private var popupWindow: PopupWindow? = null
    private val binding by lazy {
        ActDebugBinding.inflate(layoutInflater)
    }

    /**
     * 设置环境选择弹窗
     */
    private fun setupEnvironmentPopup() {
        try {
            val popupWindowView =
                layoutInflater.inflate(R.layout.debug_pop_window_environment, null)
            // The popup layout's root must be a RecyclerView; any other view type throws here, and
            // the catch below leaves the popup without an adapter or unset.
            val recyclerView = popupWindowView as RecyclerView
            // The last argument makes the popup focusable, so it takes focus while it is shown.
            popupWindow = PopupWindow(
                recyclerView, DensityUtils.toPixels(100), ViewGroup.LayoutParams.WRAP_CONTENT, true
            ).apply {
                setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
            }
            val adapter = object : BaseQuickAdapter<String, QuickViewHolder>() {
                override fun onCreateViewHolder(
                    context: Context, parent: ViewGroup, viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(R.layout.debug_pop_window_environment_item, parent)
                }

                override fun onBindViewHolder(
                    holder: QuickViewHolder, position: Int, item: String?
                ) {
                    val tvEnvironment = holder.getView<TextView>(R.id.tv_environment)
                    tvEnvironment.text = item
                    val ivEnvironment = holder.getView<ImageView>(R.id.iv_environment)
                    // A row is marked when its label equals getDefaultEnvironment();
                    // notifyDataSetChanged below rebinds every row so the marks are recomputed.
                    ivEnvironment.isSelected =
                        EnvironmentConfig.getDefaultEnvironment() == tvEnvironment.text
                    // Only the icon reacts to taps, not the whole row.
                    ivEnvironment.setOnClickListener {
                        EnvironmentConfig.saveEnvironment(tvEnvironment.text.toString())
                        notifyDataSetChanged()
                        LoginManager.scheduleLogout(this@DebugActivity)
                    }
                }
            }
            adapter.submitList(ApiUrls.Environments.environments)
            recyclerView.adapter = adapter
        } catch (e: Exception) {
            // Setup failures are only printed, and the activity keeps running without a working
            // environment picker.
            e.printStackTrace()
        }

    }

    /**
     * 初始化视图和事件监听
     */
    private fun initViews() {
        // 初始化H5测试
        binding.etH5Test.setText(EnvironmentConfig.getH5Link())
        binding.tvSaveH5TestLink.setOnClickListener {
            // The raw field text is saved as-is, including an empty string.
            EnvironmentConfig.saveTestH5Link(binding.etH5Test.text.toString())
            ToastHelper.show("保存成功")
        }

        // H5跳转
        binding.tvH5Jump.setOnClickListener {
            // The typed text is passed to the web view without any check or trimming.
            IntentRouter.openWebView(this, binding.etH5Jump.text.toString())
        }

        // 环境切换
        binding.tvCurrentEnvironment.text =
            String.format("当前环境:%s", EnvironmentConfig.getDefaultEnvironment())
        binding.tvSelectEnvironment.setOnClickListener {
            togglePopupWindow()
        }
        setupEnvironmentPopup()
    }

    /**
     * 切换环境选择弹窗显示状态
     */
    private fun togglePopupWindow() {
        // This only opens the popup; while it is already showing, a tap does nothing, so closing
        // it is left to the PopupWindow.
        if (popupWindow?.isShowing != true) {
            // The popup is anchored directly below the select button with no offset.
            popupWindow?.showAsDropDown(binding.tvSelectEnvironment, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }
}
