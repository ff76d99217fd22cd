/*
 * Sends feedback text to the server through ApiRequestRunner by wrapping it in a
 * FeedbackRequestBean. It shows a success toast or a failure toast depending on how the request
 * ends.
 */
package com.ts.trinax.feedback

import app.ui.ToastHelper
import app.viewmodel.ApiRequestRunner
import app.viewmodel.BaseViewModel
import com.ts.trinax.R
import com.ts.trinax.feedback.service.FeedbackApis

class FeedbackViewModel : BaseViewModel() {
    fun submit(feedback: String) {
        ApiRequestRunner.run(
            this,
            true,
            requestCall = {
                FeedbackApis.server.postFeedback(FeedbackRequestBean(feedback))
            },
            successCall = {
                ToastHelper.show(R.string.feedback_submit_success)
            },
            failedCall = {
                ToastHelper.show(R.string.feedback_submit_fail)
            }
        )
    }
}
