/*
 * Exercises how RequestUtils.request routes a block's outcome: a successful Response goes to the
 * success callback; a refused Response or an HTTP error goes to the fail callback as an ApiError;
 * with no network, no block runs and a toast appears. The callbacks store into result and error,
 * and run waits on the main looper until one of them is set.
 */
package com.ts.trinax.base.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.model.ApiError
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.base.net.model.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class RequestUtilsTest {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private var result: Any? = null
    private var error: ApiError? = null

    private fun run(block: suspend CoroutineScope.() -> Any?) {
        RequestUtils.request(scope, true, false, null, block, { result = it }, { error = it })
        // idleUntil throws if neither callback runs within about 5 seconds.
        TestBackend.idleUntil { result != null || error != null }
    }

    @Test
    fun successfulResponseGoesToSuccess() {
        // The constructor order is code, success flag, message, data.
        val ok = Response("200", true, "ok", "data")
        run { ok }
        assertEquals(ok, result)
    }

    @Test
    fun refusedResponseGoesToFailWithItsCodeAndMessage() {
        run { Response("400", false, "wrong code", null) }
        assertEquals("400", error?.code)
        assertEquals("wrong code", error?.message)
    }

    @Test
    fun httpErrorGoesToFailWithTheStatus() {
        // The HTTP status becomes the ApiError code as a string.
        run { throw HttpException(retrofit2.Response.error<Any>(500, "".toResponseBody())) }
        assertEquals("500", error?.code)
    }

    @Test
    fun noNetworkShowsTheToastAndMakesNoCall() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Making a disconnected Wi-Fi network the active one makes the connectivity check fail.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        // The block would throw if it ran; request returns null when it makes no call.
        assertNull(RequestUtils.request(scope, true, false, null, { error("called") }, { result = it }, { error = it }))
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.str_network_error), ShadowToast.getTextOfLatestToast())
    }
}
