/*
 * Checks that the wire, filtered and signed transaction serializers each turn a transaction into
 * its proxy and back without losing its contents. It also checks that constructing any of them
 * with a factory other than LocalSerializerFactory fails. The factory, digest service and names
 * objects are shared by both tests, and neither test changes them.
 */
package net.sylarel.internal.ledger.serialization.transactions

import net.sylarel.impl.ledger.transactions.FilteredTransactionImpl
import net.sylarel.impl.ledger.transactions.SignedTransactionImpl
import net.sylarel.impl.ledger.transactions.WireTransactionImpl
import net.sylarel.internal.serialization.amqp.LocalSerializerFactory
import net.sylarel.internal.serialization.amqp.SerializerFactory
import net.sylarel.v5.application.crypto.DigitalSignatureAndMeta
import net.sylarel.v5.crypto.DigestService
import net.sylarel.v5.crypto.SecureHash
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.ComponentGroup
import net.sylarel.v5.ledger.transactions.FilteredComponentGroup
import net.sylarel.v5.ledger.transactions.PrivacySalt
import net.sylarel.v5.serialization.SerializedBytes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class TransactionInterfaceSerializersTest {
    private val factory = LocalSerializerFactory()
    private val digestService = DigestService()
    private val names = TransactionDigestAlgorithmNames()

    @Test
    fun `each transaction kind round-trips through its proxy`() {
        val wireSerializer = WireTransactionInterfaceSerializer(factory, digestService)
        val wire = WireTransactionImpl(listOf(ComponentGroup(), ComponentGroup()), PrivacySalt(), names, digestService)
        val wireProxy = wireSerializer.toProxy(wire)
        // The proxy's container is expected to be tagged as a wire transaction at version 1.
        assertEquals(WireTransactionType.WIRE_TRANSACTION, wireProxy.wtxc.type)
        assertEquals(WireTransactionVersion.VERSION_1, wireProxy.wtxc.version)
        val wireBack = wireSerializer.fromProxy(wireProxy)
        // ComponentGroup declares no equals, so this passes only when the rebuilt list holds the
        // same instances in the same order.
        assertEquals(wire.componentGroups, wireBack.componentGroups)
        assertSame(wire.privacySalt, wireBack.privacySalt)
        // The digest algorithm names must come back as the same object that built the original.
        assertSame(names, wireBack.transactionDigestAlgorithmNames)

        val filteredSerializer = FilteredTransactionInterfaceSerializer(factory, digestService)
        val filtered = FilteredTransactionImpl(SecureHash(), listOf(FilteredComponentGroup()), listOf(SecureHash(), SecureHash()), names, digestService)
        val filteredBack = filteredSerializer.fromProxy(filteredSerializer.toProxy(filtered))
        assertSame(filtered.id, filteredBack.id)
        assertEquals(filtered.filteredComponentGroups, filteredBack.filteredComponentGroups)
        assertEquals(filtered.groupHashes, filteredBack.groupHashes)
        assertSame(names, filteredBack.transactionDigestAlgorithmNames)

        val signedSerializer = SignedTransactionInterfaceSerializer(factory)
        val signed = SignedTransactionImpl(SerializedBytes(byteArrayOf(7, 8, 9)), listOf(DigitalSignatureAndMeta(), DigitalSignatureAndMeta()))
        val signedBack = signedSerializer.fromProxy(signedSerializer.toProxy(signed))
        // The proxy must carry the transaction bytes, 7, 8 and 9, unchanged.
        assertEquals(listOf<Byte>(7, 8, 9), signedBack.txBits.bytes.toList())
        assertEquals(signed.sigs, signedBack.sigs)
    }

    @Test
    fun `a serializer needs a LocalSerializerFactory`() {
        // An anonymous SerializerFactory that is not a LocalSerializerFactory; each constructor is
        // expected to throw ClassCastException when given it.
        val otherFactory = object : SerializerFactory {}
        assertThrows(ClassCastException::class.java) { WireTransactionInterfaceSerializer(otherFactory, digestService) }
        assertThrows(ClassCastException::class.java) { FilteredTransactionInterfaceSerializer(otherFactory, digestService) }
        assertThrows(ClassCastException::class.java) { SignedTransactionInterfaceSerializer(otherFactory) }
    }
}
