/*
 * Lets request code drive a loading indicator: setLoading switches it, dismissLoading hides it.
 */
package app.loading

/**
 * 请求过程中的加载状态回调
 */
interface LoadingCallback {
    fun setLoading(isLoading: Boolean)

    fun dismissLoading()
}
