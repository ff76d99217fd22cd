/*
 * Runs a two-step change of the account phone number: the user first proves ownership of the
 * current number with an SMS code, then enters a new number and that number's SMS code. Click
 * handlers validate input and call `mineViewModel`, and the results come back through four
 * LiveData observers. Those observers start countdowns, re-enable the send buttons, switch
 * `binding.nextStep` to the second step, or show a success dialog that schedules logout. One local
 * timer variable is shared by both send flows, so starting or resetting one countdown cancels the
 * other. Text watchers undo the red error styling once the user types.
 */
package com.ts.trinax.mine

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.TextFormatUtils
import app.ui.binding.ActivityChangePhoneBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.login.LoginInputValidator
import com.ts.trinax.login.LoginManager

class ChangePhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePhoneBinding
    /**
     * Read once in `onCreate` from `UserInfoCache`. Its `mobile` is masked for display and sent as
     * the current number in both verification requests.
     */
    private var userInfo : UserInfo?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        // true while the current number is being verified, false once the new number is entered
        binding.nextStep=true
        setContentView(binding.root)
        // Local variable captured by every observer lambda below, so at most one countdown runs at
        // a time across the old-code and new-code buttons.
        var countDownTimer: CountDownTimer? = null
        userInfo = UserInfoCache.getUserInfo()
        binding.tvOldNumber.text=(TextFormatUtils.maskPhone(userInfo?.mobile, true))
        binding.btnCancel.setOnClickListener(::onBackClick)
        binding.btnOldCode.setOnClickListener(::onSendOldCodeClick)
        // A non-null state means the code was sent, so the countdown restarts and the button stays
        // disabled until the timer finishes. A null state re-enables the button that
        // `onSendOldCodeClick` disabled, so the user can retry.
        mineViewModel.sendSmsLiveData.observe(this) { state ->
            Log.d("sendSmsLiveData:","$state")
            if (state != null) {
                countDownTimer?.cancel()
                countDownTimer = SendSmsCountDownTimer(this).start()
            } else {
                binding.btnOldCode.isEnabled = true
            }
        }
        binding.btnNext.setOnClickListener(::onConfirmClick)
        binding.btnNewCode.setOnClickListener(::onSendNewCodeClick)
        mineViewModel.verifySmsLiveData.observe(this) { state ->
            Log.d("verifySmsLiveData:","$state")
            // Verifying the old code moves the screen to step two. The running countdown is
            // cancelled, and both send buttons go back to the initial label at 16sp, because
            // `onTick` shrinks the text to 14sp.
            if (state != null) {
                binding.nextStep=false
                countDownTimer?.cancel()
                binding.btnOldCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.btnOldCode.text = getString(R.string.login_get_verification_code)
                binding.btnNewCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.btnNewCode.text = getString(R.string.login_get_verification_code)
                val layoutParams= binding.tvStepTitle.layoutParams as? ViewGroup.MarginLayoutParams
                if(layoutParams != null){
                    // The margin is 40 converted by `DensityUtils.toPixels`. It is applied only
                    // when the params are margin-capable.
                    layoutParams.topMargin= DensityUtils.toPixels(40)
                }
                binding.tvStepTitle.layoutParams=layoutParams
            }
        }
        mineViewModel.sendConfirmSmsLiveData.observe(this) { state ->
            Log.d("sendConfirmSmsLiveData:","$state")
            if (state != null) {
                // Same pattern as the old-code flow: success restarts the shared timer on the
                // new-code button, and null re-enables it for a retry.
                countDownTimer?.cancel()
                countDownTimer = SendConfirmSmsCountDownTimer(this).start()
            } else {
                binding.btnNewCode.isEnabled = true
            }
        }
        mineViewModel.verifyConfirmSmsLiveData.observe(this) { state ->
            Log.d("verifyConfirmSmsLiveData:","$state")
            if (state != null) {
                // The dialog's callback runs `LoginManager.scheduleLogout`, so the session ends
                // after the user dismisses the success dialog.
                ChangePhoneSuccessDialog (this){
                    LoginManager.scheduleLogout(this)
                }.show()
            }
        }

        binding.etOldCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Any non-blank text restores the normal divider and hint colors. Blank text changes
            // nothing, so the `#ED4013` error color set by validation stays until the user types.
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.toString().isBlank()) {
                    binding.vOldCodeDivide.setBackgroundColor(Color.parseColor("#80000000"))
                    binding.etOldCode.setHintTextColor(Color.parseColor("#a6262626"))
                }
            }
        })

        binding.etNewCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.toString().isBlank()) {
                    binding.vNewCodeDivide.setBackgroundColor(Color.parseColor("#80000000"))
                    binding.etNewCode.setHintTextColor(Color.parseColor("#a6262626"))
                }
            }
        })

        binding.etNewNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.toString().isBlank()) {
                    binding.vNewNumDivide.setBackgroundColor(Color.parseColor("#80000000"))
                    binding.etNewNumber.setHintTextColor(Color.parseColor("#a6262626"))
                }
            }
        })
    }

    private fun onBackClick(view: View) {
        this.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * `nextStep` selects the branch. In step one, only the old code is checked, and it is sent
     * with the stored number, or an empty string if there is none. In step two, the phone is
     * checked before the code and each failure returns at once, so at most one field turns red per
     * click. No request is made until both pass.
     */
    private fun onConfirmClick(view: View) {
        Log.d("etOldCode:","${binding.etOldCode.text.toString()}")
        if(binding.nextStep == true){
            val oldCode=binding.etOldCode.text.toString()
            if (LoginInputValidator.validateCode(binding.etOldCode.text.toString())) {
                mineViewModel.verifyModifySmsCode(userInfo?.mobile?:"",oldCode)
            } else {
                binding.vOldCodeDivide.setBackgroundColor(Color.parseColor("#ED4013"))
                binding.etOldCode.setHintTextColor(Color.parseColor("#ED4013"))
            }
        }else{
            if (!LoginInputValidator.validatePhone(binding.etNewNumber.text.toString())) {
                binding.vNewNumDivide.setBackgroundColor(Color.parseColor("#ED4013"))
                binding.etNewNumber.setHintTextColor(Color.parseColor("#ED4013"))
                return
            }
            if (!LoginInputValidator.validateCode(binding.etNewCode.text.toString())) {
                binding.vNewCodeDivide.setBackgroundColor(Color.parseColor("#ED4013"))
                binding.etNewCode.setHintTextColor(Color.parseColor("#ED4013"))
                return
            }
            val newCode=binding.etNewCode.text.toString()
            val mobile=binding.etNewNumber.text.toString()
            mineViewModel.verifyConfirmSmsCode(userInfo!!.mobile?:"",mobile,newCode)
        }

    }

    /**
     * The button is disabled before the request to block duplicate sends. It is re-enabled either
     * by the null branch of the `sendSmsLiveData` observer or by the timer's `onFinish`.
     */
    private fun onSendOldCodeClick(view: View) {
        binding.btnOldCode.isEnabled = false
        mineViewModel.sendModifySmsCode()
    }

    /**
     * The number is validated before the button is disabled. On invalid input the field is marked
     * red and the button stays enabled.
     */
    private fun onSendNewCodeClick(view: View) {
        val phone = binding.etNewNumber.text.toString()
        if (LoginInputValidator.validatePhone(phone)) {
            binding.btnNewCode.isEnabled = false
            mineViewModel.sendConfirmSmsCode(phone)
        } else {
            binding.vNewNumDivide.setBackgroundColor(Color.parseColor("#ED4013"))
            binding.etNewNumber.setHintTextColor(Color.parseColor("#ED4013"))
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks on the old-code button. `onTick` shows whole
     * seconds left, found by integer division: 59400 ms left gives 59. The text shrinks to 14sp
     * while counting, then `onFinish` restores 16sp, shows the "again" label and re-enables the
     * button.
     */
    private class SendSmsCountDownTimer(private val activity: ChangePhoneActivity) :
        CountDownTimer(60 * 1000L, 1000L) {
        override fun onFinish() {
            activity.binding.btnOldCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            activity.binding.btnOldCode.text = activity.getString(R.string.login_get_verification_again)
            activity.binding.btnOldCode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            activity.binding.btnOldCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            activity.binding.btnOldCode.text = String.format(
                activity.getString(R.string.login_get_verification_code_again),
                (millisUntilFinished / 1000).toInt()
            )
        }
    }
    /**
     * Same 60-second countdown as `SendSmsCountDownTimer`, but applied to the new-code button. It
     * is started from the `sendConfirmSmsLiveData` observer.
     */
    private class SendConfirmSmsCountDownTimer(private val activity: ChangePhoneActivity) :
        CountDownTimer(60 * 1000L, 1000L) {
        override fun onFinish() {
            activity.binding.btnNewCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            activity.binding.btnNewCode.setText(R.string.login_get_verification_again)
            activity.binding.btnNewCode.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            activity.binding.btnNewCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            activity.binding.btnNewCode.text = String.format(
                activity.getString(R.string.login_get_verification_code_again),
                (millisUntilFinished / 1000).toInt()
            )
        }
    }
}
