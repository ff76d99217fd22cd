/*
 * Handler object that forwards each ApiError to ToastHelper.showError.
 */
package com.ts.trinax.enterprise

import app.model.ApiError
import app.ui.ToastHelper

object RegionErrorHandler : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        ToastHelper.showError(error)
    }
}
