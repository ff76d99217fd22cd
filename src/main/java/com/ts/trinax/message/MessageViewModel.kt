/*
 * Holds paging state for the message list and loads pages through MessageApis, publishing each
 * result to messageListLiveData. readAll marks everything read and then reloads from page one.
 * updateStatus sends a single-message status change and ignores its result.
 */
package com.ts.trinax.message

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.viewmodel.request
import com.ts.trinax.message.model.MessageQueryBean
import com.ts.trinax.message.model.MessageReqBean
import com.ts.trinax.message.model.MessageRespBean
import com.ts.trinax.message.model.MessageStatusReqBean

class MessageViewModel : BaseViewModel() {

    var page = 1
    var hasMore = true

    /**
     * Holds only the latest page, or null after an error, not an accumulated list.
     */
    val messageListLiveData: MutableLiveData<MessageRespBean?> by lazy {
        MutableLiveData<MessageRespBean?>()
    }

    /**
     * The page counter moves before the request, and onError moves it back for load-more so a
     * failed page can be retried. hasMore is page < totalPage: page 2 of 3 gives true, page 3
     * gives false, and a missing totalPage counts as 0.
     */
    fun queryMessageByPage(refresh: Boolean) {
        if (refresh) {
            page = 1
            hasMore = true
        } else {
            page++
        }
        request(
            showLoading = false,
            request = {
                MessageApis.getService().queryMessages(MessageReqBean(page, query = MessageQueryBean()))
            },
            onSuccess = { response ->
                hasMore = page < (response?.data?.totalPage ?: 0)
                messageListLiveData.value = response?.data
            },
            onError = { _ ->
                if (!refresh) page--
                hasMore = false
                messageListLiveData.value = null
            },
        )
    }

    fun readAll() {
        request(
            showLoading = true,
            request = {
                MessageApis.getService().readAll(MessageStatusReqBean(null))
            },
            onSuccess = {
                queryMessageByPage(true)
            },
        )
    }

    fun updateStatus(messageId: String) {
        request(
            showLoading = false,
            request = {
                MessageApis.getService().updateStatus(MessageStatusReqBean(messageId))
            },
        )
    }
}
