// Stand-in for the serialization engine's factory and custom serializer types. The engine, which
// would call toProxy and fromProxy while it writes and reads, is not rebuilt.
package net.sylarel.internal.serialization.amqp

interface SerializerFactory

class LocalSerializerFactory : SerializerFactory

abstract class CustomSerializer<T> {
    abstract class Proxy<T, P>(
        clazz: Class<T>,
        proxyClass: Class<P>,
        factory: LocalSerializerFactory
    ) : CustomSerializer<T>() {
        abstract fun toProxy(obj: T): P

        abstract fun fromProxy(proxy: P): T
    }
}
