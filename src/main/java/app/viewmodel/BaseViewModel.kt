/*
 * Gives view models one request path. Every public helper here forwards straight to the private
 * launchApi: the methods of ApiRequestRunner, the extensions on BaseViewModel and the top-level
 * runApiRequest. launchApi calls RequestUtils.request with the view model's viewModelScope, a
 * fixed true flag, and the current activity as the loading host when it implements
 * LoadingCallback. The helpers differ only in parameter names, order and defaults, so callers
 * choose by which lambda they want last. Work runs in viewModelScope, so clearing the view model
 * cancels it, and the nullable Job returned lets a caller cancel earlier.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loading.LoadingCallback
import app.model.ApiError
import app.ui.ActivityProvider
import com.ts.trinax.base.net.RequestUtils
import com.ts.trinax.base.net.model.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Open and empty; it exists so the request extensions below have a receiver and can reach its
 * viewModelScope.
 */
open class BaseViewModel : ViewModel()

/**
 * 各种请求写法的共同实现：在 viewModelScope 中经 RequestUtils.request 发起请求，
 * 加载框由当前 Activity（实现了 LoadingCallback 时）显示。
 * success 收到 block 的返回值本身（Response 不拆包）；Response 失败或异常时回调 fail。
 */
@Suppress("UNCHECKED_CAST")
private fun <T> BaseViewModel.launchApi(
    showLoading: Boolean,
    block: suspend CoroutineScope.() -> T,
    success: ((T) -> Unit)?,
    fail: ((ApiError) -> Unit)?,
): Job? = RequestUtils.request(
    viewModelScope,
    true,
    showLoading,
    ActivityProvider.current() as? LoadingCallback,
    block,
    success?.let { onSuccess -> { result -> onSuccess(result as T) } },
    fail,
)

/**
 * Object form of the same helpers; each overload takes the view model as an explicit first
 * argument.
 */
object ApiRequestRunner {
    // Success callbacks here take T?, which is wider than T, so they are accepted where launchApi
    // expects a (T) -> Unit. Passing null skips the success wrapper in launchApi entirely.
    fun <T> run(
        vm: BaseViewModel,
        showLoading: Boolean,
        requestCall: suspend CoroutineScope.() -> T,
        successCall: ((T?) -> Unit)? = null,
        failedCall: ((ApiError) -> Unit)? = null,
    ): Job? = vm.launchApi(showLoading, requestCall, successCall, failedCall)

    // Same as run under other parameter names. The two Response overloads below share its JVM
    // erasure and are kept apart only by their JvmName annotations.
    fun <T> request(
        owner: BaseViewModel,
        isShowLoading: Boolean,
        blockApi: suspend CoroutineScope.() -> T,
        onSuccess: ((T?) -> Unit)? = null,
        onFailure: ((ApiError) -> Unit)? = null,
    ): Job? = owner.launchApi(isShowLoading, blockApi, onSuccess, onFailure)

    /**
     * T 为 Response 中 data 的类型
     */
    @JvmName("requestResponse")
    fun <T> request(
        vm: BaseViewModel,
        showLoading: Boolean,
        request: suspend CoroutineScope.() -> Response<T>?,
        success: ((Response<T>?) -> Unit)? = null,
        error: ((ApiError) -> Unit)? = null,
    ): Job? = vm.launchApi(showLoading, request, success, error)

    /**
     * 只关心失败的请求
     */
    @JvmName("requestResponseOnError")
    fun <T> request(
        vm: BaseViewModel,
        showLoading: Boolean,
        request: suspend CoroutineScope.() -> Response<T>?,
        onError: (ApiError) -> Unit,
    ): Job? = vm.launchApi(showLoading, request, null, onError)
}

/**
 * onSuccess 放在最后，尾随 lambda 即成功回调
 */
fun <T> BaseViewModel.request(
    showLoading: Boolean,
    request: suspend CoroutineScope.() -> T,
    onError: ((ApiError) -> Unit)? = null,
    onSuccess: ((T?) -> Unit)? = null,
): Job? = launchApi(showLoading, request, onSuccess, onError)

/**
 * successBlock 无默认值，避免与上面的尾随 lambda 写法混淆
 */
@JvmName("requestWithBlocks")
fun <T> BaseViewModel.request(
    showLoading: Boolean,
    requestBlock: suspend CoroutineScope.() -> T,
    successBlock: (T?) -> Unit,
    errorBlock: ((ApiError) -> Unit)? = null,
): Job? = launchApi(showLoading, requestBlock, successBlock, errorBlock)

/**
 * dismissOnSuccess：RequestUtils 在请求结束时总会关闭加载框，这里保留参数以兼容调用方
 */
fun <T> BaseViewModel.request(
    block: suspend CoroutineScope.() -> T,
    onResponse: (T) -> Unit,
    error: ((ApiError) -> Unit)? = null,
    isShowDialog: Boolean = false,
    @Suppress("UNUSED_PARAMETER") dismissOnSuccess: Boolean = true,
): Job? = launchApi(isShowDialog, block, onResponse, error)

/**
 * Another alias that puts onSuccess before onError, matching run rather than the trailing-lambda
 * request.
 */
fun <T> BaseViewModel.runApi(
    showLoading: Boolean,
    apiCall: suspend CoroutineScope.() -> T,
    onSuccess: ((T?) -> Unit)? = null,
    onError: ((ApiError) -> Unit)? = null,
): Job? = launchApi(showLoading, apiCall, onSuccess, onError)

/**
 * Same forwarding again, under success and error names.
 */
fun <T> BaseViewModel.launchRequest(
    showLoading: Boolean,
    block: suspend CoroutineScope.() -> T,
    success: ((T?) -> Unit)? = null,
    error: ((ApiError) -> Unit)? = null,
): Job? = launchApi(showLoading, block, success, error)

/**
 * isHandleAuth：用户主动发起、需要等待结果的请求（显示加载框）
 */
fun <T> runApiRequest(
    scope: BaseViewModel,
    isHandleAuth: Boolean,
    block: suspend CoroutineScope.() -> T,
    onSuccess: ((T?) -> Unit)? = null,
    onFailed: ((ApiError) -> Unit)? = null,
): Job? = scope.launchApi(isHandleAuth, block, onSuccess, onFailed)
