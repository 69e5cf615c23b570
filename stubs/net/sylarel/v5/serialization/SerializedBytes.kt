// Stand-in for the platform API's serialized form of a T.
package net.sylarel.v5.serialization

class SerializedBytes<T>(val bytes: ByteArray)
