/*
 * Supplies the main ViewPager2 with five fixed pages in tab order: home, production, cart, message
 * and mine. getFragment lets the activity reach the page instance that is currently shown.
 */
package com.ts.trinax.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.cart.CartFragment
import com.ts.trinax.message.MessageFragment
import com.ts.trinax.mine.MineFragmentV2
import com.ts.trinax.production.ProductionFragment

class MainFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Each page is created once on first access. createFragment then returns those same instances
     * rather than new ones.
     */
    private val fragmentList: List<BaseFragment> by lazy {
        mutableListOf(
            HomeFragment(),
            ProductionFragment(),
            CartFragment(),
            MessageFragment(),
            MineFragmentV2(),
        )
    }

    /**
     * Returns null for an index outside 0 to 4 instead of throwing.
     */
    fun getFragment(position: Int): BaseFragment? = fragmentList.getOrNull(position)

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size
}
