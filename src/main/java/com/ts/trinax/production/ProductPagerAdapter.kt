/*
 * Supplies the three ViewPager2 pages of the product screen, and each page is a
 * ProductListFragment. FragmentStateAdapter calls createFragment for each position below
 * getItemCount. Each fragment gets a Bundle whose "productType" key holds the code of one
 * ProductType.
 */
package com.ts.trinax.production

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 产品Viewpager适配器
 * Viewpager按照下标分别加载第一，第二，第三页的产品列表。
 */
class ProductPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * 产品界面Tab分配Fragment
     * @param position pager的下标
     * @return 分配的Fragment
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        // Position 0 gets the all-types code, 1 the component code and 2 the storage code. Any
        // other position gets a fragment with no arguments, but getItemCount keeps positions in
        // 0–2.
        when (position) {
            0 -> {
                // 组件 + 储能
                fragment = ProductListFragment()
                val args = Bundle()
                args.putInt(
                    "productType", ProductType.ALL_TYPES.getCode()
                )
                fragment.arguments = args
            }

            1 -> {
                // 组件
                fragment = ProductListFragment()
                val args1 = Bundle()
                args1.putInt(
                    "productType", ProductType.COMPONENT_TYPE.getCode()
                )
                fragment.arguments = args1
            }

            2 -> {
                // 储能
                fragment = ProductListFragment()
                val args2 = Bundle()
                args2.putInt(
                    "productType", ProductType.STORAGE_TYPE.getCode()
                )
                fragment.arguments = args2
            }

            else -> fragment = ProductListFragment()
        }
        // A new fragment is built on every call. FragmentStateAdapter owns the instance and saves
        // or restores it as pages go on and off screen.
        return fragment
    }

    /**
     * 产品Tab数量
     * @return Tab数量
     */
    override fun getItemCount(): Int {
        // Must match the branches in createFragment that set a productType. Raising it alone would
        // add pages built without arguments.
        return 3
    }

    companion object
}
