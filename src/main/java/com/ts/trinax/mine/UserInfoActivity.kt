/*
 * Shows the current user's name, avatar and phone number, redrawing them from mineViewModel's
 * user-info LiveData each time it emits. Taps on the name and mobile rows open edit screens, but
 * only for users who are not internal. The eye icon switches the phone between two maskPhone
 * modes, and the write-off button asks for confirmation before calling writeOff. A true write-off
 * result then schedules a logout.
 */
package com.ts.trinax.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import app.ui.IntentRouter
import app.ui.TextFormatUtils
import app.ui.binding.ActivityUserInfoBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.login.LoginManager
import com.ts.trinax.setting.WriteOffConfirmDialog

class UserInfoActivity: BaseActivity() {

    override fun needRequestUserInfo(): Boolean {
        return true
    }

    lateinit var binding: ActivityUserInfoBinding
    var phoneMasked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        binding.editable = phoneMasked
        setContentView(binding.root)
        binding.itemName.setOnClickListener(this@UserInfoActivity::onAvatarClick)
        binding.itemMobile.setOnClickListener(this@UserInfoActivity::onMobileClick)
        // This local is captured by both the observer and the eye-icon listener, so a toggle
        // always uses the most recently emitted mobile value.
        var phoneNumber: String? = null
        mineViewModel.userInfoLiveData.observe(this) {
            phoneNumber = it?.mobile
            // Each emission redraws the phone with true, whatever the current toggle state is.
            binding.tvPhone.text = TextFormatUtils.maskPhone(phoneNumber, true)
            val avatarUrl:String? = it?.headImg
            // The placeholder is only applied when there is no avatar URL
            if (avatarUrl.isNullOrEmpty()) {
                Glide.with(this@UserInfoActivity)
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_avatar_placeholder2)
                    .into(binding.ivHead)
            } else {
                Glide.with(this@UserInfoActivity)
                    .load(avatarUrl)
                    .into(binding.ivHead)
            }
            // A null or empty name shows the base_to_change prompt in its place.
            binding.tvUserName.text = if (TextUtils.isEmpty(it?.userName)) {
                getString(R.string.base_to_change)
            } else {
                it?.userName
            }
        }
        binding.iconVisible.setOnClickListener {
            onPhoneToggleClick(it, phoneNumber)
        }
        // The throttled listener keeps quick repeated taps from opening more than one confirmation
        // dialog.
        binding.tvWriteOff.setOnClickListener(object: ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                WriteOffConfirmDialog(this@UserInfoActivity) { confirmed ->
                    if (confirmed == true) {
                        mineViewModel.writeOff()
                    }
                }.show()
            }
        })
        mineViewModel.writeOffLiveData.observe(this) { writeOff ->
            if (writeOff) {
                // Only a true result logs out; false emissions are ignored.
                LoginManager.scheduleLogout(this)
            }
        }
        // The arrows are hidden for internal users, matching the click handlers that ignore their
        // taps; this is checked once, in onCreate.
        binding.mobileArrow.visibility = if (UserInfoCache.isInternalUser()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.nameArrow.visibility = if (UserInfoCache.isInternalUser()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun onPhoneToggleClick(v: View, phoneNumber: String?) {
        // The flag starts false, so the first tap passes false to maskPhone and the second passes
        // true again, which is the observer's value.
        phoneMasked = !phoneMasked
        binding.iconVisible.setSelected(!binding.iconVisible.isSelected);
        binding.tvPhone.text = TextFormatUtils.maskPhone(phoneNumber, !phoneMasked)
    }

    private fun onMobileClick(v: View) {
        if (!UserInfoCache.isInternalUser()) {
            val intent = Intent(this, ChangePhoneActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Bound to the name row, it opens the change-name screen through IntentRouter, and does
     * nothing for internal users.
     */
    private fun onAvatarClick(v: View) {
        if (!UserInfoCache.isInternalUser()) {
            IntentRouter.openChangeName(this)
        }
    }
}
