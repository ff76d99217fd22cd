/*
 * Object handler that passes each ApiError directly to ToastHelper.showError.
 */
package com.ts.trinax.enterprise

import app.model.ApiError
import app.ui.ToastHelper

object TianYanChaDetailErrorHandler : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        ToastHelper.showError(error)
    }
}
