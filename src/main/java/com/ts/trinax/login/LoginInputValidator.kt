/*
 * Validates the phone number and verification code on the login screen and shows a toast
 * describing the first problem it finds.
 */
package com.ts.trinax.login

import app.ui.ToastHelper
import com.ts.trinax.R

/** 登录输入校验。 */
object LoginInputValidator {

    fun validatePhone(phoneNum: String, showError: Boolean = true): Boolean {
        // Spaces are removed first, so "123 4567 8901" becomes eleven digits that start with 1.
        val phone = phoneNum.replace(" ", "")
        when {
            phone.isBlank() -> {
                if (showError) {
                    ToastHelper.show(R.string.login_phone_input_empty_tips)
                }
                return false
            }
            // The format-error toast is shown even when showError is false.
            phone.length != 11 || !phone.startsWith("1") -> {
                ToastHelper.show(R.string.login_phone_input_error_tips)
                return false
            }
        }
        return true
    }

    fun validateCode(code: String?): Boolean {
        when {
            code.isNullOrBlank() -> {
                ToastHelper.show(R.string.login_verification_code_input_empty_tips)
                return false
            }
            code.length != 6 -> {
                ToastHelper.show(R.string.login_verification_code_input_error_tips)
                return false
            }
        }
        return true
    }
}
