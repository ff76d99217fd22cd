package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 组织认证请求体
 */
@Parcelize
data class EnterpriseVerifyReq(
  val enterpriseName: String?,
  val base: String?,
  val creditCode: String?
) : Parcelable
