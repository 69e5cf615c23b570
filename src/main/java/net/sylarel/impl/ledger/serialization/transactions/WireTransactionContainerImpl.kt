/*
 * Serializable carrier for a wire transaction's component groups, privacy salt and digest
 * algorithm names. It is tagged with a type and a version that WireTransactionInterfaceSerializer
 * checks before it rebuilds a WireTransactionImpl.
 */
package net.sylarel.impl.ledger.serialization.transactions

import net.sylarel.internal.ledger.serialization.transactions.WireTransactionContainer
import net.sylarel.internal.ledger.serialization.transactions.WireTransactionType
import net.sylarel.internal.ledger.serialization.transactions.WireTransactionVersion
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.ComponentGroup
import net.sylarel.v5.ledger.transactions.PrivacySalt

/**
 * The type and version are written so the reader can reject any pair other than WIRE_TRANSACTION
 * with VERSION_1, which is the only pair toProxy writes.
 */
@CordaSerializable
class WireTransactionContainerImpl(
    override val type: WireTransactionType,
    override val version: WireTransactionVersion,
    override val componentGroups: List<ComponentGroup>,
    override val privacySalt: PrivacySalt,
    override val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames,
    override val userData: LinkedHashMap<String, String> = linkedMapOf()
): WireTransactionContainer
