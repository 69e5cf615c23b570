package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * Returned by persist and remove, which answer without an entity list.
 */
@CordaSerializable
data class RemoteCompletableResponse(
    /**
     * Used to identify if the service operation failed remotely.
     * If it is null, assume the service operation was successful.
     */
    val remoteResponseError: RemoteResponseError? = null
)
