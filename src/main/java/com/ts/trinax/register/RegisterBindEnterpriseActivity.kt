/*
 * Shows the user's associated enterprises in a paged list with pull-to-refresh and load-more, and
 * sends each row action to the view model, a web view or an unbind confirmation dialog. Pages are
 * requested on resume, on refresh and on load-more. A single observer of the list LiveData uses
 * the shared pageNum counter to decide whether a result replaces the adapter's items or is
 * appended to them. Unbind results go back to the adapter, and each rebind emission triggers an
 * automatic refresh.
 */
package com.ts.trinax.register

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.enterprise.EnterpriseUnbindingDialog
import com.ts.trinax.enterprise.EnterpriseViewModel
import com.ts.trinax.login.LoginManager
import app.ui.ActivityProvider
import app.ui.IntentRouter
import app.ui.binding.RegisterBindEnterpriseBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RegisterBindEnterpriseActivity : BaseActivity() {

  private val binding by lazy { RegisterBindEnterpriseBinding.inflate(layoutInflater) }

  private val viewModel by lazy { ViewModelProvider(this)[EnterpriseViewModel::class.java] }

  private val adapter by lazy {
    // Rows report an action string together with their bean. A null bean sends an empty name to
    // the detail lookup, and the contract URL is built by formatting the ApiUrls template with
    // enterpriseId.
    EnterpriseAssociatedAdapter { action, bean ->
      when (action) {
        "ACTION_CONTENT_CLICK" -> {
          viewModel.getEnterpriseTianYanChaDetail(bean?.enterpriseName ?: "")
        }
        "ACTION_CONTRACT_CLICK" -> {
          val contractUrl = String.format(ApiUrls.getFrameContractListUrl(), bean?.enterpriseId)
          IntentRouter.openWebView(this, contractUrl)
        }
        "ACTION_REBIND_CLICK" -> {
          viewModel.rebindEnterprise(bean?.enterpriseId)
        }
        "ACTION_UNBIND_CLICK" -> {
          showDeleteDialog(bean?.enterpriseId)
        }
      }
    }
  }

  /**
   * The dialog is built once, on the first unbind tap, using whichever activity is on top at that
   * moment. The view model unbinds only when the callback reports confirmation, and it uses the id
   * the dialog passes back.
   */
  private val deleteDialog by lazy {
    EnterpriseUnbindingDialog(ActivityProvider.getTopActivityOrApp()) { id, confirmed ->
      if (confirmed) {
        viewModel.unbindEnterprise(id)
      }
    }
  }

  /**
   * Holds the next page to request. It is reset to 1 before each resume or refresh request, so the
   * observer replaces the list instead of appending to it.
   */
  private var pageNum: Int = 1

  override fun needRequestUserInfo(): Boolean {
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    initView()
    initData()
  }

  override fun onResume() {
    super.onResume()
    pageNum = 1
    viewModel.getAssociatedEnterpriseListByPage(showLoading = false, pageNum)
  }

  private fun initData() {
    LoginManager.unbindEnterprise()
    mineViewModel.getUserInfo()
    viewModel.getAssociatedListLiveData().observe(this) {
      binding.refreshLayout.finishRefresh()
      // The load-more is finished immediately and reported as successful without the no-more-data
      // flag, so load-more stays available even after an empty page.
      binding.refreshLayout.finishLoadMore(0, true, false)
      adapter.isEmptyViewEnable = true
      // For example, page 1 returns 10 items, which are submitted and pageNum becomes 2. If a
      // later load-more returns nothing, nothing is appended and pageNum stays at 2, so the next
      // load-more asks for page 2 again.
      if (pageNum == 1) {
        adapter.submitList(it)
      } else {
        if (!it.isNullOrEmpty()) {
          adapter.addAll(it)
        }
      }
      // Advance to the next page only when this page returned items
      if (!it.isNullOrEmpty()) {
        pageNum++
      }
      // These checks run after the merge, so the bottom bars follow the full list rather than only
      // the latest page.
      binding.llEnterpriseBottomEmpty.setVisibility(if (adapter.items.isEmpty()) View.VISIBLE else View.GONE)
      binding.llEnterpriseBottom.setVisibility(if (adapter.items.isEmpty()) View.GONE else View.VISIBLE)
    }
    viewModel.getUnbindLiveData().observe(this) {
      adapter.onResult(it)
    }
    viewModel.getTianYanChaDetailLiveData().observe(this) {
      IntentRouter.openTianYanChaDetail(this, it)
    }
    viewModel.getRebindLiveData().observe(this) {
      // autoRefresh fires the refresh listener, which reloads the list from page 1.
      binding.refreshLayout.autoRefresh()
    }
  }

  private fun initView() {
    binding.refreshLayout.setOnRefreshListener {
      onRefresh(it)
    }
    binding.refreshLayout.setOnLoadMoreListener {
      onLoadMore(it)
    }
    binding.enterpriseList.setLayoutManager(LinearLayoutManager(this@RegisterBindEnterpriseActivity))
    binding.enterpriseList.apply {
      // The empty layout stays off until the first list result arrives, which enables it, so it
      // does not flash before any data has loaded.
      this@RegisterBindEnterpriseActivity.adapter.isEmptyViewEnable = false
      this@RegisterBindEnterpriseActivity.adapter.setEmptyViewLayout(
        applicationContext,
        R.layout.layout_enterprise_empty
      )
      setAdapter(this@RegisterBindEnterpriseActivity.adapter)
    }
    binding.addEnterpriseButton.setOnClickListener {
      onBindNewClick(it)
    }
    binding.addEnterpriseButton2.setOnClickListener {
      onBindEmptyClick(it)
    }
    // Both skipButton and okButton go home with clearTop.
    binding.skipButton.setOnClickListener {
      onUnbindClick(it)
    }
    binding.okButton.setOnClickListener {
      onRenewClick(it)
    }
  }

  private fun onRefresh(event: RefreshLayout) {
    pageNum = 1
    viewModel.getAssociatedEnterpriseListByPage(showLoading = false, pageNum)
  }

  private fun onLoadMore(event: RefreshLayout) {
    viewModel.getAssociatedEnterpriseListByPage(showLoading = false, pageNum)
  }

  private fun onBindNewClick(view: View) {
    IntentRouter.openEnterpriseSelect(this)
  }

  private fun onBindEmptyClick(view: View) {
    IntentRouter.openEnterpriseSelect(this)
  }

  private fun onUnbindClick(view: View) {
    IntentRouter.openHome(this, clearTop = true)
  }

  private fun onRenewClick(view: View) {
    IntentRouter.openHome(this, clearTop = true)
  }

  private fun showDeleteDialog(s: String?) {
    // This check stops repeated taps from showing the dialog again while it is already open, and a
    // null id is passed on as an empty string.
    if (!deleteDialog.isShowing) {
      deleteDialog.showForEnterprise(s ?: "")
    }
  }

}
