/*
 * Shows the user's favourite products in a two-column grid, with keyword search, pull-to-refresh
 * and load-more. Every load goes through search, which asks the view model for the page held in
 * page. Results come back through productFavoriteLiveData, whose observer replaces or appends rows
 * based on the current page and then advances it. Tapping an item's favourite control adds or
 * deletes a favourite through the view model, and a confirmed delete removes the matching row. No
 * load starts in onCreate; the first list and every refresh on return to the screen come from
 * onResume.
 */
package com.ts.trinax.production

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import app.ui.binding.ActProductFavoriteBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ProductFavoriteActivity : BaseActivity() {

    private val binding by lazy { ActProductFavoriteBinding.inflate(layoutInflater) }

    private val viewModel by lazy { ViewModelProvider(this)[ProductionViewModel::class.java] }

    private val adapter by lazy {
        ProductionListAdapter(favoriteEnabled = true) {
            // A favourite value of "1" leads to a delete by productFavouriteId; any other value,
            // null included, leads to an add by productId and productName.
            if (it.favourite == "1") {
                viewModel.deleteProductFavorite(productFavouriteId = it.productFavouriteId, isShowLoading = true)
            } else {
                viewModel.addProductFavorite(productId = it.productId, productName = it.productName, isShowLoading = true)
            }
        }
    }

    /**
     * This is the next page to request, not the last one received: the list observer increments it
     * after each non-empty result.
     */
    private var page = 1

    /**
     * isPage1 is true by default, so only load-more keeps the current page. Refresh, search, clear
     * and resume all restart at page 1.
     */
    private fun search(keyword: String?, isLoading: Boolean = true, isPage1: Boolean = true) {
        if (isPage1) {
            page = 1
        }
        viewModel.getProductFavoriteList(page, keyword, isLoading)
    }

    private fun View.onBackClick() {
        finish()
    }

    private fun RefreshLayout.onRefresh() {
        search(binding.etSearch.text?.toString(), isLoading = false)
    }

    private fun RefreshLayout.onLoadMore() {
        search(binding.etSearch.text?.toString(), isPage1 = false)
    }

    /**
     * IME_NULL is also accepted, so the Enter key acts like the keyboard's search action. The
     * trimmed text is written back before searching, and returning true consumes the event.
     */
    private fun TextView.onEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_NULL -> {
                binding.etSearch.setText(binding.etSearch.text.toString().trim())
                search(binding.etSearch.text?.toString(), isLoading = false)
                binding.etSearch.clearFocus()
                true
            }
            else -> false
        }
    }

    private fun View.onClearClick() {
        binding.etSearch.text?.clear()
        // A null keyword requests the list with no filter, and the loading indicator is shown by
        // default.
        search(null)
    }

    private fun initData() {
        // The same observer serves first loads and load-more, so it tells them apart by the page
        // value rather than by which request was made.
        viewModel.productFavoriteLiveData.observe(this) { list ->
            adapter.isEmptyViewEnable = true
            // Both indicators are stopped here, whichever gesture started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // For example, after a reset page is 1 and the list replaces the rows, then page
            // becomes 2. A load-more then requests page 2 and appends, and page becomes 3. An
            // empty page leaves page where it is.
            if (page == 1) {
                adapter.submitList(list)
            } else if (!list.isNullOrEmpty()) adapter.addAll(list)
            // Advance to the next page only after a non-empty page has arrived
            if (!list.isNullOrEmpty()) page++
        }
        viewModel.addProductFavoriteLiveData.observe(this) {
        }
        viewModel.deleteProductFavoriteLiveData.observe(this) {
            // The delete result is matched to a row by productFavouriteId. If no row matches, the
            // list is left unchanged.
            val item = adapter.items.find { f -> f.productFavouriteId == it }
            if (item != null) {
                adapter.remove(item)
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvProduction.layoutManager = QuickGridLayoutManager(applicationContext, 2)
        binding.rvProduction.adapter = adapter
        // The empty view stays off until the first result arrives, so it does not flash before
        // data loads.
        adapter.isEmptyViewEnable = false
        adapter.setEmptyViewLayout(applicationContext, R.layout.layout_production_empty)
    }

    private fun initListeners() {
        initRecyclerView()
        binding.ivBack.setOnClickListener { it.onBackClick() }
        binding.refreshLayout.setOnRefreshListener { it.onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { it.onLoadMore() }
        binding.etSearch.setOnEditorActionListener { v, actionId, event -> v.onEditorAction(actionId, event) }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field holds text. It also reacts to the
                // trimmed text set by the search action.
                binding.ivClear.visibility = if (s?.toString()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        })
        binding.ivClear.setOnClickListener { it.onClearClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The current search text is kept on reload, and no loading dialog is shown.
        search(binding.etSearch.text?.toString(), isLoading = false)
    }
}
