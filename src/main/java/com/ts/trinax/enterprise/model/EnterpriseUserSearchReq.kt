package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 企业用户搜索请求
 */
@Parcelize
data class EnterpriseUserSearchReq(
  val size: Int,
  val index: Int,
  val query: EnterpriseUserSearchQueryReq?
) : Parcelable
