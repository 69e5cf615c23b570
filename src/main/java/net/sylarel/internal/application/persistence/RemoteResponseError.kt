/*
 * Holds the message of a remote failure, which may itself be null.
 */
package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
data class RemoteResponseError(val message: String?)
