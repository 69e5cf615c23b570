package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * A null entity is separate from failure, which remoteResponseError reports.
 */
@CordaSerializable
data class RemoteFindEntityResponse(
    val entity: Any?,

    /**
     * Used to identify if the service operation failed remotely.
     * If it is null, assume the service operation was successful.
     */
    val remoteResponseError: RemoteResponseError? = null
)
