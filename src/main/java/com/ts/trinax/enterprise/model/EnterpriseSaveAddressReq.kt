package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 保存/修改企业地址请求体
 */
@Parcelize
data class EnterpriseSaveAddressReq(
  val recipientDetailAddress: String?,
  val addressType: String?,
  val cityCode: String?,
  val areaCode: String?,
  val enterpriseId: String?,
  val isDefault: Int,
  val provinceCode: String?,
  val recipientName: String?,
  val recipientPhone: String?,
  val id: String?
) : Parcelable
