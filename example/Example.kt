/*
 * Stores eight cars in an in-memory persistence service and pages the red ones through
 * QueryCursor, first outside a flow and then inside a LocalFlowEngine flow with a filter and a
 * post-processor. It then removes two cars by suspending a flow on a RemoveAsyncFlowOperation and
 * pages the red cars again to show the change. Last, a wire, a filtered and a signed transaction
 * each go to their serializer's proxy and back, and the rebuilt contents are printed beside the
 * originals.
 */
import java.time.Duration
import net.sylarel.impl.application.persistence.QueryCursor
import net.sylarel.impl.ledger.transactions.FilteredTransactionImpl
import net.sylarel.impl.ledger.transactions.SignedTransactionImpl
import net.sylarel.impl.ledger.transactions.WireTransactionImpl
import net.sylarel.internal.application.FlowIORequest
import net.sylarel.internal.application.flows.LocalFlowEngine
import net.sylarel.internal.application.persistence.InMemoryRemotePersistenceService
import net.sylarel.internal.application.persistence.RemoteCompletableResponse
import net.sylarel.internal.application.persistence.RemoteEntityListRequest
import net.sylarel.internal.application.persistence.RemoveAsyncFlowOperation
import net.sylarel.internal.ledger.serialization.transactions.FilteredTransactionInterfaceSerializer
import net.sylarel.internal.ledger.serialization.transactions.SignedTransactionInterfaceSerializer
import net.sylarel.internal.ledger.serialization.transactions.WireTransactionInterfaceSerializer
import net.sylarel.internal.serialization.amqp.LocalSerializerFactory
import net.sylarel.v5.application.crypto.DigitalSignatureAndMeta
import net.sylarel.v5.application.services.persistence.NamedQueryFilter
import net.sylarel.v5.application.services.serialization.KryoSerializationService
import net.sylarel.v5.crypto.DigestService
import net.sylarel.v5.crypto.SecureHash
import net.sylarel.v5.ledger.crypto.TransactionDigestAlgorithmNames
import net.sylarel.v5.ledger.transactions.ComponentGroup
import net.sylarel.v5.ledger.transactions.FilteredComponentGroup
import net.sylarel.v5.ledger.transactions.PrivacySalt
import net.sylarel.v5.serialization.SerializedBytes

/**
 * A data class, so copies with the same id and colour are equal; the remove step relies on this,
 * because the service compares its own deserialized copies with those in the request.
 */
data class Car(val id: Int, val colour: String)

/** Keeps the cars with an even id. */
class EvenIdFilter : NamedQueryFilter {
    override fun filter(row: Any?) = (row as Car).id % 2 == 0
}

fun main() {
    val serialization = KryoSerializationService()
    // The first map matches a stored car to Car.byColour by its colour parameter; the second turns
    // a kept car into its id when a cursor names the Car.id post-processor.
    val persistence = InMemoryRemotePersistenceService(
        serialization,
        mapOf("Car.byColour" to { car, params -> (car as Car).colour == params["colour"] }),
        mapOf("Car.id" to { car -> (car as Car).id }))
    val flows = LocalFlowEngine()
    // Ids 3 and 6 are blue, so the red query matches ids 1, 2, 4, 5, 7 and 8.
    val cars = (1..8).map { Car(it, if (it % 3 == 0) "blue" else "red") }
    persistence.persist(serialization.serialize(RemoteEntityListRequest(cars)))

    // Each listing gets a new cursor, because a cursor carries on from where its last poll
    // stopped.
    fun cursor(filter: NamedQueryFilter?, postProcessorName: String?) = QueryCursor<Any>(persistence, serialization, flows,
        "Car.byColour", mapOf("colour" to "red"), filter, postProcessorName, 0, 0)
    fun printPages(title: String, cursor: QueryCursor<Any>) {
        do {
            val page = cursor.poll(3, Duration.ofSeconds(5))
            println("$title: ${page.positionedValues.map { "${it.position}=${it.value}" }} last=${page.isLastResult}")
        } while (!page.isLastResult)
    }

    printPages("red cars outside a flow", cursor(null, null))
    // The filter runs on whole Car rows before the Car.id post-processor, so pages of three red
    // rows, [1, 2, 4] and [5, 7, 8], print the ids 2, 4 and 8.
    flows.runFlow { printPages("red car ids with an even id inside a flow", cursor(EvenIdFilter(), "Car.id")) }

    val removal = RemoveAsyncFlowOperation(persistence, serialization.serialize(RemoteEntityListRequest(cars.take(2))))
    val removed = flows.runFlow {
        // The !! holds only because this block runs inside runFlow, which sets the current flow
        // for this thread; suspend returns the value that the removal's future completes with.
        flows.getCurrentTopLevel()!!.suspend(FlowIORequest.ExecuteAsyncOperation(removal), false)
    }
    // suspend returns Any?, so the bytes need this cast; a null remoteResponseError means the
    // removal succeeded.
    @Suppress("UNCHECKED_CAST")
    val removeResponse = serialization.deserialize(removed as SerializedBytes<RemoteCompletableResponse>, RemoteCompletableResponse::class.java)
    println("removed cars 1 and 2: $removeResponse")
    // Only red cars 4, 5, 7 and 8 remain.
    printPages("red cars after the remove", cursor(null, null))

    // The test shows that serializers built with any other SerializerFactory throw
    // ClassCastException.
    val factory = LocalSerializerFactory()
    val digestService = DigestService()
    val names = TransactionDigestAlgorithmNames()

    val wireSerializer = WireTransactionInterfaceSerializer(factory, digestService)
    val wire = WireTransactionImpl(listOf(ComponentGroup(), ComponentGroup()), PrivacySalt(), names, digestService)
    val wireProxy = wireSerializer.toProxy(wire)
    val wireBack = wireSerializer.fromProxy(wireProxy)
    // ComponentGroup and PrivacySalt declare no equals here, so both checks print true only when
    // the same instances come back.
    println("wire container ${wireProxy.wtxc.type} ${wireProxy.wtxc.version}: rebuilt ${wireBack.componentGroups.size} component groups," +
        " same groups ${wireBack.componentGroups == wire.componentGroups}, same salt ${wireBack.privacySalt === wire.privacySalt}")

    val filteredSerializer = FilteredTransactionInterfaceSerializer(factory, digestService)
    val filtered = FilteredTransactionImpl(SecureHash(), listOf(FilteredComponentGroup()), listOf(SecureHash(), SecureHash()), names, digestService)
    val filteredBack = filteredSerializer.fromProxy(filteredSerializer.toProxy(filtered))
    println("filtered: rebuilt ${filteredBack.filteredComponentGroups.size} filtered group, ${filteredBack.groupHashes.size} group hashes," +
        " same id ${filteredBack.id === filtered.id}, same hashes ${filteredBack.groupHashes == filtered.groupHashes}")

    val signedSerializer = SignedTransactionInterfaceSerializer(factory)
    val signed = SignedTransactionImpl(SerializedBytes(byteArrayOf(1, 2, 3)), listOf(DigitalSignatureAndMeta(), DigitalSignatureAndMeta()))
    val signedBack = signedSerializer.fromProxy(signedSerializer.toProxy(signed))
    println("signed: rebuilt ${signedBack.txBits.bytes.toList()} with ${signedBack.sigs.size} signatures, same order ${signedBack.sigs == signed.sigs}")
}
