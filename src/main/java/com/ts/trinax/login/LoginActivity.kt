/*
 * Drives the login screen, which offers two forms: phone number with an SMS code, or account with
 * a password. Taps go through checkPolicyThen so that the policy checkbox or dialog gates every
 * login request, and the LoginViewModel performs each one. The activity observes the view model's
 * LiveData and on success saves the login, then finishes with a route chosen by loginType,
 * loginPending, guestLoginEnabled and the optional content target from the intent. The phone field
 * switches between a spaced display form and a digits-only edit form as it loses and gains focus,
 * and getPhoneNumber strips the spaces before any request.
 */
package com.ts.trinax.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.MaxLengthInputFilter
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.debug.EnvironmentConfig
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.login.model.LoginRespBean
import com.ts.trinax.login.ui.AsteriskTransformationMethod
import com.ts.trinax.login.ui.PolicyDialog
import com.ts.trinax.login.viewmodel.LoginViewModel
import com.ts.trinax.mine.UserInfoCache
import app.ui.DensityUtils
import app.ui.IntentRouter
import app.ui.MmkvStore
import app.ui.ToastHelper
import app.ui.binding.ActLoginBinding

class LoginActivity : BaseActivity() {
    /**
     * Non-null only when the intent carries both the source and the id extras. When set, the guest
     * button is hidden, user info is reloaded after login, and finishWithNavigation opens this
     * target instead of home.
     */
    private val contentLoginTarget: ContentLocator? by lazy {
        val source = intent.getStringExtra("CONTENT_LOGIN_SOURCE")
        val id = intent.getStringExtra("CONTENT_LOGIN_ID")
        if (source != null && id != null) {
            ContentLocator(source, id)
        } else {
            null
        }
    }

    private val binding by lazy { ActLoginBinding.inflate(layoutInflater) }

    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    private var loginType = "by_phone" // by_password 或者 by_phone

    private var guestLoginEnabled = false
    private var loginPending = false
    private var loginRequested = false

    /**
     * When the activity was opened for a content target it returns false, so the base class skips
     * its user-info request.
     */
    override fun needRequestUserInfo(): Boolean = contentLoginTarget == null

    override fun needShowFeedbackButton(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (EnvironmentConfig.isTestEnvironment()) showFastLogin()

        bindListeners()

        setupPolicyText()

        // Restores the last successful login type, which the login observer stores under the same
        // key. Because loginType starts as "by_phone", a cached "by_phone" makes switchLoginType
        // return at once and touch no views.
        val loginTypeFromCache = MmkvStore.get("MMKV_KEY_LOGIN_TYPE", "by_phone")
        switchLoginType(loginTypeFromCache)

        if (contentLoginTarget != null) {
            binding.tvGuestLogin.visibility = View.GONE
        }

        restoreSavedInput()

        setPasswordVisible(false)

        addAccountSuffixWatcher()

        setupPhoneFocusListener()

        binding.ivLogon.setOnClickListener { v -> onDebugClick(v) }
    }

