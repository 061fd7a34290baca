/*
 * Defines the device-level payloads. Each class pairs a type code (_type) with a fixed byte length
 * (_size) and moves its fields between the object and a ByteBuffer in one fixed order. Requests
 * that carry no data extend EmptyPayload with only a code. The others are data classes: the
 * secondary constructor reads the fields in parameter order, and addToByteBuffer writes them back
 * in the same order. Each companion object implements LifxMessageDeserialzable, so the class name
 * itself can be passed as a parser. Neither direction sets byte order, so the caller's buffer
 * decides it, and the tests use little-endian.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

/**
 * Get requests carry no bytes, so parse ignores the buffer and leaves its position unchanged. The
 * code passed to EmptyPayload is all that the class contributes.
 */
class GetService : EmptyPayload(2) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetService() }
}

/**
 * _size must equal the bytes that the constructor reads and addToByteBuffer writes: a Byte and an
 * Int give 1 + 4 = 5. A caller that sizes the output buffer from _size gets a
 * BufferOverflowException if the two disagree.
 */
data class StateService(var service: Byte, var port: Int) : LifxMessagePayload {
    override val _size = 5
    override val _type = 3
    /**
     * Kotlin evaluates arguments left to right, so the fields are read in the order listed, and
     * reordering the parameters changes the wire layout. Each get advances the buffer, so
     * afterwards it is positioned just after this payload.
     */
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.getInt())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(service).putInt(port)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateService(buffer) }
}

class GetHostInfo : EmptyPayload(12) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetHostInfo() }
}

/**
 * A Float, two Ints and a Short give 4 + 4 + 4 + 2 = 14 bytes. StateWifiInfo uses the identical
 * layout under code 17.
 */
data class StateHostInfo(var signal: Float, var tx: Int, var rx: Int, var reserved: Short) : LifxMessagePayload {
    override val _size = 14
    override val _type = 13
    constructor(buffer: ByteBuffer) : this(buffer.getFloat(), buffer.getInt(), buffer.getInt(), buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putFloat(signal).putInt(tx).putInt(rx).putShort(reserved)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateHostInfo(buffer) }
}

class GetHostFirmware : EmptyPayload(14) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetHostFirmware() }
}

/**
 * Two Longs and an Int give 8 + 8 + 4 = 20 bytes. StateWifiFirmware uses the same layout under
 * code 19.
 */
data class StateHostFirmware(var build: Long, var reserved: Long, var version: Int) : LifxMessagePayload {
    override val _size = 20
    override val _type = 15
    constructor(buffer: ByteBuffer) : this(buffer.getLong(), buffer.getLong(), buffer.getInt())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putLong(build).putLong(reserved).putInt(version)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateHostFirmware(buffer) }
}

class GetWifiInfo : EmptyPayload(16) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetWifiInfo() }
}

data class StateWifiInfo(var signal: Float, var tx: Int, var rx: Int, var reserved: Short) : LifxMessagePayload {
    override val _size = 14
    override val _type = 17
    constructor(buffer: ByteBuffer) : this(buffer.getFloat(), buffer.getInt(), buffer.getInt(), buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putFloat(signal).putInt(tx).putInt(rx).putShort(reserved)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateWifiInfo(buffer) }
}

class GetWifiFirmware : EmptyPayload(18) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetWifiFirmware() }
}

data class StateWifiFirmware(var build: Long, var reserved: Long, var version: Int) : LifxMessagePayload {
    override val _size = 20
    override val _type = 19
    constructor(buffer: ByteBuffer) : this(buffer.getLong(), buffer.getLong(), buffer.getInt())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putLong(build).putLong(reserved).putInt(version)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateWifiFirmware(buffer) }
}

class GetPower : EmptyPayload(20) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetPower() }
}

/**
 * SetPower and StatePower share one 2-byte layout and differ only in _type (21 and 22), so the
 * type code, not the bytes, decides which one is meant.
 */
data class SetPower(var level: Short) : LifxMessagePayload {
    override val _size = 2
    override val _type = 21
    constructor(buffer: ByteBuffer) : this(buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putShort(level)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = SetPower(buffer) }
}

data class StatePower(var level: Short) : LifxMessagePayload {
    override val _size = 2
    override val _type = 22
    constructor(buffer: ByteBuffer) : this(buffer.getShort())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putShort(level)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StatePower(buffer) }
}

class GetLabel : EmptyPayload(23) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetLabel() }
}

