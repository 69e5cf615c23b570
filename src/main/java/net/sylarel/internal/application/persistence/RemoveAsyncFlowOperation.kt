package net.sylarel.internal.application.persistence

import java.util.concurrent.CompletableFuture

import net.sylarel.internal.application.FlowAsyncOperation
import net.sylarel.v5.serialization.SerializedBytes

/**
 * An [FlowAsyncOperation] implementation that completes immediately with the response of a remove request to the
 * [RemotePersistenceService]
 */
class RemoveAsyncFlowOperation(
    private val remotePersistenceService: RemotePersistenceService,
    private val serializedRequest: SerializedBytes<RemoteEntityListRequest>
) : FlowAsyncOperation<SerializedBytes<RemoteCompletableResponse>> {

    override fun execute(deduplicationId: String): CompletableFuture<SerializedBytes<RemoteCompletableResponse>> {
        // Runs on the calling thread, so the returned future is already complete and any exception
        // from remove escapes execute instead of failing the future.
        val response = remotePersistenceService.remove(serializedRequest)
        return CompletableFuture.completedFuture(response)
    }

}
