package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.base.exceptions.CordaRuntimeException

/**
 * The message combines typeName with the hint text.
 */
class WireTransactionSerializationException(
    val typeName: String,
    val hint: String
) : CordaRuntimeException(
    "Unable to serialize WireTransaction of type $typeName. $hint"
)
