/*
 * Defines the light payloads with the same pattern as the device messages: each class has a fixed
 * _type and _size, the secondary constructor reads fields in parameter order, and addToByteBuffer
 * writes them back in that order. Several of these payloads embed an HSBK, whose 8 bytes are
 * handled by HSBK's own constructor and addToByteBuffer. Because of this, the colour's position in
 * the record is set by how the surrounding calls are nested, not by where the colour is named in
 * the expression.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class LightGet : EmptyPayload(101) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightGet() }
}

data class LightSetColor(var reserved: Byte, var color: HSBK, var duration: Int) : LifxMessagePayload {
    override val _size = 13
    override val _type = 102
    constructor(buffer: ByteBuffer) : this(buffer.get(), HSBK(buffer), buffer.getInt())
    /**
     * The nesting sets the write order. buffer.put(reserved) runs first as the argument, HSBK then
     * writes its 8 bytes and returns the same buffer, and duration follows. The total is 1 + 8 + 4
     * = 13 bytes.
     */
    override fun addToByteBuffer(buffer: ByteBuffer) = color.addToByteBuffer(buffer.put(reserved)).putInt(duration)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightSetColor(buffer) }
}

/**
 * The layout is 1 + 1 + 8 + 4 + 4 + 2 + 1 = 21 bytes, with the colour after the two single bytes.
 */
data class LightSetWaveform(var reserved: Byte, var transient: Byte, var color: HSBK, var period: Int, var cycles: Float, var skew_ratio: Short, var waveform: Byte) : LifxMessagePayload {
    override val _size = 21
    override val _type = 103
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get(), HSBK(buffer), buffer.getInt(), buffer.getFloat(), buffer.getShort(), buffer.get())
    override fun addToByteBuffer(buffer: ByteBuffer) = color.addToByteBuffer(buffer.put(reserved).put(transient)).putInt(period).putFloat(cycles).putShort(skew_ratio).put(waveform)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightSetWaveform(buffer) }
}

/**
 * A colour, two Shorts, a 32-byte label and a Long give 8 + 2 + 2 + 32 + 8 = 52 bytes. The label
 * follows the 32-byte NUL-padded rule of getLabel and putLabel.
 */
data class LightState(var color: HSBK, var reserved: Short, var power: Short, var label: String, var reserved_2: Long) : LifxMessagePayload {
    override val _size = 52
    override val _type = 107
    constructor(buffer: ByteBuffer) : this(HSBK(buffer), buffer.getShort(), buffer.getShort(), buffer.getLabel(), buffer.getLong())
    override fun addToByteBuffer(buffer: ByteBuffer) = color.addToByteBuffer(buffer).putShort(reserved).putShort(power).putLabel(label).putLong(reserved_2)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightState(buffer) }
}

class LightGetPower : EmptyPayload(116) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightGetPower() }
}

/**
 * A Short and an Int give 2 + 4 = 6 bytes. Unlike SetPower, this message also carries a duration.
 */
data class LightSetPower(var level: Short, var duration: Int) : LifxMessagePayload {
    override val _size = 6
    override val _type = 117
    constructor(buffer: ByteBuffer) : this(buffer.getShort(), buffer.getInt())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putShort(level).putInt(duration)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightSetPower(buffer) }
}

data class LightStatePower(var level: Short) : LifxMessagePayload {
    override val _size = 2
    override val _type = 118
    constructor(buffer: ByteBuffer) : this(buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putShort(level)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightStatePower(buffer) }
}

data class LightSetWaveformOptional(var reserved: Byte, var transient: Byte, var color: HSBK, var period: Int, var cycles: Float, var skew_ratio: Short, var waveform: Byte,
        var set_hue: Byte, var set_saturation: Byte, var set_brightness: Byte, var set_kelvin: Byte) : LifxMessagePayload {
    /**
     * The first 21 bytes match LightSetWaveform, followed by four single-byte set_ fields, for 21
     * + 4 = 25. The write chain must keep these four after waveform to match the constructor's
     * read order.
     */
    override val _size = 25
    override val _type = 119
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get(), HSBK(buffer), buffer.getInt(), buffer.getFloat(), buffer.getShort(), buffer.get(),
        buffer.get(), buffer.get(), buffer.get(), buffer.get())
    override fun addToByteBuffer(buffer: ByteBuffer) = color.addToByteBuffer(buffer.put(reserved).put(transient)).putInt(period).putFloat(cycles).putShort(skew_ratio).put(waveform)
        .put(set_hue).put(set_saturation).put(set_brightness).put(set_kelvin)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = LightSetWaveformOptional(buffer) }
}

class GetInfrared : EmptyPayload(120) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetInfrared() }
}

data class StateInfrared(var brightness: Short) : LifxMessagePayload {
    override val _size = 2
    override val _type = 121
    constructor(buffer: ByteBuffer) : this(buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putShort(brightness)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateInfrared(buffer) }
}

/**
 * SetInfrared and StateInfrared share one 2-byte layout, and only _type tells them apart. Here the
 * State code (121) is lower than the Set code (122).
 */
data class SetInfrared(var brightness: Short) : LifxMessagePayload {
    override val _size = 2
    override val _type = 122
    constructor(buffer: ByteBuffer) : this(buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putShort(brightness)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = SetInfrared(buffer) }
}
