/*
 * Failure callback for the quick-order check that only shows the error as a toast.
 */
package com.ts.trinax.mine

import app.model.ApiError
import app.ui.ToastHelper

object CanQuickOrderError : Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        ToastHelper.showError(error)
    }

}
