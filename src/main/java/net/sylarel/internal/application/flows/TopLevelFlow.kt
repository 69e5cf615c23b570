package net.sylarel.internal.application.flows

/**
 * Gives access to the flow running on the current thread.
 */
interface TopLevelFlow {
    /**
     * The state machine of the current top-level flow, or null outside a flow.
     */
    fun getCurrentTopLevel(): FlowStateMachine?
}
