/*
 * Asks for one entity of a class by its non-null primary key.
 */
package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
data class RemoteFindEntityRequest(
    val entityClass: Class<out Any>,
    val primaryKey: Any
)
