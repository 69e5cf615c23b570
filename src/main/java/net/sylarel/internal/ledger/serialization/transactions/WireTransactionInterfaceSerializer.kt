/*
 * Proxy serializer that converts a WireTransaction to a WireTransactionContainerRef and back.
 * toProxy copies the component groups, privacy salt and digest algorithm names, and stamps each
 * container with WIRE_TRANSACTION and VERSION_1. fromProxy accepts only that exact pair and builds
 * a WireTransactionImpl with the serializer's own DigestService. Any other pair raises
 * WireTransactionDeserializationException, so a new type or version needs its own branch here
 * before it can be read.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.impl.ledger.serialization.transactions.WireTransactionContainerImpl
import net.sylarel.impl.ledger.transactions.WireTransactionImpl
import net.sylarel.internal.serialization.amqp.CustomSerializer
import net.sylarel.internal.serialization.amqp.LocalSerializerFactory
import net.sylarel.internal.serialization.amqp.SerializerFactory
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.crypto.DigestService
import net.sylarel.v5.ledger.transactions.WireTransaction

/**
 * Construction throws ClassCastException unless the factory is a LocalSerializerFactory.
 */
class WireTransactionInterfaceSerializer(
    factory: SerializerFactory,
    private val hashingService: DigestService
) : CustomSerializer.Proxy<WireTransaction, WireTransactionInterfaceSerializer.WireTransactionContainerRef>(
    WireTransaction::class.java,
    WireTransactionInterfaceSerializer.WireTransactionContainerRef::class.java,
    factory as LocalSerializerFactory
) {
    override fun toProxy(obj: WireTransaction): WireTransactionContainerRef {
        return WireTransactionContainerRef(
            WireTransactionContainerImpl(
                WireTransactionType.WIRE_TRANSACTION,
                WireTransactionVersion.VERSION_1,
                obj.componentGroups,
                obj.privacySalt,
                obj.transactionDigestAlgorithmNames
            )
        )
    }

    override fun fromProxy(proxy: WireTransactionContainerRef): WireTransaction {
        val wtc = proxy.wtxc

        if (wtc.type == WireTransactionType.WIRE_TRANSACTION && wtc.version == WireTransactionVersion.VERSION_1) {
            return WireTransactionImpl(
                wtc.componentGroups,
                wtc.privacySalt,
                wtc.transactionDigestAlgorithmNames,
                hashingService
            )
        }

        // This is reached for every type and version pair other than WIRE_TRANSACTION with
        // VERSION_1; the exception message includes both values.
        throw WireTransactionDeserializationException(wtc)
    }

    /**
     * Proxy type wrapping the [WireTransactionContainer] when serializing a [WireTransaction].
     */
    @CordaSerializable
    class WireTransactionContainerRef(val wtxc: WireTransactionContainer)
}
