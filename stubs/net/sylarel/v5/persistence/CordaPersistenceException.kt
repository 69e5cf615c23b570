// Stand-in for the platform API's persistence exception.
package net.sylarel.v5.persistence

class CordaPersistenceException(message: String) : RuntimeException(message)
