package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 企业用户角色对象
 */
@Parcelize
data class EnterpriseUserRole(
  val roleId: String?,
  val roleName: String?
) : Parcelable
