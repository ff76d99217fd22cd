/*
 * Error handler that shows a failed save-address call's ApiError as an error toast.
 */
package com.ts.trinax.enterprise

import app.ui.ToastHelper
import app.model.ApiError

private object ShowSaveAddressError : (ApiError) -> Unit {
    override fun invoke(p1: ApiError) {
        ToastHelper.showError(p1)
    }
}
