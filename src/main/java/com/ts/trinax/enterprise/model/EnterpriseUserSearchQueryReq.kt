package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * query内容
 */
@Parcelize
data class EnterpriseUserSearchQueryReq(
  val searchKey: String?
) : Parcelable
