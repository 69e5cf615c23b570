/*
 * Holds the four values FilteredTransactionInterfaceSerializer copies out of a
 * FilteredTransaction: id, filtered component groups, group hashes and digest algorithm names. It
 * carries them in serialized form until fromProxy passes them on to FilteredTransactionImpl.
 */
package net.sylarel.impl.ledger.serialization.transactions

import net.sylarel.internal.ledger.serialization.transactions.FilteredTransactionContainer
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.crypto.SecureHash
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.FilteredComponentGroup

@CordaSerializable
class FilteredTransactionContainerImpl(
    override val id: SecureHash,
    override val filteredComponentGroups: List<FilteredComponentGroup>,
    override val groupHashes: List<SecureHash>,
    override val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames,
) : FilteredTransactionContainer
