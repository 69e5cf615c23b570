// Stand-in for the platform API's annotations: markers only, nothing reads them here.
package net.sylarel.v5.base.annotations

annotation class CordaSerializable

annotation class Suspendable

annotation class DoNotImplement
