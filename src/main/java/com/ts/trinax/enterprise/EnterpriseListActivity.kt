/*
 * Shows the user's linked enterprises in a searchable, pull-to-refresh list and sends each row
 * action to a web page, a rebind or an unbind. onCreate sets up the views and then subscribes to
 * the view model's list, unbind and rebind results. onResume starts a load each time the screen
 * comes back. Internal and external users get different adapters, titles and hints, all chosen
 * through the internal-user check. Row taps arrive as action strings, so the when branches must
 * match the strings the adapters send; an unmatched action does nothing.
 */
package com.ts.trinax.enterprise

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.register.EnterpriseAdapter
import com.ts.trinax.register.EnterpriseAssociatedAdapter
import com.ts.trinax.register.RegisterCallback
import app.ui.binding.ActEnterpriseListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.EditTextUtils
import app.ui.IntentRouter

class EnterpriseListActivity : BaseActivity() {

    val binding by lazy { ActEnterpriseListBinding.inflate(layoutInflater) }

    val viewModel by lazy { ViewModelProvider(this).get(EnterpriseViewModel::class.java) }

    /**
     * Passed to every load in onResume; it starts true and nothing in this class changes it.
     */
    var refreshOnResume = true

    val internalAdapter: EnterpriseAdapter by lazy {
        // Content and display taps open the enterprise site; the other actions build a web URL by
        // formatting the enterprise id into a template from ApiUrls.
        EnterpriseAdapter { action, bean ->
            when (action) {
                "ACTION_CONTENT_CLICK", "ACTION_DISPLAY_CLICK" -> {
                    // Internal users always pass; external users pass only when authStatus is 1,
                    // so a null bean or a status of 0 gives false.
                    val pass = if (!UserInfoCache.isInternalUser()) {
                        (bean?.authStatus == 1)
                    } else true
                    // A missing bean falls back to an empty id rather than null.
                    val enterpriseId = bean?.enterpriseId ?: ""
                    IntentRouter.openEnterpriseWebsite(
                        this, pass, enterpriseId
                    )
                }

                "ACTION_SYNC_CLICK" -> {
                    // The sync operation is marked by appending an extra query parameter after the
                    // formatted detail URL.
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getCompanyDetailUrl(), bean?.enterpriseId) + "&operate=syncBusinessBuild"
                    )
                }

                "ACTION_START_ADMITTANCE_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getPartnerAccessUrl(), bean?.enterpriseId)
                    )
                }

                "ACTION_REBIND_CLICK" -> {
                    // The result comes back through the rebind LiveData, which triggers a list
                    // refresh in observeData.
                    viewModel.rebindEnterprise(bean?.enterpriseId)
                }

                "ACTION_UNBIND_CLICK" -> {
                    showUnbindingDialog(bean?.enterpriseId)
                }

                "ACTION_AUTHORIZE_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getChannelAuthorizationUrl(), bean?.enterpriseId)
                    )
                }

                "ACTION_CONTRACT_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getFrameContractListUrl(), bean?.enterpriseId)
                    )
                }

                "ACTION_EDIT_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getEditCustomerUrl(), bean?.enterpriseId)
                    )
                }
            }
        }
    }

    val externalAdapter: EnterpriseAssociatedAdapter by lazy {
        // External users get a smaller set of actions: there are no display, sync or edit
        // branches, so those actions are ignored here.
        EnterpriseAssociatedAdapter { action, bean ->
            when (action) {
                "ACTION_START_ADMITTANCE_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getPartnerAccessUrl(), bean?.enterpriseId)
                    )
                }

                "ACTION_REBIND_CLICK" -> {
                    viewModel.rebindEnterprise(bean?.enterpriseId)
                }

                "ACTION_CONTENT_CLICK" -> {
                    val pass = if (!UserInfoCache.isInternalUser()) {
                        (bean?.authStatus == 1)
                    } else true
                    val enterpriseId = bean?.enterpriseId ?: ""
                    IntentRouter.openEnterpriseWebsite(
                        this, pass, enterpriseId
                    )
                }

                "ACTION_UNBIND_CLICK" -> {
                    showUnbindingDialog(bean?.enterpriseId)
                }

                "ACTION_AUTHORIZE_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getChannelAuthorizationUrl(), bean?.enterpriseId)
                    )
                }

                "ACTION_CONTRACT_CLICK" -> {
                    IntentRouter.openWebView(
                        this,
                        String.format(ApiUrls.getFrameContractListUrl(), bean?.enterpriseId)
                    )
                }
            }
        }
    }

    /**
     * Built on the first unbind tap and reused after that; the callback unbinds only when the
     * dialog reports true, so cancelling leaves the enterprise bound.
     */
    val unbindDialog: EnterpriseUnbindingDialog by lazy {
        EnterpriseUnbindingDialog(this) { enterpriseId, unbindReason ->
            if (unbindReason) {
                viewModel.unbindEnterprise(enterpriseId)
            }
        }
    }

    /**
     * Re-evaluated on each access, so setupViews and every observer pick the adapter by the
     * current internal-user flag.
     */
    val currentAdapter: BaseQuickAdapter<EnterpriseAssociatedBean, *>
        get() = if (UserInfoCache.isInternalUser()) internalAdapter else externalAdapter

    fun loadList(refresh: Boolean = false) {
        // Sends the trimmed search text as the filter, so an empty box sends an empty keyword.
        viewModel.getAssociatedEnterpriseList(refresh, binding.etSearch.text.toString().trim())
        // Dropping focus keeps the cursor out of the search box after each load request.
        binding.etSearch.clearFocus()
    }

    fun observeData() = with(viewModel) {
        // 企业列表数据加载回调
        getAssociatedListLiveData().observe(this@EnterpriseListActivity) { data ->
            binding.refreshLayout.finishRefresh()
            // The empty layout is turned on only once data has arrived, so it does not show before
            // the first load returns.
            currentAdapter.isEmptyViewEnable = true
            currentAdapter.submitList(data)
        }

        // Unbind results go to the adapter only if it implements RegisterCallback; otherwise they
        // are dropped.
        getUnbindLiveData().observe(this@EnterpriseListActivity) { data ->
            (currentAdapter as? RegisterCallback)?.onResult(data)
        }

        getRebindLiveData().observe(this@EnterpriseListActivity) {
            // autoRefresh fires the refresh listener set in setupViews, which reloads the list
            // after a rebind.
            binding.refreshLayout.autoRefresh()
        }
    }

    fun setupViews() {
        if (UserInfoCache.isInternalUser()) {
            binding.title.setTitle(getString(R.string.enterprise_my_client_list))
            binding.etSearch.setHint(R.string.enterprise_search_enterprise_internal_hint)
        } else {
            binding.title.setTitle(getString(R.string.enterprise_bind_list_title))
            binding.etSearch.setHint(R.string.enterprise_search_enterprise_external_hint)
        }

        // Only external users get the button to add an enterprise.
        binding.tvAddEnterprise.isVisible = !UserInfoCache.isInternalUser()
        binding.tvAddEnterprise.setOnClickListener { onAddEnterpriseClick(it) }

        binding.rvEnterprise.layoutManager = LinearLayoutManager(applicationContext)
        // apply attaches the empty layout to the same adapter instance that is set on the
        // RecyclerView.
        binding.rvEnterprise.adapter = currentAdapter.apply {
            setEmptyViewLayout(
                applicationContext,
                R.layout.layout_production_empty
            )
        }

        // Load-more is turned off, so only pull-down refresh starts a load from this layout.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Writing the trimmed text back makes the box show exactly the keyword that is
                // sent.
                binding.etSearch.setText(binding.etSearch.text.toString().trim())
                loadList()
                binding.etSearch.clearFocus()
                EditTextUtils.hideKeyboard(binding.etSearch)
                // Returning true consumes the action so the keyboard does not handle it further.
                true
            } else {
                false
            }
        }
    }

    fun showUnbindingDialog(enterpriseId: String?) {
        // Guards against repeated taps opening the dialog twice.
        if (!unbindDialog.isShowing) {
            unbindDialog.showForEnterprise(enterpriseId ?: "")
        }
    }

    fun onAddEnterpriseClick(view: View) {
        IntentRouter.openEnterpriseSelect(this)
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        loadList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupViews and observeData touch the binding's
        // views.
        setContentView(binding.root)

        setupViews()
        // Observers are attached after the adapter is set on the RecyclerView, so the first list
        // that arrives lands in an attached adapter.
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again whenever the screen returns, for example from the web
        // pages or enterprise select, so the list reloads each time.
        loadList(refreshOnResume)
    }

}
