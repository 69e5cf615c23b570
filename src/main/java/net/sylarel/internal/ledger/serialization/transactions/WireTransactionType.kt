/*
 * Kind tag on wire containers; the serializer accepts only WIRE_TRANSACTION.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.base.annotations.CordaSerializable

@CordaSerializable
enum class WireTransactionType {
    WIRE_TRANSACTION
}
