/*
 * Object usable as an (ApiError) -> Unit that forwards errors to ToastHelper.showError.
 */
package com.ts.trinax.enterprise

import app.model.ApiError
import app.ui.ToastHelper

object RebindErrorHandler : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        ToastHelper.showError(error)
    }
}
