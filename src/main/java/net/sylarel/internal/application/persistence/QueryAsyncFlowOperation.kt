package net.sylarel.internal.application.persistence

import java.util.concurrent.CompletableFuture

import net.sylarel.internal.application.FlowAsyncOperation
import net.sylarel.v5.serialization.SerializedBytes

/**
 * An [FlowAsyncOperation] implementation that completes immediately with the response of a named query request to
 * the [RemotePersistenceService]
 */
class QueryAsyncFlowOperation(
    private val remotePersistenceService: RemotePersistenceService,
    private val serializedRequest: SerializedBytes<RemoteNamedQueryRequest>
) : FlowAsyncOperation<SerializedBytes<RemoteNamedQueryResponse>> {

    override fun execute(deduplicationId: String): CompletableFuture<SerializedBytes<RemoteNamedQueryResponse>> {
        return CompletableFuture.completedFuture(remotePersistenceService.query(serializedRequest))
    }

}
