package net.sylarel.internal.application.query

import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * Class used to represent a named query and its parameters.
 * The [queryName] must match the corresponding JPA named query.
 */
@CordaSerializable
data class NamedQueryRequest(
    val queryName: String,
    val namedParameters: Map<String, Any?>,
    val startPositionExclusive: Long,
    val maxCount: Int
)
