package net.sylarel.internal.application

import java.util.concurrent.CompletableFuture

/**
 * An operation that a flow runs while it is suspended; the deduplication id lets the operation
 * recognise a retry of the same call.
 */
interface FlowAsyncOperation<R> {
    fun execute(deduplicationId: String): CompletableFuture<R>
}
