/*
 * Tests QueryCursor paging against an in-memory persistence service that holds 30 items and asks
 * for kind "a". The tests cover contiguous positions and the last-page flag, a short timeout,
 * running inside a LocalFlowEngine flow, a row filter, zero and negative inputs, a remote error,
 * and a removal that a later query sees. afterEachQuery wraps the shared service so that an action
 * runs after each query, either slowing it down or recording its thread.
 */
package net.sylarel.impl.application.persistence

import java.time.Duration
import net.sylarel.internal.application.FlowIORequest
import net.sylarel.internal.application.flows.LocalFlowEngine
import net.sylarel.internal.application.persistence.InMemoryRemotePersistenceService
import net.sylarel.internal.application.persistence.RemoteCompletableResponse
import net.sylarel.internal.application.persistence.RemoteEntityListRequest
import net.sylarel.internal.application.persistence.RemoteNamedQueryRequest
import net.sylarel.internal.application.persistence.RemotePersistenceService
import net.sylarel.internal.application.persistence.RemoveAsyncFlowOperation
import net.sylarel.v5.application.services.persistence.NamedQueryFilter
import net.sylarel.v5.application.services.serialization.KryoSerializationService
import net.sylarel.v5.persistence.CordaPersistenceException
import net.sylarel.v5.serialization.SerializedBytes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class QueryCursorTest {
    data class Item(val id: Int, val kind: String)

    class EvenIdFilter : NamedQueryFilter {
        override fun filter(row: Any?) = (row as Item).id % 2 == 0
    }

    private val serialization = KryoSerializationService()
    private val persistence = InMemoryRemotePersistenceService(
        serialization, mapOf("Item.byKind" to { item, params -> (item as Item).kind == params["kind"] }))
    private val flows = LocalFlowEngine()
    private val timeout = Duration.ofSeconds(10)

    init {
        // Ids 0 to 24 are kind "a" and 25 to 29 are kind "b", so the cursor's query matches 25
        // items.
        val items = (0 until 30).map { Item(it, if (it < 25) "a" else "b") }
        persistence.persist(serialization.serialize(RemoteEntityListRequest(items)))
    }

    private fun cursor(queryName: String = "Item.byKind", filter: NamedQueryFilter? = null,
                       service: RemotePersistenceService = persistence) =
        QueryCursor<Item>(service, serialization, flows, queryName, mapOf("kind" to "a"), filter, null, 0, 0)

    /**
     * Delegation forwards every other member to the same service, so the wrapper sees the same
     * stored items; query answers first and then runs the action.
     */
    private fun afterEachQuery(action: () -> Unit) = object : RemotePersistenceService by persistence {
        override fun query(serializedRequest: SerializedBytes<RemoteNamedQueryRequest>) =
            persistence.query(serializedRequest).also { action() }
    }

    @Test
    fun `outside a flow rows are paged with contiguous positions until the last poll`() {
        val cursor = cursor()
        // 25 matches in pages of 10 give 10, 10 and 5 rows, and only the third page is the last.
        val polls = (1..3).map { cursor.poll(10, timeout) }
        assertEquals((0L until 25L).toList(), polls.flatMap { poll -> poll.positionedValues.map { it.position } })
        assertEquals((0 until 25).toList(), polls.flatMap { poll -> poll.positionedValues.map { it.value.id } })
        assertEquals(listOf(false, false, true), polls.map { it.isLastResult })
    }

    @Test
    fun `outside a flow a sub-second timeout waits for the rows`() {
        val slow = afterEachQuery { Thread.sleep(50) }
        // Each query sleeps 50 ms, which is well inside the 500 ms timeout, so the first 10 ids
        // are expected back.
        assertEquals((0 until 10).toList(), cursor(service = slow).poll(10, Duration.ofMillis(500)).positionedValues.map { it.value.id })
    }

    @Test
    fun `inside a flow rows come back through the async operation on the flow's thread`() {
        val queryThreads = mutableListOf<Thread>()
        val recording = afterEachQuery { queryThreads += Thread.currentThread() }
        val poll = flows.runFlow { cursor(service = recording).poll(10, timeout) }
        assertEquals((0 until 10).toList(), poll.positionedValues.map { it.value.id })
        // The flow engine runs the operation on the calling thread, and the query operation calls
        // the service before it returns a completed future, so exactly one query runs, on the test
        // thread.
        assertEquals(listOf(Thread.currentThread()), queryThreads)
    }

    @Test
    fun `a filter keeps positions contiguous while the offset skips the filtered rows`() {
        val cursor = cursor(filter = EvenIdFilter())
        val first = cursor.poll(10, timeout)
        val second = cursor.poll(10, timeout)
        assertEquals(listOf(0, 2, 4, 6, 8, 10, 12, 14, 16, 18), (first.positionedValues + second.positionedValues).map { it.value.id })
        // The first poll reads rows 0 to 9 and keeps the even ones; the second starts after those
        // 10 rows, not after the 5 kept, and yields 10 to 18, while the positions still run 0 to
        // 9.
        assertEquals((0L until 10L).toList(), (first.positionedValues + second.positionedValues).map { it.position })
    }

    @Test
    fun `zero maxCount ends the paging, a negative timeout is refused and a remote error is thrown`() {
        // A maxCount of 0 is expected to give an empty page that is also the last.
        val empty = cursor().poll(0, timeout)
        assertTrue(empty.isLastResult)
        assertTrue(empty.positionedValues.isEmpty())
        assertThrows(IllegalArgumentException::class.java) { cursor().poll(10, Duration.ofSeconds(-1)) }
        // The service answers an unknown name with a RemoteResponseError, which the cursor is
        // expected to throw as a CordaPersistenceException carrying that message.
        val error = assertThrows(CordaPersistenceException::class.java) { cursor(queryName = "Item.unknown").poll(10, timeout) }
        assertTrue(error.message!!.contains("Unknown named query 'Item.unknown'"), error.message)
    }

    @Test
    fun `a remove run in a flow takes the removed entities out of a later query`() {
        // These are new Item objects, removed by data class equality.
        val removal = RemoveAsyncFlowOperation(persistence, serialization.serialize(RemoteEntityListRequest(listOf(Item(0, "a"), Item(1, "a")))))
        @Suppress("UNCHECKED_CAST")
        val response = flows.runFlow {
            flows.getCurrentTopLevel()!!.suspend(FlowIORequest.ExecuteAsyncOperation(removal), false)
        } as SerializedBytes<RemoteCompletableResponse>
        assertNull(serialization.deserialize(response, RemoteCompletableResponse::class.java).remoteResponseError)
        // With items 0 and 1 gone, the first page starts at id 2.
        assertEquals((2 until 12).toList(), cursor().poll(10, timeout).positionedValues.map { it.value.id })
    }
}
