package net.sylarel.internal.application.persistence

import net.sylarel.internal.application.query.NamedQueryResult
import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * Returned by query; namedQueryResult is required even on failure, so check remoteResponseError
 * first.
 */
@CordaSerializable
data class RemoteNamedQueryResponse(
    val namedQueryResult: NamedQueryResult,

    /**
     * Used to identify if the service operation failed remotely.
     * If it is null, assume the service operation was successful.
     */
    val remoteResponseError: RemoteResponseError? = null
)
