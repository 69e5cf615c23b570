/*
 * Carries an untyped list of entities for a remote persistence call.
 */
package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
data class RemoteEntityListRequest(
    val entities: List<Any>
)
