/*
 * Defines the tile payloads. Tile is a 55-byte record that is not a payload on its own;
 * StateDeviceChain and StateTileState64 wrap fixed-size arrays of tiles or colours between
 * single-byte header fields. Arrays are parsed with Array(n) { ... }, whose initialiser runs in
 * index order, so element i is read from the i-th slot in the buffer.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

/**
 * The field widths add up to 55 bytes: four Shorts (8), two Floats (8), three Bytes (3), three
 * Ints (12), two Longs (16) and two Ints (8).
 */
data class Tile(var accel_meas_x: Short, var accel_meas_y: Short, var accel_meas_z: Short, var reserved: Short,
        var user_x: Float, var user_y: Float, var width: Byte, var height: Byte, var reserved_2: Byte,
        var device_version_vendor: Int, var device_version_product: Int, var device_version_version: Int,
        var firmware_build: Long, var reserved_3: Long, var firmware_version: Int, var reserved_4: Int) {
    constructor(buffer: ByteBuffer) : this(buffer.getShort(), buffer.getShort(), buffer.getShort(), buffer.getShort(),
        buffer.getFloat(), buffer.getFloat(), buffer.get(), buffer.get(), buffer.get(),
        buffer.getInt(), buffer.getInt(), buffer.getInt(), buffer.getLong(), buffer.getLong(), buffer.getInt(), buffer.getInt())
    fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer = buffer.putShort(accel_meas_x).putShort(accel_meas_y).putShort(accel_meas_z).putShort(reserved)
        .putFloat(user_x).putFloat(user_y).put(width).put(height).put(reserved_2)
        .putInt(device_version_vendor).putInt(device_version_product).putInt(device_version_version)
        .putLong(firmware_build).putLong(reserved_3).putInt(firmware_version).putInt(reserved_4)
}

/**
 * The size is 1 + 16 × 55 + 1 = 882 bytes. The fold writes the tiles between start_index and
 * total_count, and tile_devices must hold 16 entries for the written length to match _size.
 */
data class StateDeviceChain(var start_index: Byte, var tile_devices: Array<Tile>, var total_count: Byte) : LifxMessagePayload {
    override val _size = 882
    override val _type = 702
    constructor(buffer: ByteBuffer) : this(buffer.get(), Array(16) { Tile(buffer) }, buffer.get())
    override fun addToByteBuffer(buffer: ByteBuffer) = tile_devices.fold(buffer.put(start_index)) { b, t -> t.addToByteBuffer(b) }.put(total_count)
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateDeviceChain(buffer) }
}

/**
 * Five header bytes and 64 colours give 5 + 64 × 8 = 517 bytes.
 */
data class StateTileState64(var tile_index: Byte, var reserved: Byte, var x: Byte, var y: Byte, var width: Byte, var colors: Array<HSBK>) : LifxMessagePayload {
    override val _size = 517
    override val _type = 711
    constructor(buffer: ByteBuffer) : this(buffer.get(), buffer.get(), buffer.get(), buffer.get(), buffer.get(), Array(64) { HSBK(buffer) })
    override fun addToByteBuffer(buffer: ByteBuffer) = colors.fold(buffer.put(tile_index).put(reserved).put(x).put(y).put(width)) { b, c -> c.addToByteBuffer(b) }
    companion object : LifxMessageDeserialzable { override fun parse(buffer: ByteBuffer) = StateTileState64(buffer) }
}
