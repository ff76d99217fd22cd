/*
 * Runs a suspend request block in a caller's scope and reports the outcome on the main thread.
 * request first checks that the scope is active and the network is connected, then shows loading
 * and launches the block. On normal completion, handleResult sends the value to success or fail.
 * Exceptions thrown by the block go to a CoroutineExceptionHandler, which builds an ApiError
 * instead. Both paths dismiss the same LoadingCallback and recheck scope.isActive, so a cancelled
 * scope gets no callbacks.
 */
package com.ts.trinax.base.net

import app.loading.LoadingCallback
import app.model.ApiError
import app.model.ApiResult
import app.thread.MainThread
import app.ui.Logger
import app.ui.NetworkUtils
import app.ui.ToastHelper
import com.ts.trinax.R
import com.ts.trinax.base.BaseApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object RequestUtils {

    /**
     * 发起请求：按需显示加载状态，请求结束后在主线程回调结果
     */
    fun request(
        scope: CoroutineScope,
        isLoading: Boolean,
        showLoading: Boolean,
        loading: LoadingCallback?,
        block: suspend CoroutineScope.() -> Any?,
        success: ((Any?) -> Unit)?,
        fail: ((ApiError) -> Unit)?,
    ): Job? {
        // A cancelled scope returns null at once, with no loading change and no callback.
        return if (!scope.isActive) {
            null
        } else if (!NetworkUtils.isConnected(BaseApplication.instance)) {
            // When offline, only the toast and the loading dismissal happen; neither success nor
            // fail is called.
            ToastHelper.show(R.string.str_network_error)
            if (showLoading && loading != null) {
                runCatching {
                    loading.dismissLoading()
                }
            }
            null
        } else {
            if (showLoading) {
                // setLoading is called directly on the main thread. From other threads it is
                // posted, and runLoadingCallback checks the scope again when the post runs.
                if (MainThread.isMainThread()) {
                    runCatching {
                        loading?.setLoading(isLoading)
                    }
                } else {
                    MainThread.post {
                        runLoadingCallback(scope, loading, isLoading)
                    }
                }
            }

            // Handles exceptions escaping the launched block. It may run off the main thread, so
            // it launches on Main before it touches loading or fail.
            val exceptionHandler = CoroutineExceptionHandler { _, error ->
                if (!scope.isActive) {
                    return@CoroutineExceptionHandler
                }
                scope.launch(Dispatchers.Main) {
                    if (!scope.isActive) {
                        return@launch
                    }

                    if (showLoading) {
                        runCatching {
                            loading?.dismissLoading()
                        }
                    }

                    fail?.let { onFail ->
                        val apiError = ApiError()
                        // Only an HttpException fills code and message; a 404, for example, gives
                        // code "404". Any other error sets only throwable.
                        if (error is HttpException) {
                            apiError.code = error.code().toString()
                            apiError.message = error.message()
                        }
                        apiError.throwable = error

                        onFail.invoke(apiError)
                    }
                }
            }

            // The scope is checked before and after block(), so a result that arrives after
            // cancellation is dropped.
            scope.launchNamed(exceptionHandler = exceptionHandler) {
                if (!scope.isActive) return@launchNamed

                val result = block()

                if (!scope.isActive) return@launchNamed

                withContext(Dispatchers.Main) {
                    if (!scope.isActive) return@withContext

                    if (showLoading) {
                        runCatching {
                            loading?.dismissLoading()
                        }
                    }
                    handleResult(result, success, fail)
                }
            }
        }
    }

    /**
     * 统一处理网络请求结果
     *
     * result：请求返回数据
     * success：成功回调（外部显式传入）
     * fail：失败回调（外部显式传入）
     */
    fun handleResult(result: Any?, success: ((Any?) -> Unit)?, fail: ((ApiError) -> Unit)?) {
        // An ApiResult whose success() is true goes to success as the whole ApiResult. One whose
        // success() is false goes to fail with its code and message. Any other value, null
        // included, goes to success.
        runCatching {
            when (result) {
                is ApiResult<*> -> {
                    if (result.success()) {
                        success?.invoke(result)  // 成功回调
                    } else {
                        fail?.invoke(
                            ApiError().apply {
                                code = result.code()
                                message = result.message()
                            }
                        )
                    }
                }

                else -> {
                    success?.invoke(result)    // 直接返回成功
                }
            }
        }.onFailure { e ->
            Logger.log(RequestUtils::class.java.simpleName, e.toString())
            // A throw from a callback is logged and then passed to fail as throwable. This means
            // fail can run twice if it threw itself; a second throw is only logged.
            fail?.let { onFail ->
                runCatching {
                    onFail.invoke(ApiError().apply { throwable = e })
                }.onFailure { inner ->
                    Logger.log(RequestUtils::class.java.simpleName, inner.toString())
                }
            }
        }
    }

    /**
     * Used for posted loading updates, which may run after the scope has been cancelled.
     */
    private fun runLoadingCallback(scope: CoroutineScope, loading: LoadingCallback?, isLoading: Boolean) {
        if (!scope.isActive) {
            return
        }
        runCatching {
            loading?.setLoading(isLoading)
        }
    }
}
