/*
 * Proxy serializer that turns a SignedTransaction into a SignedTransactionContainerRef holding its
 * serialized bytes and signatures. It turns that proxy back into a SignedTransactionImpl from the
 * same two values. It takes no DigestService, because txBits stays as SerializedBytes and is
 * passed through as it is.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.impl.ledger.serialization.transactions.SignedTransactionContainerImpl
import net.sylarel.impl.ledger.transactions.SignedTransactionImpl
import net.sylarel.internal.serialization.amqp.CustomSerializer
import net.sylarel.internal.serialization.amqp.LocalSerializerFactory
import net.sylarel.internal.serialization.amqp.SerializerFactory
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.ledger.transactions.SignedTransaction

/**
 * Casting the factory to LocalSerializerFactory throws ClassCastException for any other
 * SerializerFactory.
 */
class SignedTransactionInterfaceSerializer(
    factory: SerializerFactory
) : CustomSerializer.Proxy<SignedTransaction, SignedTransactionInterfaceSerializer.SignedTransactionContainerRef>(
    SignedTransaction::class.java,
    SignedTransactionInterfaceSerializer.SignedTransactionContainerRef::class.java,
    factory as LocalSerializerFactory
) {
    override fun toProxy(obj: SignedTransaction): SignedTransactionContainerRef {
        return SignedTransactionContainerRef(SignedTransactionContainerImpl(obj.txBits, obj.sigs))
    }

    /**
     * No checks happen here; the bytes and signature list read from the stream go directly to
     * SignedTransactionImpl.
     */
    override fun fromProxy(proxy: SignedTransactionContainerRef): SignedTransaction {
        val stc = proxy.stxc
        return SignedTransactionImpl(stc.txBits, stc.sigs)
    }

    /**
     * Proxy type wrapping the [SignedTransactionContainer] when serializing a [SignedTransaction].
     */
    @CordaSerializable
    class SignedTransactionContainerRef(val stxc: SignedTransactionContainer)
}
