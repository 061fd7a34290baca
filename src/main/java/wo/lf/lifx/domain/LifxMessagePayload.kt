package wo.lf.lifx.domain

import java.nio.ByteBuffer

/**
 * _size must equal the bytes that addToByteBuffer writes and parse reads.
 */
interface LifxMessagePayload {
    val _size: Int
    val _type: Int
    /**
     * Returns the buffer so writes can be chained.
     */
    fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer
}

interface LifxMessageDeserialzable {
    fun parse(buffer: ByteBuffer): LifxMessagePayload
}

/** The messages with no payload bytes: any two of the same class are equal. */
open class EmptyPayload(override val _type: Int) : LifxMessagePayload {
    override val _size = 0
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer
    override fun equals(other: Any?) = other?.javaClass == javaClass
    override fun toString() = javaClass.simpleName + " : "
}

/** A label: 32 bytes of UTF-8, padded with NUL bytes. */
internal fun ByteBuffer.getLabel() = String(ByteArray(32).also { get(it) }).substringBefore('\u0000')

/**
 * copyOf(32) cuts longer UTF-8 labels at byte 32, which can split a multi-byte character, and pads
 * shorter ones with NUL.
 */
internal fun ByteBuffer.putLabel(label: String) = put(label.toByteArray().copyOf(32))
