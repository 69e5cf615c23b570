/*
 * Pages through the results of a named query run by a remote persistence service, one batch per
 * poll. Each poll builds a request from the query name, parameters and the current exclusive
 * offset, and wraps it with the optional post-filter and post-processor name. It serializes the
 * request and sends it either by suspending the current top-level flow or, outside a flow, on a
 * background future bounded by the timeout. The response is deserialized, any remote error is
 * raised as an exception, and the results are wrapped with running positions. The offset and
 * result counter advance on each successful poll, so the next poll continues where the last one
 * stopped.
 */
package net.sylarel.impl.application.persistence

import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

import net.sylarel.internal.application.FlowIORequest
import net.sylarel.internal.application.flows.TopLevelFlow
import net.sylarel.internal.application.persistence.QueryAsyncFlowOperation
import net.sylarel.internal.application.persistence.RemoteNamedQueryRequest
import net.sylarel.internal.application.persistence.RemoteNamedQueryResponse
import net.sylarel.internal.application.persistence.RemotePersistenceService
import net.sylarel.internal.application.query.NamedQueryRequest
import net.sylarel.internal.application.query.NamedQueryResult
import net.sylarel.v5.application.services.persistence.NamedQueryFilter
import net.sylarel.v5.application.services.serialization.SerializationService
import net.sylarel.v5.base.annotations.CordaSerializable
import net.sylarel.v5.base.annotations.Suspendable
import net.sylarel.v5.base.stream.Cursor
import net.sylarel.v5.base.stream.Cursor.PollResult
import net.sylarel.v5.base.util.uncheckedCast
import net.sylarel.v5.persistence.CordaPersistenceException
import net.sylarel.v5.serialization.SerializedBytes

/**
 * The offset counts raw records consumed before filtering, while resultCounter numbers only
 * returned values, so the two drift apart once the post-filter drops records.
 */
@CordaSerializable
class QueryCursor<T> (private val remotePersistenceService: RemotePersistenceService,
                      private val serializationService: SerializationService,
                      private val topLevelFlow: TopLevelFlow,
                      private val queryName: String,
                      private val namedParams : Map<String, Any>,
                      private val postFilter: NamedQueryFilter?,
                      private val postProcessorName: String?,
                      private var currentOffsetPositionExclusive: Long,
                      private var resultCounter: Long) : Cursor<T> {

    @Suspendable
    override fun poll(maxCount: Int, awaitForResultTimeout: Duration): PollResult<T> {
        // A zero timeout passes this check; only negative durations are rejected, before any
        // remote call is made.
        if ( awaitForResultTimeout.isNegative ) {
            throw IllegalArgumentException("The poll timeout cannot be negative")
        }

        val namedQueryRequest = NamedQueryRequest(
                queryName = queryName,
                namedParameters = namedParams,
                startPositionExclusive = currentOffsetPositionExclusive,
                maxCount = maxCount)

        val namedQueryResult: NamedQueryResult = remoteFetchBatch(namedQueryRequest, awaitForResultTimeout)

        // The last-batch test uses the unfiltered count. With maxCount 10, ten raw records of
        // which three pass the filter is not last, but seven raw records is. A maxCount of 0
        // always ends the cursor.
        val isLastBatch = ( maxCount == 0 ) || ( namedQueryResult.resultCountBeforeFiltering < maxCount )

        // the offset advances by the number of original records, before filtering
        currentOffsetPositionExclusive += namedQueryResult.resultCountBeforeFiltering

        // The remaining-count estimate is always null here.
        return QueryPollResult(
                createPositionedValuesAndIncrementResultCounter(namedQueryResult.results),null,isLastBatch)
    }

    /**
     * Positions continue from resultCounter. With a counter of 5, three results get positions 5, 6
     * and 7, and the counter ends at 8.
     */
    private fun createPositionedValuesAndIncrementResultCounter(results : List<Any?>) : List<QueryPositionedValue<T>> {
        return results.map {
            QueryPositionedValue(value = uncheckedCast(it), position = (resultCounter++))
        }
    }

    @Suspendable
    private fun remoteFetchBatch(namedQueryRequest: NamedQueryRequest,
                                 awaitForResultTimeout: Duration) : NamedQueryResult {

        val remoteRequest = RemoteNamedQueryRequest(namedQueryRequest,postFilter,postProcessorName)
        val serializedRequest = serializationService.serialize(remoteRequest)
        val serializedResponse = asyncCallRemotePersistenceService(serializedRequest, awaitForResultTimeout)
        val response = serializationService.deserialize(serializedResponse, RemoteNamedQueryResponse::class.java)
        // This throws before poll advances the offset or the counter, so a failed poll leaves the
        // cursor at the same position.
        if ( response.remoteResponseError != null ) {
            throw CordaPersistenceException("Error from remote persistence: ${response.remoteResponseError.message}")
        } else {
            return response.namedQueryResult
        }
    }

    @Suspendable
    @Suppress("UNCHECKED_CAST")
    private fun asyncCallRemotePersistenceService(serializedRequest : SerializedBytes<RemoteNamedQueryRequest>,
                                                  awaitForResultTimeout: Duration) : SerializedBytes<RemoteNamedQueryResponse>  {

        val flowStateMachine = topLevelFlow.getCurrentTopLevel()

        // Inside a flow the timeout is not used. The flow suspends until the async operation
        // returns, and the result is cast without a check.
        return if ( flowStateMachine != null ) {
            flowStateMachine.suspend(FlowIORequest.ExecuteAsyncOperation(
                    QueryAsyncFlowOperation(remotePersistenceService,serializedRequest)
            ),false) as SerializedBytes<RemoteNamedQueryResponse>
        } else {
            // Outside a flow the call runs on the common pool and waits up to the timeout in
            // milliseconds, throwing TimeoutException when it expires.
            CompletableFuture.supplyAsync { remotePersistenceService.query(serializedRequest)}.get(awaitForResultTimeout.toMillis(), TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Each poll builds one of these from the positioned values and the last-batch flag.
     */
    data class QueryPollResult<T> (
            override val positionedValues: List<QueryPositionedValue<T>>,
            override val remainingElementsCountEstimate: Long?,
            override val isLastResult: Boolean ) : Cursor.PollResult<T>

    /**
     * The position is this value's index among all values returned by this cursor, counted after
     * filtering.
     */
    data class QueryPositionedValue<T> (override val value: T, override val position: Long) : Cursor.PollResult.PositionedValue<T>

}
