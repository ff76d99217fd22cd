/*
 * Shows an enterprise's details as tabbed pages in a ViewPager2, built by an adapter that is given
 * enterpriseId. Tab titles depend on the user type: three for internal users and two otherwise.
 */
package com.ts.trinax.enterprise

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.enterprise.adpter.EnterpriseDetailFragmentAdapter
import com.ts.trinax.mine.UserInfoCache
import app.ui.binding.ActEnterpriseDetailBinding

class EnterpriseDetailActivity : BaseActivity() {

    /**
     * An empty string when the extra is missing; it is handed as-is to the page adapter.
     */
    private val enterpriseId: String by lazy {
        this.intent?.getStringExtra("ARGS_ENTERPRISE_ID") ?: ""
    }
    private val binding: ActEnterpriseDetailBinding by lazy {
        ActEnterpriseDetailBinding.inflate(layoutInflater)
    }
    private val detailAdapter by lazy {
        EnterpriseDetailFragmentAdapter(supportFragmentManager, lifecycle, enterpriseId)
    }

    private val detailTitleList by lazy {
        if (UserInfoCache.isInternalUser()) {
            //内部用户详情内容：公司信息、发货地址、关联用户
            listOf(
                getString(R.string.enterprise_information),
                getString(R.string.enterprise_shipping_address),
                getString(R.string.enterprise_relative_users),
            )
        } else {
            //外部用户详情内容：公司信息、发货地址
            listOf(
                getString(R.string.enterprise_information),
                getString(R.string.enterprise_shipping_address),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setupPager()
    }

    private fun setupPager() {
        binding.vp.adapter = detailAdapter
        // Keeps every page alive next to the current one. ViewPager2 rejects a limit of 0, so the
        // adapter must report at least one page.
        binding.vp.offscreenPageLimit = detailAdapter.itemCount
        // Swiping is off, so pages change only through tab taps.
        binding.vp.isUserInputEnabled = false
        TabLayoutMediator(
            binding.tab,
            binding.vp,
        ) { tab, position ->
            if (detailTitleList.isNotEmpty() && position < detailTitleList.size) {
                tab.text = detailTitleList[position]
            }
        }.attach()
    }
}
