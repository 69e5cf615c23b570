// Stand-in for the remote persistence worker: keeps the entities in memory, reads each request
// through the serialization service and answers with serialized bytes.
package net.sylarel.internal.application.persistence

import java.util.concurrent.CopyOnWriteArrayList
import net.sylarel.internal.application.query.NamedQueryResult
import net.sylarel.v5.application.services.serialization.SerializationService
import net.sylarel.v5.serialization.SerializedBytes

/**
 * [namedQueries] maps each query name to whether an entity matches the request's named parameters;
 * [postProcessors] maps each post-processor name to how a kept row is turned into a result.
 */
class InMemoryRemotePersistenceService(
    private val serializationService: SerializationService,
    private val namedQueries: Map<String, (Any, Map<String, Any?>) -> Boolean>,
    private val postProcessors: Map<String, (Any?) -> Any?> = emptyMap()
) : RemotePersistenceService {
    private val entities = CopyOnWriteArrayList<Any>()

    override fun persist(serializedRequest: SerializedBytes<RemoteEntityListRequest>): SerializedBytes<RemoteCompletableResponse> {
        entities.addAll(read(serializedRequest).entities)
        return serializationService.serialize(RemoteCompletableResponse())
    }

    override fun remove(serializedRequest: SerializedBytes<RemoteEntityListRequest>): SerializedBytes<RemoteCompletableResponse> {
        entities.removeAll(read(serializedRequest).entities.toSet())
        return serializationService.serialize(RemoteCompletableResponse())
    }

    /**
     * Unlike a remote worker that carries these operations out, merge, find and findByType here
     * read and change no entities, and always answer with a RemoteResponseError.
     */
    override fun merge(serializedRequest: SerializedBytes<RemoteEntityListRequest>) =
        serializationService.serialize(RemoteEntityListResponse(emptyList(), notHeld("merge")))

    override fun find(serializedRequest: SerializedBytes<RemoteFindEntityRequest>) =
        serializationService.serialize(RemoteFindEntityResponse(null, notHeld("find")))

    override fun findByType(serializedRequest: SerializedBytes<RemoteFindEntitiesByTypeRequest>) =
        serializationService.serialize(RemoteEntityListResponse(emptyList(), notHeld("findByType")))

    override fun query(serializedRequest: SerializedBytes<RemoteNamedQueryRequest>): SerializedBytes<RemoteNamedQueryResponse> {
        val remoteRequest = serializationService.deserialize(serializedRequest, RemoteNamedQueryRequest::class.java)
        val request = remoteRequest.request
        val matches = namedQueries[request.queryName]
            ?: return queryError("Unknown named query '${request.queryName}'")
        val postProcessor = remoteRequest.postProcessorName?.let { name ->
            postProcessors[name] ?: return queryError("Unknown post-processor '$name'")
        } ?: { row -> row }
        val rows = entities.filter { matches(it, request.namedParameters) }
            .drop(request.startPositionExclusive.toInt())
            .take(request.maxCount)
        val results = rows.filter { remoteRequest.postFilter?.filter(it) ?: true }.map(postProcessor)
        return serializationService.serialize(RemoteNamedQueryResponse(NamedQueryResult(results, rows.size, null)))
    }

    private fun read(serializedRequest: SerializedBytes<RemoteEntityListRequest>) =
        serializationService.deserialize(serializedRequest, RemoteEntityListRequest::class.java)

    private fun queryError(message: String) = serializationService.serialize(
        RemoteNamedQueryResponse(NamedQueryResult(emptyList(), 0, null), RemoteResponseError(message)))

    private fun notHeld(operation: String) = RemoteResponseError("The in-memory persistence stand-in does not hold $operation")
}
