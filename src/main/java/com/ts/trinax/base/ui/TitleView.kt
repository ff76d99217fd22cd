/*
 * A title bar that inflates its layout, adds it as its child during init, and reads titleText and
 * titleTextColor from XML, with #262626 as the colour default. Setters change the title, back
 * icon, two function icons, the read-all button, their visibility and their click actions. Back
 * finishes the host Activity.
 */
package com.ts.trinax.base.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.DensityUtils
import app.ui.binding.TitleBarBinding
import com.gyf.immersionbar.ImmersionBar
import com.ts.trinax.R

/**
 * 通用的顶部导航栏
 * 1  返回按钮
 * 2  标题
 * 3  扩展按钮1
 * 4  扩展按钮2
 * 5  全部已读
 */
class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val bindingLazy by lazy {
        TitleBarBinding.inflate(LayoutInflater.from(context))
    }

    private val binding get() = bindingLazy

    init {
        initAttributes(attrs)
    }

    fun initAttributes(attrs: AttributeSet?) {
        addView(binding.root)
        // A colour attribute left unset falls back to #262626.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.TitleView)
        binding.tvTitle.text = typedArray.getText(R.styleable.TitleView_titleText)
        binding.tvTitle.setTextColor(typedArray.getColor(R.styleable.TitleView_titleTextColor, Color.parseColor("#262626")))
        binding.ivBack.setOnClickListener { onBackClick(it) }
        // The top padding is the status bar height plus 16 dp, which keeps the content below a
        // status bar drawn over it.
        binding.container.setPadding(0, ImmersionBar.getStatusBarHeight(context) + DensityUtils.toPixels(16), 0, 0)
    }

    fun setTitle(text: String?) {
        binding.tvTitle.text = text
    }

    /**
     * A null action still sets a click listener, but a click then does nothing; the same holds for
     * the other two button setters.
     */
    fun setFunctionButton(icon: Int, action: (() -> Unit)?) {
        binding.ivFunction.setImageResource(icon)
        binding.ivFunction.setOnClickListener {
            action?.invoke()
        }
    }

    fun setupReadAllButton(action: (() -> Unit)?) {
        binding.btnReadAll.setOnClickListener {
            action?.invoke()
        }
    }

    fun setFunction2Button(icon: Int, action: (() -> Unit)?) {
        binding.ivFunction2.setImageResource(icon)
        binding.ivFunction2.setOnClickListener {
            action?.invoke()
        }
    }

    /**
     * Back uses INVISIBLE, so its space stays and the title does not shift; the other buttons use
     * GONE.
     */
    fun setBackVisible(visible: Boolean) {
        binding.ivBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setFunction2Visible(visible: Boolean) {
        binding.ivFunction2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFunctionVisible(visible: Boolean) {
        binding.ivFunction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setReadAllVisible(visible: Boolean) {
        binding.btnReadAll.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Nothing happens when the context is not itself an Activity, such as a wrapped context.
     */
    private fun onBackClick(v: View?) {
        (context as? Activity)?.finish()
    }

    fun setBackIcon(icon: Int) {
        binding.ivBack.setImageResource(icon)
    }
}
