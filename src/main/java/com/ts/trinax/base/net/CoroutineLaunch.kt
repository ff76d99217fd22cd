/*
 * Gives each launched coroutine a name taken from the launching scope. Uncaught exceptions go to a
 * handler that logs them. launchNamed merges dispatcher, name and handler into one context, and
 * the handler reads that name back when logging.
 */
package com.ts.trinax.base.net

import app.ui.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val coroutineName = context[CoroutineName]
        Logger.log("CoroutineKtx", "exception occurred in ${"$coroutineName]$exception"}")
    }
}

/**
 * One shared instance, keyed by CoroutineExceptionHandler.Key, so it replaces any handler already
 * in the scope's context.
 */
val defaultExceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

// Launches the block with a coroutine name built from the scope's class and hash code.
fun CoroutineScope.launchNamed(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    exceptionHandler: CoroutineExceptionHandler = defaultExceptionHandler,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Example: a scope of class MainScope with hash code 42 gives the name MainScope_42.
    val coroutineName = CoroutineName("${this::class.java.simpleName}_${hashCode()}")
    return launch(dispatcher + coroutineName + exceptionHandler, block = block)
}
