package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 组织搜索请求体
 */
@Parcelize
data class EnterpriseSearchReq(
  val key: String?,
  val pageSize: Int,
  val pageNum: Int,
  val userId: String?
) : Parcelable
