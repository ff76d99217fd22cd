/*
 * Defines callbacks for HTTP/2 stream events (request headers, response headers, data and resets)
 * and a shared default implementation. The default returns true from every Boolean callback and
 * does nothing on reset.
 */
package app.http2

import okio.BufferedSource
import okhttp3.internal.http2.ErrorCode

interface FrameListener {
    fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        @JvmField
        val defaultListener: FrameListener = DefaultListener()

        /** Accepts every frame and skips any incoming data. */
        class DefaultListener : FrameListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                // Skipping exactly length bytes consumes this frame's payload, so the next read
                // from the source starts past it.
                source.skip(length.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
