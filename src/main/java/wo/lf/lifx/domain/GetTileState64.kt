/*
 * Holds the six one-byte fields of a GetTileState64 message and converts them to and from a
 * ByteBuffer. The buffer constructor reads the fields in exactly the order addToByteBuffer writes
 * them, so a written instance parses back equal. The companion's parse is the entry
 * payloadFactories uses for this type.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class GetTileState64 : LifxMessagePayload {

    /**
     * Six one-byte fields make 6 bytes.
     */
    override val _size: Int = 6
    override val _type: Int = MessageType.GetTileState64.value.toInt()
    /**
     * Byte is signed in Kotlin, so a wire value above 127 is held and printed as negative; for
     * example, 200 becomes -56.
     */
    var tile_index: Byte
    var length: Byte
    var reserved: Byte
    var x: Byte
    var y: Byte
    var width: Byte

    constructor(tile_index:Byte, length:Byte, reserved:Byte, x:Byte, y:Byte, width:Byte) {
        this.tile_index = tile_index
        this.length = length
        this.reserved = reserved
        this.x = x
        this.y = y
        this.width = width
    }
    /**
     * Each get advances the position by one, six in all. If fewer than six bytes remain,
     * ByteBuffer throws BufferUnderflowException.
     */
    constructor(buffer: ByteBuffer) {
        this.tile_index = buffer.get()
        this.length = buffer.get()
        this.reserved = buffer.get()
        this.x = buffer.get()
        this.y = buffer.get()
        this.width = buffer.get()
    }

    /**
     * Returns the same buffer so calls can be chained. The buffer needs six bytes of room, or put
     * throws BufferOverflowException.
     */
    override fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer {
        buffer.put(this.tile_index)
        buffer.put(this.length)
        buffer.put(this.reserved)
        buffer.put(this.x)
        buffer.put(this.y)
        buffer.put(this.width)
        return buffer
    }


    override fun equals(other: Any?): Boolean {
        return if (other is GetTileState64) {
            this.tile_index == other.tile_index &&
            this.length == other.length &&
            this.reserved == other.reserved &&
            this.x == other.x &&
            this.y == other.y &&
            this.width == other.width
        } else {
            false
        }
    }

    override fun toString():String {
        return "GetTileState64 : tile_index:" + this.tile_index + ", length:" + this.length + ", reserved:" + this.reserved + ", x:" + this.x + ", y:" + this.y + ", width:" + this.width + ", "
    }



    companion object : LifxMessageDeserialzable {
        override fun parse(buffer:ByteBuffer) :LifxMessagePayload {
            return GetTileState64(buffer)
        }
    }
}
