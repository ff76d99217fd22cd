/*
 * Holds a user's profile fields and associated enterprises, and @Parcelize generates its Parcel
 * serialization.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterpriseAssociatedUserBean(
    val enterpriseRespDTOS: List<EnterpriseAssociatedBean>?,
    val headImg: String?,
    val mobile: String?,
    val userId: String?,
    val userName: String?
) : Parcelable
