// Stand-in for the platform API's ledger transaction types: the members the serializers read.
package net.sylarel.v5.ledger.transactions

import net.sylarel.v5.application.crypto.DigitalSignatureAndMeta
import net.sylarel.v5.crypto.SecureHash
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.serialization.SerializedBytes

interface CoreTransaction

interface WireTransaction {
    val componentGroups: List<ComponentGroup>
    val privacySalt: PrivacySalt
    val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames
}

interface FilteredTransaction {
    val id: SecureHash
    val filteredComponentGroups: List<FilteredComponentGroup>
    val groupHashes: List<SecureHash>
    val transactionDigestAlgorithmNames: TransactionDigestAlgorithmNames
}

interface SignedTransaction {
    val txBits: SerializedBytes<CoreTransaction>
    val sigs: List<DigitalSignatureAndMeta>
}

class ComponentGroup

class FilteredComponentGroup

class PrivacySalt
