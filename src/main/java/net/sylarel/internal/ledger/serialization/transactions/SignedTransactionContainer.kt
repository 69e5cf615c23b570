/*
 * Read-side view of a signed transaction as serialized core transaction bytes plus signatures with
 * metadata.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.application.crypto.DigitalSignatureAndMeta
import net.sylarel.v5.ledger.transactions.CoreTransaction
import net.sylarel.v5.serialization.SerializedBytes

interface SignedTransactionContainer {
    val txBits: SerializedBytes<CoreTransaction>
    val sigs: List<DigitalSignatureAndMeta>
}
