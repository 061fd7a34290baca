/*
 * Defines the zone payloads, which address zones by single-byte indexes and carry HSBK colours.
 * They follow the same pattern as the other payloads: fields are read in order and written back in
 * the same order. StateMultiZone is the only one with a repeated field, and it always reads
 * exactly eight colours.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

/**
 * The layout is 1 + 1 + 8 + 4 + 1 = 15 bytes. The two indexes are written before the colour
 * because they are put inside the argument to color.addToByteBuffer.
 */
data class SetColorZones(var start_index: Byte, var end_index: Byte, var color: HSBK, var duration: Int, var apply: Byte) : LifxMessagePayload {
    override val _size = 15
    override val _type = 501
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get(), HSBK(buffer), buffer.getInt(), buffer.get())
    override fun addToByteBuffer(buffer: ByteBuffer) = color.addToByteBuffer(buffer.put(start_index).put(end_index)).putInt(duration).put(apply)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = SetColorZones(buffer) }
}

data class GetColorZones(var start_index: Byte, var end_index: Byte) : LifxMessagePayload {
    override val _size = 2
    override val _type = 502
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(start_index).put(end_index)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetColorZones(buffer) }
}

data class StateZone(var count: Byte, var index: Byte, var color: HSBK) : LifxMessagePayload {
    override val _size = 10
    override val _type = 503
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get(), HSBK(buffer))
    override fun addToByteBuffer(buffer: ByteBuffer) = color.addToByteBuffer(buffer.put(count).put(index))
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateZone(buffer) }
}

/**
 * Two index bytes plus 8 colours of 8 bytes each give 66 bytes. Parsing always builds an 8-element
 * array, but writing folds over whatever array is set, so it must hold 8 colours for the output to
 * match _size.
 */
data class StateMultiZone(var count: Byte, var index: Byte, var colors: Array<HSBK>) : LifxMessagePayload {
    override val _size = 66
    override val _type = 506
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get(), Array(8) { HSBK(buffer) })
    override fun addToByteBuffer(buffer: ByteBuffer) = colors.fold(buffer.put(count).put(index)) { b, c -> c.addToByteBuffer(b) }
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateMultiZone(buffer) }
}
