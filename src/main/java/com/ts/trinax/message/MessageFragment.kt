/*
 * Shows the message list with pull-to-refresh and load-more, sends every request through
 * MessageViewModel, and renders the results from a single LiveData observer.
 * queryMessageByPage(true) is called on resume and on pull-down, and false on load-more. Tapping
 * an item marks questionnaire notices and opens the message through MessageRouter.
 */
package com.ts.trinax.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ts.trinax.R
import com.ts.trinax.base.BaseFragment
import com.ts.trinax.home.MainActivity
import com.ts.trinax.message.model.MessageItemBean
import app.ui.binding.MessageFragBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MessageFragment : BaseFragment() {

    private val binding by lazy {
        MessageFragBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[MessageViewModel::class.java]
    }

    private val adapter by lazy {
        MessageAdapter { it?.let { openDetail(it) } }
    }

    /**
     * This runs on every resume, including the first, so the first query goes out without any pull
     * gesture.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryMessageByPage(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        viewModel.queryMessageByPage(true)
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        viewModel.queryMessageByPage(false)
    }

    private fun openDetail(messageBean: MessageItemBean) {
        // If the fragment is detached, it returns without updating status or navigating.
        val fragmentActivity = activity ?: return

        val bizCode = messageBean.bizCode
        // A null bizCode fails the == true check. Only questionnaire notices get an explicit
        // status update here, but every item still navigates.
        if (bizCode?.startsWith("QUESTIONNAIRE_NOTICE") == true) {
            viewModel.updateStatus(messageBean.messageId)
        }

        MessageRouter.navigate(fragmentActivity, messageBean)
    }

    fun initData() {
        viewModel.messageListLiveData.observe(viewLifecycleOwner) { messageRespBeanApiResponse ->
            adapter.isEmptyViewEnable = true
            // Both spinners are stopped on every delivery, whichever gesture started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A null response or null records leaves the current list as it is.
            messageRespBeanApiResponse?.records?.let {
                // page is read when the result is delivered: page 1 replaces the list, and any
                // later page is appended after the existing items.
                if (viewModel.page == 1) {
                    adapter.submitList(it)
                } else {
                    adapter.addAll(it)
                }
            }

            // After every delivery, refreshOrders is called if the host is MainActivity.
            val activity = activity
            if (activity is MainActivity) {
                activity.refreshOrders()
            }
        }
    }

    fun initView() {
        /// title bar
        binding.titleView.setBackVisible(false)
        binding.titleView.setReadAllVisible(true)
        binding.titleView.setupReadAllButton {
            viewModel.readAll()
        }

        /// refresh and recycler view
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMoreRequested)
        binding.rvMessage.setLayoutManager(
            LinearLayoutManager(context)
        )
        binding.rvMessage.setAdapter(adapter)
        context?.let {
            adapter.isEmptyViewEnable = false
            adapter.setEmptyViewLayout(it, R.layout.layout_message_empty)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lazy and reused, so every call to onCreateView returns the same view
        // instance.
        return binding.root
    }

}
