/*
 * Serializable carrier for a signed transaction's serialized core transaction bytes and its
 * signature list. SignedTransactionInterfaceSerializer fills it from a SignedTransaction and
 * rebuilds a SignedTransactionImpl from the same two values.
 */
package net.sylarel.impl.ledger.serialization.transactions

import net.sylarel.internal.ledger.serialization.transactions.SignedTransactionContainer
import net.sylarel.v5.application.crypto.DigitalSignatureAndMeta
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.ledger.transactions.CoreTransaction
import net.sylarel.v5.serialization.SerializedBytes

@CordaSerializable
class SignedTransactionContainerImpl(
    override val txBits: SerializedBytes<CoreTransaction>,
    override val sigs: List<DigitalSignatureAndMeta>
) : SignedTransactionContainer
