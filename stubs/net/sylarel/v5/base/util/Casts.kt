// Stand-in for the platform API's cast helper.
package net.sylarel.v5.base.util

@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(obj: Any?): T = obj as T
