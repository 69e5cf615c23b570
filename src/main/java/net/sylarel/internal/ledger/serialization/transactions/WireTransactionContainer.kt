/*
 * Read-side view of a wire transaction, with its type and version tags and a string map of user
 * data kept in insertion order.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.ComponentGroup
import net.sylarel.v5.ledger.transactions.PrivacySalt

interface WireTransactionContainer {
    val type: WireTransactionType
    val version: WireTransactionVersion
    val componentGroups: List<ComponentGroup>
    val privacySalt: PrivacySalt
    val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames
    val userData: LinkedHashMap<String, String>
}
