/*
 * Format version tag on wire containers; the serializer writes and accepts only VERSION_1.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
enum class WireTransactionVersion {
    VERSION_1
}
