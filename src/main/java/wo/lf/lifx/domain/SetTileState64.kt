/*
 * Holds a SetTileState64 message and converts it to and from a ByteBuffer. The message has six
 * one-byte fields, a duration and a fixed block of 64 HSBK colors. Both directions handle the
 * fields in the same order, and each color is handed to HSBK's own buffer constructor and
 * addToByteBuffer.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class SetTileState64 : LifxMessagePayload {

    /**
     * 522 is 6 single bytes, plus 4 for duration, plus 512 for the 64 colors.
     */
    override val _size: Int = 522
    override val _type: Int = MessageType.SetTileState64.value.toInt()
    var tile_index: Byte
    var length: Byte
    var reserved: Byte
    var x: Byte
    var y: Byte
    var width: Byte
    /**
     * Read with getInt and written with putInt, so its bytes follow the buffer's byte order.
     */
    var duration: Int
    /**
     * The constructor keeps the given array itself rather than a copy, so later changes to the
     * caller's array also change this message.
     */
    var colors: Array<HSBK>

    constructor(tile_index:Byte, length:Byte, reserved:Byte, x:Byte, y:Byte, width:Byte, duration:Int, colors:Array<HSBK>) {
        this.tile_index = tile_index
        this.length = length
        this.reserved = reserved
        this.x = x
        this.y = y
        this.width = width
        this.duration = duration
        this.colors = colors
    }
    constructor(buffer: ByteBuffer) {
        this.tile_index = buffer.get()
        this.length = buffer.get()
        this.reserved = buffer.get()
        this.x = buffer.get()
        this.y = buffer.get()
        this.width = buffer.get()
        this.duration = buffer.getInt()
        // the payload always carries 64 colors
        this.colors = (0 until 64).map { HSBK(buffer) }.toTypedArray()
    }

    override fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer {
        buffer.put(this.tile_index)
        buffer.put(this.length)
        buffer.put(this.reserved)
        buffer.put(this.x)
        buffer.put(this.y)
        buffer.put(this.width)
        buffer.putInt(this.duration)
        // Any other size would write a different number of bytes than _size states. This check
        // only runs when JVM assertions are enabled.
        assert(colors.size == 64)
        this.colors.forEach { it.addToByteBuffer(buffer) }
        return buffer
    }


    /**
     * Colors are compared element by element with contentEquals, so equality depends on HSBK's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SetTileState64) {
            this.tile_index == other.tile_index &&
            this.length == other.length &&
            this.reserved == other.reserved &&
            this.x == other.x &&
            this.y == other.y &&
            this.width == other.width &&
            this.duration == other.duration &&
            this.colors contentEquals other.colors
        } else {
            false
        }
    }

    override fun toString():String {
        return "SetTileState64 : tile_index:" + this.tile_index + ", length:" + this.length + ", reserved:" + this.reserved + ", x:" + this.x + ", y:" + this.y + ", width:" + this.width + ", duration:" + this.duration + ", colors:" + this.colors.contentToString() + ", "
    }



    companion object : LifxMessageDeserialzable {
        override fun parse(buffer:ByteBuffer) :LifxMessagePayload {
            return SetTileState64(buffer)
        }
    }
}
