/*
 * Supplies the pages of an enterprise detail pager. Each page is a fragment that gets the same
 * enterprise id under the "ARGS_ENTERPRISE_ID" argument key. The page set is built once, on first
 * use, and is then served by index. Internal users see three pages: information, address and
 * relation. Everyone else sees only the first two.
 */
package com.ts.trinax.enterprise.adpter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.enterprise.fragment.EnterpriseAddressFragment
import com.ts.trinax.enterprise.fragment.EnterpriseInformationFragment
import com.ts.trinax.enterprise.fragment.EnterpriseRelationFragment
import com.ts.trinax.mine.UserInfoCache

class EnterpriseDetailFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    enterpriseId: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // The relation page is only offered to internal users
    val fragmentList:List<BaseFragment> by lazy {
        // The lazy block runs once, so the user-type check applies at first access and later
        // changes to UserInfoCache do not alter the page count.
        if (UserInfoCache.isInternalUser()) {
            listOf(
                EnterpriseInformationFragment().also { it.arguments = Bundle().apply { putString("ARGS_ENTERPRISE_ID", enterpriseId) } },
                EnterpriseAddressFragment().also { it.arguments = Bundle().apply { putString("ARGS_ENTERPRISE_ID", enterpriseId) } },
                EnterpriseRelationFragment().also { it.arguments = Bundle().apply { putString("ARGS_ENTERPRISE_ID", enterpriseId) } },
            )
        }else {
            listOf(
                EnterpriseInformationFragment().also { it.arguments = Bundle().apply { putString("ARGS_ENTERPRISE_ID", enterpriseId) } },
                EnterpriseAddressFragment().also { it.arguments = Bundle().apply { putString("ARGS_ENTERPRISE_ID", enterpriseId) } },
            )
        }
    }

    /**
     * The pager calls this with a position from 0 to getItemCount() - 1. It returns the prebuilt
     * instance at that index, for example position 2 gives the relation page for internal users.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * The result is 3 or 2 depending on the lazily built list, which keeps the page count and
     * createFragment in step.
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
