/*
 * Two tests against the shared backend, told apart by the Authorization each request carries: a
 * logged-in user's token opens user routes, and a guest token gets refused.
 */
package com.ts.trinax.base.net

import com.ts.trinax.TestBackend
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionCoordinator
import com.ts.trinax.login.model.LoginByPasswordReqBean
import com.ts.trinax.login.service.LoginApis
import com.ts.trinax.mine.MineApis
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** AuthInterceptor's choice of Authorization, as ServiceFactory wires it into every service. */
@RunWith(RobolectricTestRunner::class)
class AuthHeadersTest {
    private val server = TestBackend.server

    @Test
    fun loggedInUserSendsItsBearerToken() = runBlocking {
        val login = LoginApis.server.loginByPassword(LoginByPasswordReqBean("li.wei", "Passw0rd!"))
        LoginManager.saveLoginData(login.data!!)
        // U1001 is the backend's id for li.wei, so the profile call was authorised as that user.
        assertEquals("U1001", MineApis.getServer().getUserInfo().data?.userId)
    }

    @Test
    fun guestSendsTheGuestTokenWhichUserRoutesRefuse() = runBlocking {
        // Login state is global, so this test first clears any token the other test left behind.
        LoginManager.clearLoginData()
        assertTrue(GuestSessionCoordinator.ensureSession())
        val refused = runCatching { MineApis.getServer().getUserInfo() }.exceptionOrNull()
        // The refusal reaches the caller as Retrofit's HttpException.
        assertEquals(403, (refused as HttpException).code())
    }
}
