/*
 * Holds one colour as four Shorts, read and written as 8 bytes in hue, saturation, brightness,
 * kelvin order, in the buffer's byte order.
 */
package wo.lf.lifx.domain

import java.nio.ByteBuffer

data class HSBK(var hue: Short, var saturation: Short, var brightness: Short, var kelvin: Short) {
    constructor(buffer: ByteBuffer) : this(buffer.getShort(), buffer.getShort(), buffer.getShort(), buffer.getShort())
    fun addToByteBuffer(buffer: ByteBuffer): ByteBuffer = buffer.putShort(hue).putShort(saturation).putShort(brightness).putShort(kelvin)
}
