/*
 * Shows a five-tab bottom bar and tracks the selected tab. Taps on tabs 0 to 4 run selectTab,
 * which marks one tab selected and notifies onTabSelectedCallback; clickTab fakes a tap so
 * code-driven switches reuse the same listeners. Separate setters drive the unread badge and two
 * red dots.
 */
package com.ts.trinax.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.MainTabBinding

class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { MainTabBinding.inflate(LayoutInflater.from(context)) }

    var onTabSelectedCallback: ((Int) -> Unit)? = null
    /**
     * Starts at -1 so the first selectTab call for any tab index is never skipped.
     */
    private var selectedIndex: Int = -1

    init {
        setupListeners()
    }

    fun setupListeners() {
        addView(binding.root)
        binding.llHome.setOnClickListener { selectTab(0) }
        binding.llProduction.setOnClickListener { selectTab(1) }
        binding.llShopping.setOnClickListener { selectTab(2) }
        binding.llMessage.setOnClickListener { selectTab(3) }
        binding.llMine.setOnClickListener { selectTab(4) }
    }

    /**
     * Replaces the listeners installed by setupListeners; the extra listener runs after selectTab
     * even when the tapped tab is already selected, since only selectTab returns early.
     */
    fun setOnTabClickListener(listener: OnTabClickListener) {
        binding.llHome.setOnClickListener {
            selectTab(0)
            listener.onTabClick()
        }
        binding.llProduction.setOnClickListener {
            selectTab(1)
            listener.onTabClick()
        }
        binding.llShopping.setOnClickListener {
            selectTab(2)
            listener.onTabClick()
        }
        binding.llMessage.setOnClickListener {
            selectTab(3)
            listener.onTabClick()
        }
        binding.llMine.setOnClickListener {
            selectTab(4)
            listener.onTabClick()
        }
    }

    /**
     * Goes through performClick so whichever click listeners are currently installed run; an index
     * outside 0 to 4 does nothing.
     */
    fun clickTab(index: Int) {
        when (index) {
            1 -> {
                binding.llProduction.performClick()
            }

            2 -> {
                binding.llShopping.performClick()
            }

            3 -> {
                binding.llMessage.performClick()
            }

            4 -> {
                binding.llMine.performClick()
            }

            0 -> {
                binding.llHome.performClick()
            }
        }
    }

    fun setBadgeCount(count: Long?) {
        // Null leaves the badge unchanged; zero or less hides it. 150 clamps to 99 and shows
        // "99+", as does 99; 5 shows "5".
        count ?: return
        if (count > 0) {
            val clamped = count.coerceAtMost(99)
            binding.tvUnread.text = if (clamped >= 99) "$clamped+" else clamped.toString()
            binding.tvUnread.visibility = VISIBLE
        } else {
            binding.tvUnread.visibility = GONE
        }
    }

    /**
     * Only indices 2 and 4 have a red dot; other indices are ignored. Counts are capped at 99 with
     * no plus sign.
     */
    fun setTabBadge(index: Int, count: Int) {
        val badgeView = when (index) {
            2 -> binding.tvShoppingRedDot
            4 -> binding.tvMineRedDot
            else -> null
        }
        badgeView?.let { view ->
            if (count > 0) {
                view.visibility = VISIBLE
                view.text = count.coerceAtMost(99).toString()
            } else {
                view.visibility = GONE
            }
        }
    }

    fun selectTab(tab: Int) {
        // Reselecting the current tab is a no-op, so the callback fires only on a change.
        if (tab == selectedIndex) return
        binding.llHome.isSelected = tab == 0
        binding.llProduction.isSelected = tab == 1
        binding.llShopping.isSelected = tab == 2
        binding.llMessage.isSelected = tab == 3
        binding.llMine.isSelected = tab == 4
        onTabSelectedCallback?.invoke(tab)
        selectedIndex = tab
    }

    fun interface OnTabClickListener {
        fun onTabClick()
    }

    companion object
}
