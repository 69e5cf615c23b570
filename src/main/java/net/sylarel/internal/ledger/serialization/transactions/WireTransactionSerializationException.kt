package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.base.exceptions.CordaRuntimeException

/**
 * The message combines the type name s with the hint text.
 */
class WireTransactionSerializationException(
    val s: String,
    val hint: String
) : CordaRuntimeException(
    "Unable to serialize WireTransaction of type $s. $hint"
)
