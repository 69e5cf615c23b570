/*
 * Declares four query overloads that run a named query request and return a NamedQueryResult,
 * optionally with a filter, a post-processor name, or both.
 */
package net.sylarel.internal.application.query

import net.sylarel.v5.application.services.persistence.NamedQueryFilter

/**
 * A service for running named queries with optional filtering and post-processing.
 */
interface NamedQueryService {

    /**
     * This overload takes both options; each overload below drops the filter, the post-processor
     * name, or both.
     */
    fun query(namedQueryRequest: NamedQueryRequest, filter: NamedQueryFilter, postProcessorName: String): NamedQueryResult

    fun query(namedQueryRequest: NamedQueryRequest, postProcessorName: String): NamedQueryResult

    fun query(namedQueryRequest: NamedQueryRequest, filter: NamedQueryFilter): NamedQueryResult

    fun query(namedQueryRequest: NamedQueryRequest): NamedQueryResult
}
