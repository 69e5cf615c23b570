package net.sylarel.impl.ledger.transactions

import net.sylarel.v5.crypto.DigestService
import net.sylarel.v5.crypto.SecureHash
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.FilteredComponentGroup
import net.sylarel.v5.ledger.transactions.FilteredTransaction

/**
 * A FilteredTransaction holding its id, the groups left after filtering and the hashes of every
 * group, hashed with the given DigestService.
 */
class FilteredTransactionImpl(
    override val id: SecureHash,
    override val filteredComponentGroups: List<FilteredComponentGroup>,
    override val groupHashes: List<SecureHash>,
    override val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames,
    private val digestService: DigestService
) : FilteredTransaction
