package net.sylarel.impl.ledger.transactions

import net.sylarel.v5.crypto.DigestService
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.ComponentGroup
import net.sylarel.v5.ledger.transactions.PrivacySalt
import net.sylarel.v5.ledger.transactions.WireTransaction

/**
 * A WireTransaction holding its component groups, salt and digest algorithm names, hashed with the
 * given DigestService.
 */
class WireTransactionImpl(
    override val componentGroups: List<ComponentGroup>,
    override val privacySalt: PrivacySalt,
    override val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames,
    private val digestService: DigestService
) : WireTransaction
