package net.sylarel.internal.application.query

import net.sylarel.v5.base.annotations.CordaSerializable

/**
 * Class used to represent the response to a [NamedQueryRequest]
 */
@CordaSerializable
data class NamedQueryResult(
    val results: List<Any?>,
    val resultCountBeforeFiltering: Int,
    val lastSequenceNumber: Long?
)
