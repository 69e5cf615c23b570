// Stand-in for the platform API's base runtime exception.
package net.sylarel.v5.base.exceptions

open class CordaRuntimeException(message: String) : RuntimeException(message)
