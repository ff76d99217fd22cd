/*
 * Function object that forwards every ApiError to ToastHelper.showError.
 */
package com.ts.trinax.enterprise

import app.model.ApiError
import app.ui.ToastHelper

object AddressListErrorHandler : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        ToastHelper.showError(error)
    }
}
