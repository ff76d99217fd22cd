/*
 * Handles a failed address deletion only by showing the ApiError as a toast.
 */
package com.ts.trinax.enterprise

import app.model.ApiError
import app.ui.ToastHelper

internal object DeleteAddressError : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        ToastHelper.showError(it)
    }
}
