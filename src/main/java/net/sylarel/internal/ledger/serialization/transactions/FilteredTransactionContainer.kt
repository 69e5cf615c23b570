/*
 * Read-side view of a filtered transaction's id, filtered groups, group hashes and digest
 * algorithm names, used as the proxy's field type.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.v5.crypto.SecureHash
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.FilteredComponentGroup

interface FilteredTransactionContainer {
    val id: SecureHash
    val filteredComponentGroups: List<FilteredComponentGroup>
    val groupHashes: List<SecureHash>
    val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames
}
