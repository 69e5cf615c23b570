package net.sylarel.impl.ledger.transactions

import net.sylarel.v5.application.crypto.DigitalSignatureAndMeta
import net.sylarel.v5.ledger.transactions.CoreTransaction
import net.sylarel.v5.ledger.transactions.SignedTransaction
import net.sylarel.v5.serialization.SerializedBytes

/**
 * A SignedTransaction: the serialized transaction and its signatures, in the order given.
 */
class SignedTransactionImpl(
    override val txBits: SerializedBytes<CoreTransaction>,
    override val sigs: List<DigitalSignatureAndMeta>
) : SignedTransaction
