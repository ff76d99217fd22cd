/*
 * Shows a searchable, paged list of enterprise users and opens a user's detail page in a web view
 * when a row is tapped. Searching, pull-to-refresh and load-more all go through fetchUsers, which
 * sends the trimmed query and the current page to EnterpriseViewModel. The LiveData observer gets
 * each result, ends the refresh and load-more spinners, and either replaces or extends the list.
 * The shared page counter is reset to 1 before a new query and advanced only by the observer.
 */
package com.ts.trinax.enterprise

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.EnterpriseUsersBinding
import app.ui.EditTextUtils
import app.ui.IntentRouter
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.enterprise.adpter.EnterpriseUserAdapter

class EnterpriseSearchUsersActivity : BaseActivity() {

    private val binding by lazy { EnterpriseUsersBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[EnterpriseViewModel::class.java] }
    private val adapter by lazy { EnterpriseUserAdapter() }

    /**
     * Next page to request. For example, the first load asks for page 1, and a non-empty reply
     * moves this to 2, so the next load-more asks for page 2.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeUsers()
    }

    private fun setupViews() {
        binding.refreshLayout.apply {
            // The observer turns load-more on only after a result that is not empty.
            setEnableLoadMore(false)
            setOnRefreshListener {
                page = 1
                fetchUsers()
            }

            setOnLoadMoreListener {
                fetchUsers()
            }
        }

        binding.enterpriseList.layoutManager = LinearLayoutManager(this)
        binding.enterpriseList.adapter = adapter.apply {
            // The empty view stays hidden until the first result arrives, because the observer
            // turns it on.
            isEmptyViewEnable = false
            setEmptyViewLayout(applicationContext, R.layout.layout_production_empty)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item?.let {
                IntentRouter.openWebView(
                    this,
                    String.format(ApiUrls.getUserDetailUrl(), it.dealerUserId.orEmpty())
                )
            }
        }

        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL ||
                actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                page = 1
                // Writes the trimmed text back, so the field shows the query that was sent.
                binding.searchInput.setText(binding.searchInput.text.toString().trim())
                fetchUsers()
                binding.searchInput.clearFocus()
                true
            } else {
                false
            }
        }
    }

    private fun observeUsers() {
        viewModel.getUsersLiveData().observe(this) { list ->
            adapter.isEmptyViewEnable = true
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore(0, true, false)
            binding.refreshLayout.setEnableLoadMore(!list.isNullOrEmpty())

            // On page 1 the list is replaced, even by an empty or null result. Later pages are
            // added only when they contain items.
            if (page == 1) adapter.submitList(list) else if (!list.isNullOrEmpty()) adapter.addAll(
                list
            )

            if (!list.isNullOrEmpty()) {
                page++
            }
        }

        // Starts the first load as soon as the observer is registered.
        fetchUsers(reset = true)
    }

    private fun fetchUsers(reset: Boolean = false) {
        viewModel.searchEnterpriseUsers(
            reset,
            binding.searchInput.text.toString().trim(),
            page
        )
        binding.searchInput.clearFocus()
        EditTextUtils.hideKeyboard(binding.searchInput)
    }
}
