/*
 * Drives a paged flow of search, selection, verification and bind through the LiveData of
 * EnterpriseViewModel. A search action resets page to 1 and calls searchEnterpriseList. Each list
 * result either replaces or extends the adapter and advances page, and load-more fetches the next
 * page. Tapping the select button verifies the adapter's selected item. A verification result
 * triggers bindEnterprise for the user id from the intent, and a bind result closes the screen.
 * page is the only mutable state and is shared by the editor action, load-more and the list
 * observer.
 */
package com.ts.trinax.enterprise

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.EditTextUtils
import app.ui.binding.EnterpriseSearchBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.enterprise.adpter.EnterpriseSelectAdapter

/**
 * Searches companies by name, verifies the selected one and binds it. Started by
 * IntentRouter.openEnterpriseSelect for request 500; a successful bind returns result 1000 with
 * ARGS_JS_CALL.
 */
class EnterpriseSelectAndAddActivity : BaseActivity() {

    private val binding by lazy { EnterpriseSearchBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[EnterpriseViewModel::class.java] }
    /**
     * The lambda given to the adapter does nothing. Selection is read later through
     * getSelectedPosition instead.
     */
    private val adapter by lazy { EnterpriseSelectAdapter { } }

    private val userId by lazy { intent?.getStringExtra("ARGS_USERS_ID") }
    private val jsCall by lazy { intent?.getStringExtra("ARGS_JS_CALL") }
    private val pageTitle by lazy { intent?.getStringExtra("ARGS_PAGE_TITLE") }
    private val btnStr by lazy { intent?.getStringExtra("ARGS_BTN_STR") }

    /**
     * The next page to request. It is 1 for a new search and grows only after a non-empty page
     * arrives.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeData()
    }

    private fun setupViews() {
        pageTitle?.let { binding.title.setTitle(it) }
        btnStr?.let { binding.selectEnterprise.text = it }

        binding.enterpriseList.layoutManager = LinearLayoutManager(this)
        binding.enterpriseList.adapter = adapter.apply {
            // The empty view stays off until the first result, so no empty state appears before
            // any search has run.
            isEmptyViewEnable = false
            setEmptyViewLayout(applicationContext, R.layout.layout_production_empty)
        }

        // Pull-to-refresh stays off. Load-more starts disabled and only the list observer turns it
        // on, after a non-empty page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener {
            search()
        }

        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                // Writing the trimmed text back makes the box show exactly the query that search
                // sends.
                binding.searchInput.setText(binding.searchInput.text.toString().trim())
                search()
                true
            } else {
                false
            }
        }

        binding.selectEnterprise.setOnClickListener {
            val position = adapter.getSelectedPosition()
            // -1 means nothing is selected, so the tap is ignored. A null from getItem also skips
            // verification.
            if (position != -1) {
                adapter.getItem(position)?.let { viewModel.verifyEnterprise(it) }
            }
        }
    }

    private fun observeData() {
        viewModel.getSearchAmountLiveData().observe(this) {
            binding.searchResult.text = getString(R.string.enterprise_search_result_tips, it)
        }
        viewModel.getSearchListLiveData().observe(this) { list ->
            adapter.isEmptyViewEnable = true
            binding.refreshLayout.finishLoadMore(0, true, false)
            // A null or empty page turns load-more off, so paging stops at the first empty result.
            binding.refreshLayout.setEnableLoadMore(!list.isNullOrEmpty())
            // Page 1 replaces the list, later pages append.
            if (page == 1) adapter.submitList(list) else if (!list.isNullOrEmpty()) adapter.addAll(list)
            // For example, a new search sets page to 1. A non-empty first page replaces the list
            // and sets page to 2, so the next load-more requests page 2 and appends. An empty
            // first page clears the list and leaves page at 1.
            if (!list.isNullOrEmpty()) {
                page++
            }
        }
        // A verified company is bound at once, for the user this screen was opened for.
        viewModel.getVerificationLiveData().observe(this) {
            viewModel.bindEnterprise(it, userId)
        }
        viewModel.getBindLiveData().observe(this) {
            // jsCall is echoed exactly as it arrived, null included, and the screen finishes
            // straight after setting the result.
            setResult(1000, Intent().putExtra("ARGS_JS_CALL", jsCall))
            finish()
        }
    }

    private fun search() {
        // Sends the trimmed box text together with the current page and userId. Focus is cleared
        // and the keyboard hidden only after the request has been issued.
        viewModel.searchEnterpriseList(binding.searchInput.text.toString().trim(), page, userId)
        binding.searchInput.clearFocus()
        EditTextUtils.hideKeyboard(binding.searchInput)
    }
}
