/*
 * Represents a GetDeviceChain message, which carries no payload: serializing and parsing move no
 * bytes, and any two instances compare equal.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

class GetDeviceChain : LifxMessagePayload {

    /**
     * This message has no payload bytes: nothing is read or written.
     */
    override val _size: Int = 0
    override val _type: Int = MessageType.GetDeviceChain.value.toInt()

    constructor()
    /**
     * Reads nothing, so the buffer's position stays where it was.
     */
    constructor(buffer: ByteBuffer)

    override fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer {
        return buffer
    }


    override fun equals(other: Any?): Boolean {
        return other is GetDeviceChain
    }

    override fun toString():String {
        return "GetDeviceChain : "
    }



    companion object : LifxMessageDeserialzable {
        override fun parse(buffer:ByteBuffer) :LifxMessagePayload {
            return GetDeviceChain(buffer)
        }
    }
}
