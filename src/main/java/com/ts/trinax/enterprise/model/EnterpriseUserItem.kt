package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 当前员工维护的用户
 */
@Parcelize
data class EnterpriseUserItem(
  val dealerUserId: String?,
  val dealerUserName: String?
) : Parcelable
