package net.sylarel.internal.application

/**
 * A request that a flow hands to its state machine when it suspends.
 */
sealed interface FlowIORequest {
    /**
     * Runs [operation] and resumes the flow with the value its future completes with.
     */
    data class ExecuteAsyncOperation<R>(val operation: FlowAsyncOperation<R>) : FlowIORequest
}
