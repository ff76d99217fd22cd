/*
 * Shows a parcelled company record, read lazily from the intent, by copying each field straight
 * into its text view during onCreate. Only the existence label is more than plain text:
 * ExistenceStyler.bindExistence receives both regStatus and subsisting to style it. Nothing
 * updates these views after onCreate.
 */
package com.ts.trinax.enterprise

import android.os.Bundle
import app.ui.binding.EnterpriseDetailBinding
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean

/**
 * Company-info detail for the bean passed in ARGS_ENTERPRISE_DETAIL; without it the fields stay
 * empty.
 */
class EnterpriseTianYanChaDetailActivity : BaseActivity() {

    private val binding by lazy { EnterpriseDetailBinding.inflate(layoutInflater) }

    private val enterpriseDetail by lazy {
        // The safe call also yields null when the intent itself is null, which leads to the same
        // unfilled views as a missing extra.
        intent?.getParcelableExtra<EnterpriseTianYanChaDetailBean>("ARGS_ENTERPRISE_DETAIL")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enterpriseDetail?.let {
            binding.enterpriseName.text = it.localEnterpriseName
            ExistenceStyler.bindExistence(binding.existence, it.regStatus, it.subsisting)
            binding.legalRepresentative.text = it.legalPersonName
            binding.registeredCapital.text = it.regCapital
            binding.establishedTime.text = it.estiblishTime
            binding.companyType.text = it.companyOrgType
            binding.industry.text = it.industry
            binding.creditCode.text = it.creditCode
            binding.taxpayerNumber.text = it.taxNumber
            binding.registrationNumber.text = it.regNumber
            binding.organizingCode.text = it.orgNumber
            binding.registeredAddress.text = it.regLocation
        }
    }
}
