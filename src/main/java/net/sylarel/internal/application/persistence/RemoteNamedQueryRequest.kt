/*
 * Wraps a named query request with an optional filter and an optional post-processor name, both
 * null when omitted.
 */
package net.sylarel.internal.application.persistence

import net.sylarel.internal.application.query.NamedQueryRequest
import net.sylarel.v5.application.services.persistence.NamedQueryFilter
import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
data class RemoteNamedQueryRequest(
    val request: NamedQueryRequest,
    val postFilter: NamedQueryFilter? = null,
    val postProcessorName: String? = null
)
