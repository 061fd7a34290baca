package wo.lf.lifx.domain

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Parses a payload given as a type code and hex bytes, prints it, and writes it back as hex. */
fun main(args: Array<String>) {
    val type = args[0].toInt()
    val factory = payloadFactories[type] ?: return println("unknown message type $type")
    // With no hex argument the buffer is empty, so any type that reads bytes throws
    // BufferUnderflowException.
    val message = factory.parse(ByteBuffer.wrap(args.getOrElse(1) { "" }.hexToByteArray()).order(ByteOrder.LITTLE_ENDIAN))
    println(message)
    // The buffer is allocated at exactly _size, so array() holds just the payload.
    println(message.addToByteBuffer(ByteBuffer.allocate(message._size).order(ByteOrder.LITTLE_ENDIAN)).array().toHexString())
}
