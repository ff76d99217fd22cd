/*
 * Resolves a short code to its business data string by calling the query endpoint on the IO
 * dispatcher, returning null when the request throws or the response carries no data.
 */
package com.ts.trinax.deeplink

import android.util.Log
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkModel : BaseViewModel() {
    private companion object {
        private const val TAG = "DeepLinkModel"
    }

    /**
     * 根据短码查询业务数据
     */
    suspend fun getDeepLinkBizData(code: String): String? {
        try {
            // The call is moved to IO so callers on the main dispatcher are not blocked.
            val response = withContext(Dispatchers.IO) {
                DeepLinkApis.server.queryShortCode(code)
            }
            return response?.data
        } catch (e: Exception) {
            // 记录日志，方便排查网络问题
            Log.e(TAG, "网络请求失败", e)
        }
        return null
    }
}
