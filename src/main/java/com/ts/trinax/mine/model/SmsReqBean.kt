/*
 * Parcelable SMS request with a required phone number; the code and new number default to null.
 */
package com.ts.trinax.mine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsReqBean(

    /** 联系人手机 */
    val phoneNumber: String,

    /** 验证码 */
    val verifyCode: String? = null,

    /** 若本身为修改手机后的验证码传,修改后的手机号 */
    val newPhoneNumber: String? = null
) : Parcelable
