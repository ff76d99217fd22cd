/*
 * Lets the user edit their name: the field is prefilled from UserInfoCache and filtered by
 * TextFormatUtils, and a throttled confirm button sends the trimmed value to
 * mineViewModel.changeName. The screen shows a success toast and closes only when
 * changeNameLiveData emits true; a false value leaves it open.
 */
package com.ts.trinax.mine

import android.os.Bundle
import android.view.View
import app.ui.TextFormatUtils
import app.ui.ToastHelper
import app.ui.binding.ActivityChangeNameBinding
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.ThrottledClickListener

class ChangeNameActivity : BaseActivity() {

    override fun needRequestUserInfo() = true

    private val binding by lazy { ActivityChangeNameBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.etName.setText(UserInfoCache.getUserInfo()?.userName)

        TextFormatUtils.applyNameFilter(binding.etName)

        binding.ivClear.setOnClickListener {
            binding.etName.text.clear()
        }

        binding.btnConfirm.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Null text becomes an empty string, so an empty or whitespace-only entry shows
                // the prompt toast instead of calling changeName.
                val name = binding.etName.text?.toString()?.trim() ?: ""
                if (name.isNotBlank()) {
                    mineViewModel.changeName(name)
                } else {
                    ToastHelper.show("请输入姓名")
                }
            }
        })

        mineViewModel.changeNameLiveData.observe(this) {
            if (it) {
                ToastHelper.show("修改成功")
                finish()
            }
        }
    }
}
