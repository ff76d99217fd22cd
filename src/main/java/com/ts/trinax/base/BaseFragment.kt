/*
 * Base fragment whose only addition is a back-press hook that returns true by default.
 */
package com.ts.trinax.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * 宿主 Activity 处理返回键前询问当前页面：返回 false 表示页面已自行处理（或拦截），宿主不再处理
     */
    open fun isBackPressEnabled(): Boolean = true
}
