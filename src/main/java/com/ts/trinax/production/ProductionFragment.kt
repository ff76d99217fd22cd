/*
 * Hosts a tabbed product list with a search field above it. A ViewPager2 fed by
 * ProductPagerAdapter supplies the pages, and TabLayoutMediator labels the tabs from tabTitles.
 * The search field publishes trimmed keywords and its focus state into ProductViewModel. It clears
 * its own focus whenever optionPanelOpen emits true, and onViewCreated wires the pager and
 * listeners before starting that observation.
 */
package com.ts.trinax.production

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.ts.trinax.R
import com.ts.trinax.base.BaseFragment
import app.ui.binding.ProductionFragmentBinding

class ProductionFragment : BaseFragment() {

    /**
     * Lazy, so the layout is inflated once per fragment instance and onCreateView hands back that
     * same view each time it is called.
     */
    private val binding by lazy { ProductionFragmentBinding.inflate(layoutInflater) }

    private val viewModel by lazy { ViewModelProvider(this).get(ProductionViewModel::class.java) }

    private val shareViewModel by lazy { ViewModelProvider(this).get(ProductViewModel::class.java) }

    private val listAdapter by lazy { ProductPagerAdapter(childFragmentManager, lifecycle) }

    /**
     * Indexed by tab position, so the adapter must report no more than three pages or the
     * mediator's lookup throws.
     */
    private val tabTitles by lazy {
        listOf(
            getString(R.string.tab_production_all),
            getString(R.string.tab_production_module),
            getString(R.string.tab_production_cies)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        initData()
    }

    private fun initData() {
        // When optionPanelOpen emits true, the search field drops focus.
        shareViewModel.optionPanelOpen.observe(viewLifecycleOwner, {
            if (it) binding.etSearch.clearFocus()
        })
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = listAdapter
        // Setting the limit to the page count keeps every page attached instead of recreating
        // pages when the user switches tabs.
        binding.viewPager.offscreenPageLimit = listAdapter.itemCount
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun setupListeners() {
        setupViewPager()

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The field is rewritten with the trimmed text before publishing, so typing "
                // lamp " sends "lamp" and the field shows the same value.
                binding.etSearch.setText(binding.etSearch.text.toString().trim())
                shareViewModel.searchKeyword.value = binding.etSearch.text.toString()
                binding.etSearch.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds text; clearing through ivClear
                // passes through here and hides it again.
                binding.ivClear.isVisible = !s?.toString().isNullOrEmpty()
            }

        })
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the field sets searchFocused to true; losing focus leaves it unchanged.
                shareViewModel.searchFocused.value = true
            }
        }
        binding.ivClear.setOnClickListener {
            binding.etSearch.text?.clear()
            // Clearing the text alone never notifies the model, so the empty keyword is published
            // explicitly here.
            shareViewModel.searchKeyword.value = ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootView
    }

}
