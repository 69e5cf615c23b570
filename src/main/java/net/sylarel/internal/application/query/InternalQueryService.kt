/*
 * Declares a query service with a separate start step, and close inherited from AutoCloseable.
 */
package net.sylarel.internal.application.query

interface InternalQueryService : AutoCloseable {

    fun start()
}
