/*
 * A single test that starts the backend replacement through AppDriver, launches the app and prints
 * the server address, the front activity's class and its visible texts; it asserts nothing, so it
 * fails only if startup throws.
 */
package com.ts.trinax

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): the backend replacement on this machine, then the app from the launcher
 * activity its manifest declares, with its own Application, under Robolectric. Prints the screen
 * that comes to the front and the texts it shows. Run with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver()
        println("Backend replacement at " + driver.server.url())
        driver.start()
        println("Front: " + driver.front.javaClass.name)
        driver.texts().forEach { println("  " + it) }
    }
}
