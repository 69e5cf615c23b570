// Stand-in for the platform API's cursor types: the members that QueryCursor implements.
package net.sylarel.v5.base.stream

import java.time.Duration

interface Cursor<T> {
    fun poll(maxCount: Int, awaitForResultTimeout: Duration): PollResult<T>

    interface PollResult<T> {
        val positionedValues: List<PositionedValue<T>>
        val remainingElementsCountEstimate: Long?
        val isLastResult: Boolean

        interface PositionedValue<T> {
            val value: T
            val position: Long
        }
    }
}
