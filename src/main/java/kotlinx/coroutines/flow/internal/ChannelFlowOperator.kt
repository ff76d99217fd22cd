/*
 * Gives flow operators a collect path that can skip the channel. a calls p directly when adding
 * the stored context a to the collector's context changes nothing, and calls o when the combined
 * context keeps the same c_2 entry. In every other case it defers to the ChannelFlow
 * implementation. h wraps the channel with p_2 and hands the result to p, so a subclass implements
 * p once for both paths.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.c_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.n_2
import kotlinx.coroutines.flow.e_2

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val d: kotlinx.coroutines.flow.d_2<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun p(collector: e_2<T>)

    override suspend fun a(collector: e_2<T>) {
        // Fast path that collects without a channel
        if (b == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.plus(a)
            if (newContext == collectContext) return p(collector)
            val newDispatcher = newContext[c_2]
            val currentDispatcher = collectContext[c_2]
            // Only an unchanged c_2 entry keeps collection on the direct path through o; a
            // different one falls through to super.a.
            if (newDispatcher == currentDispatcher) {
                return o(collector, newContext)
            }
        }
        super.a(collector)
    }

    suspend fun o(
        collector: e_2<T>,
        newContext: CoroutineContext
    ) {
        d_2.c(newContext, d_2.a(collector, coroutineContext)) {
            p(it)
        }
    }

    override suspend fun h(channel: n_2<T>) {
        p(p_2(channel))
    }

    override fun toString(): String = "$d -> ${super.toString()}"
}
