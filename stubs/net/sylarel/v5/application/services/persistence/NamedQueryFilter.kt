// Stand-in for the platform API's filter over the rows of a named query.
package net.sylarel.v5.application.services.persistence

interface NamedQueryFilter {
    /**
     * Whether [row] is kept in the result.
     */
    fun filter(row: Any?): Boolean
}
