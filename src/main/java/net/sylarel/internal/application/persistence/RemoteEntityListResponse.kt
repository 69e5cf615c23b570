package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * Returned by merge and findByType; read entities only when remoteResponseError is null.
 */
@CordaSerializable
data class RemoteEntityListResponse(
    val entities: List<Any>,

    /**
     * Used to identify if the service operation failed remotely.
     * If it is null, assume the service operation was successful.
     */
    val remoteResponseError: RemoteResponseError? = null
)
