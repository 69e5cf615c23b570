/*
 * Asks for entities of one class by primary keys, which may be null.
 */
package net.sylarel.internal.application.persistence

import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
data class RemoteFindEntitiesByTypeRequest(
    val entityClass: Class<out Any>,
    val primaryKeys: List<Any?>
)
