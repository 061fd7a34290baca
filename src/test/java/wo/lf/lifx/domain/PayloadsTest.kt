/*
 * Checks the payload codecs against raw bytes. The tests cover a parse-and-write round trip for
 * every message type, lookup by type code through payloadFactories, exact little-endian output for
 * one message, content equality of tile colour arrays, and an underflow on short input.
 */
package wo.lf.lifx.domain

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder.LITTLE_ENDIAN
import kotlin.test.*

class PayloadsTest {
    private fun buffer(vararg bytes: Int) = ByteBuffer.wrap(ByteArray(bytes.size) { bytes[it].toByte() }).order(LITTLE_ENDIAN)

    @Test
    fun everyTypeParsesItsSizeAndWritesTheSameBytesBack() {
        // Bytes 33 to 126 are printable ASCII with no NUL, so every 32-byte label keeps all 32
        // characters and re-encodes to the same bytes. The 1000 bytes are enough to cover
        // StateDeviceChain's 882.
        val bytes = ByteArray(1000) { (33 + it % 94).toByte() }
        for (type in MessageType.values()) {
            val buffer = ByteBuffer.wrap(bytes).order(LITTLE_ENDIAN)
            val payload = payloadFactories.getValue(type.value.toInt()).parse(buffer)
            assertEquals(type.value.toInt(), payload._type, type.name)
            assertEquals(payload._size, buffer.position(), type.name)
            val written = payload.addToByteBuffer(ByteBuffer.allocate(payload._size).order(LITTLE_ENDIAN))
            assertContentEquals(bytes.copyOf(payload._size), written.array(), type.name)
        }
    }

    @Test
    fun readsAReceivedPayloadByType() {
        // The bytes 0x7c, 0xdd read little-endian give 0xdd7c, which is 56700.
        assertEquals(StateService(1, 56700), payloadFactories[3]!!.parse(buffer(1, 0x7c, 0xdd, 0, 0)))
        // The seven letters are padded with NULs to 32 bytes, and getLabel cuts the NULs off.
        val label = buffer(*"Kitchen".map { it.code }.toIntArray().copyOf(32))
        assertEquals(StateLabel("Kitchen"), payloadFactories[25]!!.parse(label))
        assertNull(payloadFactories[4])
    }

    @Test
    fun writesAPayloadLittleEndian() {
        // The expected bytes are: reserved 0, hue as 34 12, saturation -1 as ff ff, brightness as
        // 00 01, kelvin 3500 = 0x0dac as ac 0d, and duration 1000 = 0x3e8 as e8 03 00 00.
        val written = LightSetColor(0, HSBK(0x1234, -1, 0x100, 3500), 1000).addToByteBuffer(buffer(*IntArray(13)))
        assertContentEquals(buffer(0, 0x34, 0x12, 0xff, 0xff, 0, 1, 0xac, 0x0d, 0xe8, 3, 0, 0).array(), written.array())
    }

    @Test
    fun tileStateRoundTripsAndComparesColours() {
        val colors = Array(64) { HSBK(it.toShort(), 1, 2, 3) }
        val message = SetTileState64(0, 1, 0, 0, 0, 8, 500, colors)
        // flip sets the limit to the written length and the position back to 0, so parse reads
        // from the start.
        val written = message.addToByteBuffer(buffer(*IntArray(522))).flip()
        assertEquals(message, SetTileState64.parse(written))
        assertNotEquals(message, SetTileState64(0, 1, 0, 0, 0, 8, 500, colors.copyOf().also { it[63] = HSBK(0, 0, 0, 0) }))
    }

    @Test
    fun shortTileRequestThrows() {
        assertFailsWith<BufferUnderflowException> { GetTileState64.parse(buffer(0, 1, 0, 0, 0)) }
    }
}
