/*
 * Handler typed as (ApiError) -> Unit that hands each error straight to ToastHelper.showError.
 */
package com.ts.trinax.enterprise

import app.model.ApiError
import app.ui.ToastHelper

object EnterpriseDetailErrorHandler : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        ToastHelper.showError(error)
    }
}
