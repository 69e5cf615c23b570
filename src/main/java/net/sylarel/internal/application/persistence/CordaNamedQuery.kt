package net.sylarel.internal.application.persistence

/**
 * A JPA named query to register with [net.sylarel.internal.application.query.NamedQueryRegistrationService].
 */
class CordaNamedQuery
