/*
 * Shows the details of one enterprise, whose ID is read from the fragment arguments. The details
 * are fetched again through the view model each time the fragment resumes. Two LiveData observers
 * write into the same binding. The internal-detail observer fills the name, tax number, location
 * and the client fields. The external-detail observer fills the name, tax number, location and the
 * sales staff contact fields. Internal users see the type and status section, and other users see
 * the person-in-charge section.
 */
package com.ts.trinax.enterprise.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ts.trinax.R
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.enterprise.EnterpriseViewModel
import com.ts.trinax.mine.UserInfoCache
import app.ui.IntentRouter
import app.ui.binding.EnterpriseInformationBinding

class EnterpriseInformationFragment: BaseFragment() {
    // 企业ID
    private val enterpriseId: String by lazy { arguments?.getString("ARGS_ENTERPRISE_ID") ?: "" }

    /**
     * The binding is inflated once per fragment instance, and onCreateView returns this same root
     * every time it runs.
     */
    private val binding: EnterpriseInformationBinding by lazy { EnterpriseInformationBinding.inflate(layoutInflater) }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
     */
    private val viewModel: EnterpriseViewModel by lazy { ViewModelProvider(this)[EnterpriseViewModel::class.java] }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than onViewCreated reloads the details every time the
        // fragment comes back to the foreground.
        viewModel.getEnterpriseDetail(enterpriseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both sections follow the same cached flag, so exactly one of the two is visible.
        binding.llPersonInCharge.visibility = if (UserInfoCache.isInternalUser()) View.GONE else View.VISIBLE
        binding.llEnterpriseTypeNStatus.visibility = if (UserInfoCache.isInternalUser()) View.VISIBLE else View.GONE

        binding.phoneText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // This dials whatever text is displayed, which the external observer sets from
                // salesStaff.mobile.
                IntentRouter.dialPhone(binding.phoneText.text.toString())
            }
        })

        observeDetails()
    }

    private fun observeDetails() {
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed.
        viewModel.getInternalDetailLiveData().observe(viewLifecycleOwner) {
            binding.enterpriseNameText.text = it?.name
            binding.enterpriseTaxNumText.text = it?.taxNumber
            binding.enterpriseLocationText.text = it?.detailRegion
            binding.clientBusinessLineText.text = it?.businessLine
            binding.clientStatusText.text = it?.customerStatus
            binding.clientTypeText.text = it?.customerCategory
            binding.clientLevelText.text = it?.customerLevel
            binding.clientPropertyText.text = it?.customerOrgNature
            binding.clientRoleText.text = it?.customerRole
            // Only 0 shows "no"; a value of 1, a null field or a null detail all show "yes".
            binding.clientIsKaText.text = if (it?.isRegionKa == 0) getString(R.string.base_no) else getString(R.string.base_yes)
        }
        viewModel.getExternalDetailLiveData().observe(viewLifecycleOwner) {
            binding.enterpriseNameText.text = it?.enterprise?.name
            binding.enterpriseTaxNumText.text = it?.enterprise?.taxNumber
            binding.enterpriseLocationText.text = it?.enterprise?.detailRegion
            binding.personNameText.text = it?.salesStaff?.userName
            binding.phoneText.text = it?.salesStaff?.mobile
            binding.mailText.text = it?.salesStaff?.userEmail
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
}
