// Stand-in for the flow engine: runs a block as a top-level flow on the calling thread, and runs
// each async operation that the flow suspends on by waiting for its future.
package net.sylarel.internal.application.flows

import java.util.UUID
import net.sylarel.internal.application.FlowIORequest

class LocalFlowEngine : TopLevelFlow {
    private val current = ThreadLocal<FlowStateMachine?>()

    override fun getCurrentTopLevel(): FlowStateMachine? = current.get()

    fun <R> runFlow(block: () -> R): R {
        current.set(object : FlowStateMachine {
            override fun suspend(ioRequest: FlowIORequest, maySkipCheckpoint: Boolean): Any? = when (ioRequest) {
                is FlowIORequest.ExecuteAsyncOperation<*> -> ioRequest.operation.execute(UUID.randomUUID().toString()).get()
            }
        })
        try {
            return block()
        } finally {
            current.remove()
        }
    }
}
