package net.sylarel.internal.application.query

import javax.persistence.EntityManager

import net.sylarel.internal.application.persistence.CordaNamedQuery
import net.sylarel.v5.base.annotations.DoNotImplement

/**
 * Interface for registering Named Queries
 */
@DoNotImplement
interface NamedQueryRegistrationService {

    /**
     * Register a collection of JPA named queries using the given [EntityManager].
     */
    fun register(namedQueries: Collection<CordaNamedQuery>, em: EntityManager)

    /**
     * Register a single JPA named query using the given [EntityManager].
     */
    fun register(namedQuery: CordaNamedQuery, em: EntityManager)
}
