package net.sylarel.internal.application.query

/**
 * Defines a service for executing named queries against a source of data.
 *
 * A service can implement this interface to make itself available for executing such queries.
 */
interface NamedQueryExecutionService {
    /**
     * Run a named query and return the resulting List of [Any] objects
     */
    fun execute(request: NamedQueryRequest, highestSequenceNumber: Long): List<Any>
}
