/*
 * Declares remote persistence operations as byte-level calls: each method takes a serialized
 * request and returns a serialized response. The caller must deserialize the response to read its
 * result or error.
 */
package net.sylarel.internal.application.persistence

import net.sylarel.v5.serialization.SerializedBytes

interface RemotePersistenceService {
    fun persist(serializedRequest: SerializedBytes<RemoteEntityListRequest>): SerializedBytes<RemoteCompletableResponse>
    fun remove(serializedRequest: SerializedBytes<RemoteEntityListRequest>): SerializedBytes<RemoteCompletableResponse>
    /**
     * Unlike persist and remove, merge answers with an entity list response.
     */
    fun merge(serializedRequest: SerializedBytes<RemoteEntityListRequest>): SerializedBytes<RemoteEntityListResponse>
    fun find(serializedRequest: SerializedBytes<RemoteFindEntityRequest>): SerializedBytes<RemoteFindEntityResponse>
    fun findByType(serializedRequest: SerializedBytes<RemoteFindEntitiesByTypeRequest>): SerializedBytes<RemoteEntityListResponse>
    fun query(serializedRequest: SerializedBytes<RemoteNamedQueryRequest>): SerializedBytes<RemoteNamedQueryResponse>
}
