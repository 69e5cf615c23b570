package net.sylarel.internal.application.flows

import net.sylarel.internal.application.FlowIORequest

/**
 * The state machine of a running flow.
 */
interface FlowStateMachine {
    /**
     * Suspends the flow until [ioRequest] is done and returns its result.
     */
    fun suspend(ioRequest: FlowIORequest, maySkipCheckpoint: Boolean): Any?
}