    private fun showFastLogin() {
        binding.tvFastLogin.visibility =View.VISIBLE
        // Adds a top margin to the regular login button only when its layout params are margin
        // params; otherwise the safe cast yields null.
        binding.tvLogin.layoutParams =
            (binding.tvLogin.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = DensityUtils.toPixels(16)
            }

        // The extra button calls attemptLogin, which uses the fastLogin* view model calls and sets
        // loginPending to true. That flag later skips the profile-completion redirect.
        binding.tvFastLogin.setOnClickListener (object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                attemptLogin()
            }
        })
    }

    private fun bindListeners() {
        binding.tvGetCode.setOnClickListener (object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                sendCodeIfNeeded()
            }
        })
        binding.tvLogin.setOnClickListener (object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                attemptLoginChecked()
            }
        })
        binding.tvGuestLogin.setOnClickListener (object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
               checkPolicyThen { viewModel.loginAsGuest() }
            }
        })

        binding.llPhoneLogin.setOnClickListener { onPhoneTabClick(it) }

        binding.llSsoLogin.setOnClickListener { onPasswordTabClick(it) }

        binding.ivPasswordShow.setOnClickListener { onPasswordVisibilityClick(it) }

        // loginRequested makes sure one successful token is handled only once, even if the
        // LiveData emits again. It is reset only when loading the H5 user info fails, so that a
        // later emission can retry.
        viewModel.loginLiveData.observe(this) { data: LoginRespBean? ->
            if (!data?.access_token.isNullOrEmpty() && !loginRequested) {
                loginRequested = true
                // Read before GuestSessionStore.clear() below, so it records whether a guest token
                // existed before this login. finishWithNavigation uses it as the clear-top flag.
                guestLoginEnabled = GuestSessionStore.hasGuestToken()
                MmkvStore.put("MMKV_KEY_LOGIN_TYPE", loginType)
                ToastHelper.showText("登录成功")
                LoginManager.saveLoginData(data!!)
                GuestSessionStore.clear()

                if (contentLoginTarget != null) {
                    UserInfoCache.clearUserInfo()
                    // For a content target, the cached user info is cleared and reloaded through
                    // the view model before the activity navigates. On failure the activity stays
                    // open.
                    viewModel.loadH5UserInfo { success ->
                        if (success) {
                            finishWithNavigation()
                        } else {
                            loginRequested = false
                        }
                    }
                } else {
                    finishWithNavigation()
                }
            }
        }

        viewModel.guestLoginLiveData.observe(this) { success ->
            if (success == true && !LoginManager.hasAccessToken()) {
                UserInfoCache.clearUserInfo()
                IntentRouter.openGuestMain(this)
                finish()
            }
        }

        viewModel.verificationCodeCountdownLiveData.observe(this) { value ->
            if (value != 0) {
                binding.tvGetCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val formatText =
                    String.format(getString(R.string.login_get_verification_code_again), value)
                binding.tvGetCode.text = formatText
            } else {
                binding.tvGetCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvGetCode.text = getString(R.string.login_get_verification_again)
            }
        }


        if (EnvironmentConfig.isTestEnvironment()) {
            // Only in the test environment: typing an account fills the password saved for it, or
            // clears the password when none is saved. An empty account returns early and leaves
            // the password as it is.
            binding.etAccount.addTextChangedListener (object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val account = s.toString()
                    if (account.isEmpty()) return
                    val password = LoginManager.getSavedPassword(account)
                    if (!password.isNullOrEmpty()) {
                        binding.etPassword.setText(password)
                    } else {
                        binding.etPassword.setText("")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun addAccountSuffixWatcher() {
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only when "@" was inserted and the whole trimmed text is just "@". Typing
                // "@" into an empty field becomes "@company.example". The append triggers this
                // watcher again, but the text is then no longer "@", so it does not repeat.
                if (before == 0 && "@" == s?.trim().toString()) {
                    binding.etAccount.append("company.example")
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupPhoneFocusListener() {
        binding.etPhoneNum.setOnFocusChangeListener { v, hasFocus ->
            onPhoneFocusChange(v, hasFocus)
        }
    }

    private fun setupPolicyText() {
        val fullText = getString(R.string.login_privacy_policy_and_user_agreement)
        val privacyPolicyText = getString(R.string.login_privacy_policy_str)
        val userAgreementText = getString(R.string.login_user_agreement_str)
        val spannableString = SpannableString(fullText)

        // Each pair of spans covers the first occurrence of its substring inside the full policy
        // sentence. The end index is the start plus the substring's length.
        val privacyPolicyStart = fullText.indexOf(privacyPolicyText)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicyText.length
        val userAgreementStart = fullText.indexOf(userAgreementText)
        val userAgreementEnd = userAgreementStart + userAgreementText.length

        spannableString.setSpan(
            UnderlineSpan(),
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentRouter.openLegalPage(this@LoginActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Forces white link text after the default link styling that super applies.
                ds.color = Color.WHITE
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(
            UnderlineSpan(),
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentRouter.openAboutUs(this@LoginActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.WHITE
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what lets the ClickableSpans receive taps in a TextView.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPolicy.text = spannableString
    }

    private fun switchLoginType(switchTo: String) {
        // Returns without any change when the requested type is already active. Any value other
        // than the two known types updates loginType but changes no views.
        if (switchTo == loginType) return
        loginType = switchTo
        if (loginType == "by_phone") {
            binding.etPhoneNum.visibility = View.VISIBLE
            binding.etVerificationCode.visibility = View.VISIBLE
            binding.etAccount.visibility = View.GONE
            binding.etPassword.visibility = View.GONE
            binding.tvGetCode.visibility = View.VISIBLE
            binding.ivPasswordShow.visibility = View.GONE

            binding.tvPhoneLogin.paint.isFakeBoldText = true
            binding.tvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvSsoLogin.paint.isFakeBoldText = false
            binding.tvSsoLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.vPhoneNumDivide.visibility = View.VISIBLE
            binding.vSsoDivide.visibility = View.GONE
            binding.tvLogin.setText(R.string.base_login_and_register)
            // Guest login is offered only in phone mode and only when no content target is
            // pending.
            binding.tvGuestLogin.visibility =
                if (contentLoginTarget == null) View.VISIBLE else View.GONE
            binding.llPrivacyPolicy.visibility = View.VISIBLE
            binding.etPhoneNum.requestFocus()
            // Moves the cursor to the end of any restored text.
            binding.etPhoneNum.setSelection(binding.etPhoneNum.text.length)
        } else if (loginType == "by_password") {
            binding.etPhoneNum.visibility = View.GONE
            binding.etVerificationCode.visibility = View.GONE
            binding.etAccount.visibility = View.VISIBLE
            binding.etPassword.visibility = View.VISIBLE
            binding.tvGetCode.visibility = View.GONE
            binding.ivPasswordShow.visibility = View.VISIBLE

            binding.tvPhoneLogin.paint.isFakeBoldText = false
            binding.tvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.tvSsoLogin.paint.isFakeBoldText = true
            binding.tvSsoLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.vPhoneNumDivide.visibility = View.GONE
            binding.vSsoDivide.visibility = View.VISIBLE
            binding.tvLogin.setText(R.string.base_login)
            binding.tvGuestLogin.visibility = View.GONE
            binding.llPrivacyPolicy.visibility = View.VISIBLE
            binding.etAccount.requestFocus()
            binding.etAccount.setSelection(binding.etAccount.text.length)
        }
    }

    private fun attemptLogin() {
        // Marks this as the fast path, which makes finishWithNavigation skip the
        // profile-completion page.
        loginPending = true
        if (loginType == "by_password") {
            if (!binding.etAccount.text.isNullOrEmpty() && !binding.etPassword.text.isNullOrEmpty()) {
                checkPolicyThen { loginWithPassword() }
            } else {
                ToastHelper.showMessage(R.string.login_internal_input_error_tips)
            }
        } else if (loginType == "by_phone") {
            // Phone mode here checks only that the code is non-empty, not its format, and gives no
            // toast when the code is blank.
            if (!LoginInputValidator.validatePhone(binding.etPhoneNum.text.toString())) return
            if (!binding.etVerificationCode.text.isNullOrEmpty()) {
                checkPolicyThen { loginWithPhoneCode() }
            }
        }
    }

    private fun attemptLoginChecked() {
        // Clears the fast-path flag, so a successful phone login here may be redirected to profile
        // completion.
        loginPending = false
        if (loginType == "by_password") {
            if (!binding.etAccount.text.isNullOrEmpty() && !binding.etPassword.text.isNullOrEmpty()) {
                checkPolicyThen { loginWithPasswordChecked() }
            } else {
                ToastHelper.showMessage(R.string.login_internal_input_error_tips)
            }
        } else if (loginType == "by_phone") {
            if (!LoginInputValidator.validatePhone(binding.etPhoneNum.text.toString())) return
            // Unlike attemptLogin, this path also validates the code format before the policy
            // check.
            if (!LoginInputValidator.validateCode(binding.etVerificationCode.text.toString())) return

            checkPolicyThen { loginWithPhoneCheckedCode() }
        }
    }

    private fun loginWithPassword() {
        viewModel.fastLoginByMail(binding.etAccount.text.toString(), binding.etPassword.text.toString())
    }

    private fun loginWithPhoneCode() {
        viewModel.fastLoginByPhone(
            getPhoneNumber(),
            binding.etVerificationCode.text.toString()
        )
    }

    private fun loginWithPhoneCheckedCode() {
        viewModel.loginBySms(getPhoneNumber(), binding.etVerificationCode.text.toString())
    }


    private fun loginWithPasswordChecked() {
        viewModel.loginByPassword(binding.etAccount.text.toString(), binding.etPassword.text.toString())
    }

    /**
     * When the checkbox is already ticked, the action runs at once. Otherwise the dialog's answer
     * is copied into the checkbox and the action runs only on agreement, so declining leaves
     * nothing sent.
     */
    private fun checkPolicyThen(action:  Runnable) {
        if (binding.cbPolicy.isChecked) {
            action.run()
        } else {
            val dialog = PolicyDialog(this) { isAgree ->
                binding.cbPolicy.isChecked = isAgree
                if (isAgree) action.run()
            }
            dialog.show()
        }
    }

    private fun sendCodeIfNeeded() {
        // codeSent on the view model blocks repeat requests while a code is outstanding. An
        // invalid phone number sends nothing.
        if (viewModel.codeSent) return
        if (LoginInputValidator.validatePhone(binding.etPhoneNum.text.toString())) {
            viewModel.getVerificationCode(getPhoneNumber())
        }
    }

    private fun restoreSavedInput() {
        // The stored phone is shown in spaced form, so the field gets a 13-character limit and
        // text input, matching onPhoneFocusChange's unfocused state.
        val loginPhone = LoginManager.getLastLoginAccount("EXTERNAL") ?: ""
        if (loginPhone.isNotBlank()) {
            binding.etPhoneNum.filters = arrayOf(MaxLengthInputFilter(13, null))
            binding.etPhoneNum.inputType = InputType.TYPE_CLASS_TEXT
            val formatPhone = StringBuilder(loginPhone)
            // Example: "13812345678" becomes "138 12345678" after the first insert and "138 1234
            // 5678" after the second, which is 13 characters. A 5-digit value such as "12345"
            // becomes "123 45".
            if (formatPhone.length > 7) {
                formatPhone.insert(3, " ")
                formatPhone.insert(8, " ")
            } else if (formatPhone.length > 3) {
                formatPhone.insert(3, " ")
            }
            binding.etPhoneNum.setText(formatPhone)
        }
        val loginAccount = LoginManager.getLastLoginAccount("INTERNAL")

        binding.etAccount.setText(loginAccount)
    }

    private fun finishWithNavigation() {
        val content = contentLoginTarget
        // The profile-completion page opens only after a non-fast phone login whose profile is
        // incomplete. It clears the back stack when a guest token existed or a content target is
        // pending. Otherwise the content target wins over home. Every branch finishes this
        // activity.
        if (loginType == "by_phone" && !loginPending && LoginManager.isProfileIncomplete()) {
            LoginManager.bindEnterprise()
            IntentRouter.openWebViewWithOptions(
                this,
                ApiUrls.getCompleteInfoUrl(),
                clearTop = guestLoginEnabled || content != null
            )
        } else if (content != null) {
            IntentRouter.openTarget(this, content)
        } else {
            IntentRouter.openHome(this, clearTop = guestLoginEnabled)
        }
        finish()
    }

    private fun getPhoneNumber(): String {
        // Removes the display spaces, so requests get digits only whether or not the field is
        // focused.
        return binding.etPhoneNum.text.toString().replace(" ", "")
    }

    companion object {
    }

    private fun setPasswordVisible(isVisible: Boolean) {
        // The icon's selected state is the single source of truth for visibility;
        // onPasswordVisibilityClick flips it.
        binding.ivPasswordShow.isSelected = isVisible

        if (binding.ivPasswordShow.isSelected) {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etPassword.transformationMethod = AsteriskTransformationMethod.getInstance()
        }

        // Puts the cursor back at the end after the transformation method is swapped.
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    private fun onPhoneTabClick(v: View) {
        switchLoginType("by_phone")
    }

    private fun onPasswordTabClick(v: View) {
        switchLoginType("by_password")
    }

    private fun onPasswordVisibilityClick(v: View) {
        setPasswordVisible(!binding.ivPasswordShow.isSelected)
    }

    private fun onDebugClick(v: View) {
        // A tap on the logo resets the environment configuration.
        EnvironmentConfig.reset()
    }

    private fun onPhoneFocusChange(v: View?, hasFocus: Boolean) {
        val stringBuffer = StringBuilder(binding.etPhoneNum.text.toString())
        // On focus the field becomes an 11-character numeric field with the spaces removed. On
        // blur it becomes a 13-character text field so that the spaces inserted below fit.
        if (hasFocus) {
            binding.etPhoneNum.filters = arrayOf(MaxLengthInputFilter(11, null))
            binding.etPhoneNum.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.etPhoneNum.setText(stringBuffer.toString().replace(" ", ""))
        } else {
            binding.etPhoneNum.filters = arrayOf(MaxLengthInputFilter(13, null))
            binding.etPhoneNum.inputType = InputType.TYPE_CLASS_TEXT
            // Same grouping as restoreSavedInput. The second insert at 8 counts the space added at
            // 3, so 11 digits become 3-4-4 groups.
            if (stringBuffer.length > 7) {
                stringBuffer.insert(3, " ")
                stringBuffer.insert(8, " ")
            } else if (stringBuffer.length > 3) {
                stringBuffer.insert(3, " ")
            }
            binding.etPhoneNum.setText(stringBuffer)
        }
    }
}
