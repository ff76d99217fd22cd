package com.ts.trinax.enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 关联企业列表项
 */
@Parcelize
data class EnterpriseAssociatedBean(
  val enterpriseId: String?,
  val enterpriseName: String?,
  val regStatus: String?,
  val subsisting: Boolean?,
  val regLocation: String?,
  val legalPersonName: String?,
  val taxNumber: String?,
  val customerCategory: String?,
  val customerCategoryStr: String?,
  val customerStatus: String?,
  val customerStatusStr: String?,
  val partner: Boolean?,
  val admissionStatus: String?,
  val admissionDesc: String?,
  val customerOwner: Boolean?,
  val userOwner: Boolean?,
  val hasContractFrame: Boolean?,
  val isValidSeller: Boolean?,
  val linkPartners: Int?,
  val authStatus: Int?
) : Parcelable
