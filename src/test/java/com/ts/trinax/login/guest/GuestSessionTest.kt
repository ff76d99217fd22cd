/*
 * Checks without any UI that a guest token the server refuses with 401 is renewed during an API
 * call and the call still succeeds. The login data is cleared first so the request goes out with
 * the guest token.
 */
package com.ts.trinax.login.guest

import com.ts.trinax.TestBackend
import com.ts.trinax.home.HomeApis
import com.ts.trinax.login.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuestSessionTest {
    private val server = TestBackend.server

    @Test
    fun guestTokenRefusedWith401IsRenewedAndTheRequestServed() = runBlocking {
        LoginManager.clearLoginData()
        assertTrue(GuestSessionCoordinator.ensureSession())
        val first = GuestSessionStore.getGuestToken()
        server.advanceClock(Duration.ofHours(3)) // the server now refuses that guest token

        // The category download is refused with the expired token, renewed, and its result must
        // report success.
        assertTrue(HomeApis.server.downloadCategories().success)
        val renewed = GuestSessionStore.getGuestToken()
        assertNotEquals(first, renewed)
        assertTrue(server.isTokenValid(renewed))
    }
}
