/*
 * Holds a SetUserPosition message (a tile index, a reserved short and two float coordinates) and
 * converts it to and from a ByteBuffer in that field order. Writing and then parsing gives back
 * the same field values.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class SetUserPosition : LifxMessagePayload {

    /**
     * 11 is a 1-byte index, 2 reserved bytes and two 4-byte floats.
     */
    override val _size: Int = 11
    override val _type: Int = MessageType.SetUserPosition.value.toInt()
    var tile_index: Byte
    var reserved: Short
    var user_x: Float
    var user_y: Float

    constructor(tile_index:Byte, reserved:Short, user_x:Float, user_y:Float) {
        this.tile_index = tile_index
        this.reserved = reserved
        this.user_x = user_x
        this.user_y = user_y
    }
    /**
     * The short and the floats are read in the buffer's byte order, which must match the order
     * used when the bytes were written.
     */
    constructor(buffer: ByteBuffer) {
        this.tile_index = buffer.get()
        this.reserved = buffer.getShort()
        this.user_x = buffer.getFloat()
        this.user_y = buffer.getFloat()
    }

    override fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer {
        buffer.put(this.tile_index)
        buffer.putShort(this.reserved)
        buffer.putFloat(this.user_x)
        buffer.putFloat(this.user_y)
        return buffer
    }


    /**
     * The floats compare by IEEE rules here, so a coordinate holding NaN makes an instance unequal
     * to itself, while 0.0 and -0.0 count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SetUserPosition) {
            this.tile_index == other.tile_index &&
            this.reserved == other.reserved &&
            this.user_x == other.user_x &&
            this.user_y == other.user_y
        } else {
            false
        }
    }

    override fun toString():String {
        return "SetUserPosition : tile_index:" + this.tile_index + ", reserved:" + this.reserved + ", user_x:" + this.user_x + ", user_y:" + this.user_y + ", "
    }



    companion object : LifxMessageDeserialzable {
        override fun parse(buffer:ByteBuffer) :LifxMessagePayload {
            return SetUserPosition(buffer)
        }
    }
}