data class SetLabel(var label: String) : LifxMessagePayload {
    /**
     * The label always occupies 32 bytes. getLabel reads all 32 and keeps the text before the
     * first NUL. putLabel pads a shorter UTF-8 encoding with NULs and drops any bytes past 32. For
     * example, "Kitchen" is written as 7 bytes followed by 25 NULs.
     */
    override val _size = 32
    override val _type = 24
    constructor(buffer: ByteBuffer) : this(buffer.getLabel())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putLabel(label)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = SetLabel(buffer) }
}

data class StateLabel(var label: String) : LifxMessagePayload {
    override val _size = 32
    override val _type = 25
    constructor(buffer: ByteBuffer) : this(buffer.getLabel())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putLabel(label)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateLabel(buffer) }
}

class GetVersion : EmptyPayload(32) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetVersion() }
}

data class StateVersion(var vendor: Int, var product: Int, var version: Int) : LifxMessagePayload {
    override val _size = 12
    override val _type = 33
    constructor(buffer: ByteBuffer) : this(buffer.getInt(), buffer.getInt(), buffer.getInt())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putInt(vendor).putInt(product).putInt(version)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateVersion(buffer) }
}

class GetInfo : EmptyPayload(34) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetInfo() }
}

data class StateInfo(var time: Long, var uptime: Long, var downtime: Long) : LifxMessagePayload {
    override val _size = 24
    override val _type = 35
    constructor(buffer: ByteBuffer) : this(buffer.getLong(), buffer.getLong(), buffer.getLong())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.putLong(time).putLong(uptime).putLong(downtime)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateInfo(buffer) }
}

class Acknowledgement : EmptyPayload(45) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = Acknowledgement() }
}

class GetLocation : EmptyPayload(48) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetLocation() }
}

/**
 * A 16-byte identifier, a 32-byte label and a Long give 16 + 32 + 8 = 56 bytes. location must hold
 * exactly 16 bytes, because put writes whatever length the array has while _size assumes 16.
 */
data class SetLocation(var location: ByteArray, var label: String, var updated_at: Long) : LifxMessagePayload {
    override val _size = 56
    override val _type = 49
    /**
     * The bulk get copies the bytes into a fresh 16-byte array, so the parsed object does not
     * share storage with the buffer.
     */
    constructor(buffer: ByteBuffer) : this(ByteArray(16).also { buffer.get(it) }, buffer.getLabel(), buffer.getLong())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(location).putLabel(label).putLong(updated_at)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = SetLocation(buffer) }
}

data class StateLocation(var location: ByteArray, var label: String, var updated_at: Long) : LifxMessagePayload {
    override val _size = 56
    override val _type = 50
    constructor(buffer: ByteBuffer) : this(ByteArray(16).also { buffer.get(it) }, buffer.getLabel(), buffer.getLong())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(location).putLabel(label).putLong(updated_at)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateLocation(buffer) }
}

class GetGroup : EmptyPayload(51) {
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = GetGroup() }
}

/**
 * Because this is a data class with a ByteArray property, equals and hashCode compare group by
 * reference. Two parses of identical bytes therefore do not compare equal. The same holds for the
 * location classes above.
 */
data class SetGroup(var group: ByteArray, var label: String, var updated_at: Long) : LifxMessagePayload {
    override val _size = 56
    override val _type = 52
    constructor(buffer: ByteBuffer) : this(ByteArray(16).also { buffer.get(it) }, buffer.getLabel(), buffer.getLong())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(group).putLabel(label).putLong(updated_at)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = SetGroup(buffer) }
}

data class StateGroup(var group: ByteArray, var label: String, var updated_at: Long) : LifxMessagePayload {
    override val _size = 56
    override val _type = 53
    constructor(buffer: ByteBuffer) : this(ByteArray(16).also { buffer.get(it) }, buffer.getLabel(), buffer.getLong())
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(group).putLabel(label).putLong(updated_at)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateGroup(buffer) }
}

/**
 * The 64 bytes are copied unchanged in both directions. payload must be exactly 64 bytes long for
 * the written length to match _size.
 */
data class EchoRequest(var payload: ByteArray) : LifxMessagePayload {
    override val _size = 64
    override val _type = 58
    constructor(buffer: ByteBuffer) : this(ByteArray(64).also { buffer.get(it) })
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(payload)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = EchoRequest(buffer) }
}

data class EchoResponse(var payload: ByteArray) : LifxMessagePayload {
    override val _size = 64
    override val _type = 59
    constructor(buffer: ByteBuffer) : this(ByteArray(64).also { buffer.get(it) })
    override fun addToByteBuffer(buffer: ByteBuffer) = buffer.put(payload)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = EchoResponse(buffer) }
}
