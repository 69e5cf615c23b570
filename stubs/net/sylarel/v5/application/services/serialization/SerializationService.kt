// Stand-in for the platform's serialization service and its engine: KryoSerializationService hands
// the work on to Kryo.
package net.sylarel.v5.application.services.serialization

import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.io.Input
import com.esotericsoftware.kryo.io.Output
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy
import net.sylarel.v5.serialization.SerializedBytes
import org.objenesis.strategy.StdInstantiatorStrategy

interface SerializationService {
    fun <T : Any> serialize(obj: T): SerializedBytes<T>

    fun <T : Any> deserialize(serializedBytes: SerializedBytes<T>, clazz: Class<T>): T
}

class KryoSerializationService : SerializationService {
    // A Kryo instance is not thread-safe, so each thread gets its own.
    private val kryo = ThreadLocal.withInitial {
        Kryo().apply {
            isRegistrationRequired = false
            instantiatorStrategy = DefaultInstantiatorStrategy(StdInstantiatorStrategy())
        }
    }

    override fun <T : Any> serialize(obj: T): SerializedBytes<T> {
        val output = Output(256, -1)
        kryo.get().writeObject(output, obj)
        return SerializedBytes(output.toBytes())
    }

    override fun <T : Any> deserialize(serializedBytes: SerializedBytes<T>, clazz: Class<T>): T =
        kryo.get().readObject(Input(serializedBytes.bytes), clazz)
}
