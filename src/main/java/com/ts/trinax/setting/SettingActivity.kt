/*
 * Builds the settings screen, showing the identity-authentication row only for non-internal users
 * and sending each row tap to an IntentRouter destination. Sign-out is a chain: the sign-out row
 * opens SignOutConfirmDialog, confirming calls loginViewModel.signOut(), and the
 * signOutSuccessLiveData observer calls LoginManager.logoutInBackground once it emits true.
 */
package com.ts.trinax.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.IntentRouter
import app.ui.binding.SettingBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.debug.EnvironmentConfig
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.viewmodel.LoginViewModel
import com.ts.trinax.mine.UserInfoCache

class SettingActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        SettingBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through ViewModelProvider(this), and first created when onCreate
     * registers the sign-out observer.
     */
    private val loginViewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (UserInfoCache.isInternalUser()) {
            binding.clIdAuth.visibility = View.GONE
            binding.vIdauthDivider.visibility = View.GONE
        } else {
            binding.clIdAuth.visibility = View.VISIBLE
            binding.vIdauthDivider.visibility = View.VISIBLE
            // Non-internal users need cached user info here, because getUserInfo()!! throws if it
            // is null. The status text is 已认证 when authRealName is true and 未认证 otherwise.
            binding.tvIdauthStatus.text = if (UserInfoCache.getUserInfo()!!.authRealName) "已认证" else "未认证"
            binding.clIdAuth.setOnClickListener {
                // The flag is read again at tap time, so the destination follows the cached value
                // at that moment rather than the one shown at creation.
                if (UserInfoCache.getUserInfo()!!.authRealName) {
                    IntentRouter.openPrivacyPolicy(this)
                } else {
                    IntentRouter.openServiceAgreement(this)
                }
            }
        }

        binding.tvSignOut.setOnClickListener(
            object : com.ts.trinax.base.ui.ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    SignOutConfirmDialog(this@SettingActivity) { confirm ->
                        if (confirm) {
                            loginViewModel.signOut()
                        }
                    }.show()
                }
            }
        )

        binding.clPrivacyPolicy.setOnClickListener {
            IntentRouter.openLegalPage(this)
        }
        binding.clUserAgreement.setOnClickListener {
            IntentRouter.openAboutUs(this)
        }
        binding.clPersonalInfoCollectionList.setOnClickListener {
            IntentRouter.openPersonalInfoCollection(this)
        }
        binding.clSdkShareList.setOnClickListener {
            IntentRouter.openSdkShareList(this)
        }
        binding.clPersonalInformation.setOnClickListener {
            IntentRouter.openUserInfo(this)
        }

        // Comparing with true ignores both false and null values, and the observer is tied to this
        // activity's lifecycle.
        loginViewModel.signOutSuccessLiveData.observe(this) { success ->
            if (success == true) {
                LoginManager.logoutInBackground(this)
            }
        }


        // act_setting has no environment-reset row (SettingBinding names none), so this finds nothing.
        binding.root.findViewById<View?>(R.id.layout_environment_reset)?.setOnClickListener {
            EnvironmentConfig.reset()
        }

        // The version string is passed as the format argument of base_version_code.
        binding.tvVersionCode.text=getString(R.string.base_version_code, "1.1.11")

        binding.clVersion.setOnClickListener {
            IntentRouter.openVersionUpdate(this)
        }
    }

    override fun handlerBusinessPermissions() {
        // This only ever makes the row visible and rebinds it. For internal users it changes
        // nothing, so the row stays as onCreate left it.
        if (!UserInfoCache.isInternalUser()) {
            binding.clIdAuth.visibility = View.VISIBLE
            binding.vIdauthDivider.visibility = View.VISIBLE
            binding.tvIdauthStatus.text = if (UserInfoCache.getUserInfo()!!.authRealName) "已认证" else "未认证"
            binding.clIdAuth.setOnClickListener {
                if (UserInfoCache.getUserInfo()!!.authRealName) {
                    IntentRouter.openPrivacyPolicy(this)
                } else {
                    IntentRouter.openServiceAgreement(this)
                }
            }
        }
    }
}
