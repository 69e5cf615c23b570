/*
 * Proxy serializer that converts a FilteredTransaction to and from a
 * FilteredTransactionContainerRef. On write, toProxy copies the id, filtered groups, group hashes
 * and digest algorithm names into a FilteredTransactionContainerImpl. On read, fromProxy passes
 * those same four values to FilteredTransactionImpl. The DigestService is not part of the
 * serialized data; the serializer holds it and hands it to every rebuilt transaction.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.impl.ledger.serialization.transactions.FilteredTransactionContainerImpl
import net.sylarel.impl.ledger.transactions.FilteredTransactionImpl
import net.sylarel.internal.serialization.amqp.CustomSerializer
import net.sylarel.internal.serialization.amqp.LocalSerializerFactory
import net.sylarel.internal.serialization.amqp.SerializerFactory
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.crypto.DigestService
import net.sylarel.v5.ledger.transactions.FilteredTransaction

/**
 * The factory is cast to LocalSerializerFactory, so construction throws ClassCastException if any
 * other SerializerFactory is given.
 */
class FilteredTransactionInterfaceSerializer(
    factory: SerializerFactory,
    private val hashingService: DigestService
) : CustomSerializer.Proxy<FilteredTransaction, FilteredTransactionInterfaceSerializer.FilteredTransactionContainerRef>(
    FilteredTransaction::class.java,
    FilteredTransactionInterfaceSerializer.FilteredTransactionContainerRef::class.java,
    factory as LocalSerializerFactory) {

    override fun toProxy(obj: FilteredTransaction): FilteredTransactionContainerRef {
        return FilteredTransactionContainerRef(
            FilteredTransactionContainerImpl(
                obj.id,
                obj.filteredComponentGroups,
                obj.groupHashes,
                obj.transactionDigestAlgorithmNames
            )
        )
    }

    /**
     * The rebuilt transaction gets this serializer's hashingService, so it hashes with the
     * DigestService the serializer was built with, not one read from the stream.
     */
    override fun fromProxy(proxy: FilteredTransactionContainerRef): FilteredTransaction {
        val ftc = proxy.ftxc

        return FilteredTransactionImpl(
            ftc.id,
            ftc.filteredComponentGroups,
            ftc.groupHashes,
            ftc.transactionDigestAlgorithmNames,
            hashingService
        )
    }

    /**
     * Proxy type wrapping the [FilteredTransactionContainer] when serializing a [FilteredTransaction].
     */
    @CordaSerializable
    class FilteredTransactionContainerRef(val ftxc: FilteredTransactionContainer)
}
