/*
 * Exercises ByteUtil's conversions both ways: hex text, bit strings, single bits, XOR and additive
 * checks, a CRC-16 and big-endian packing of primitives. Negative values in the round trips cover
 * sign handling.
 */
package com.android.spc.game.evaluation.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ByteUtilTest {

    @Test
    public void crc16OfCheckStringIsD64E() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        // Without a separator the two CRC bytes come out as four uppercase hex digits.
        assertEquals("D64E", ByteUtil.toHexString(ByteUtil.crc16(data, data.length)));
    }

    @Test
    public void hexStringsBothWays() {
        // The separator follows every byte, including the last, which gives the trailing dash.
        assertEquals("01-AB-", ByteUtil.toHexString(new byte[]{1, (byte) 0xAB}, "-"));
        assertArrayEquals(new byte[]{1, (byte) 0xAB}, ByteUtil.hexToBytes("01ab"));
        // Odd-length text and empty text both give null rather than an exception. An empty array
        // to toHexString also gives null.
        assertNull(ByteUtil.hexToBytes("abc"));
        assertNull(ByteUtil.hexToBytes(""));
        assertNull(ByteUtil.toHexString(new byte[0]));
    }

    @Test
    public void bitsReadAndSet() {
        assertEquals("11111111", ByteUtil.byteToBinary((byte) -1));
        assertEquals(5, ByteUtil.binaryToByte("00000101"));
        // Bit 0 is the least significant: 0x05 is 00000101, so bit 0 is set and bit 1 is clear.
        assertTrue(ByteUtil.getBit((byte) 0x05, 0));
        assertFalse(ByteUtil.getBit((byte) 0x05, 1));
        assertEquals((byte) 0x80, ByteUtil.setBit((byte) 0, 7, true));
        assertEquals((byte) 0xFE, ByteUtil.setBit((byte) 0xFF, 0, false));
    }

    @Test
    public void xorAndSumChecks() {
        byte[] bytes = {0x0F, (byte) 0xF0, 0x01, 0x7F};
        assertEquals((byte) 0xFE, ByteUtil.xor((byte) 0x0F, (byte) 0xF0, (byte) 0x01));
        // Ranges end exclusively: xor over indices 1 and 2 is 0xF0 ^ 0x01 = 0xF1. Sum over 2 and 3
        // is 0x01 + 0x7F = 0x80. A sum that passes 0x7F wraps into the byte range as 0x80.
        assertEquals((byte) 0xF1, ByteUtil.xor(bytes, 1, 3));
        assertEquals((byte) 0x80, ByteUtil.sum((byte) 0x7F, (byte) 0x01));
        assertEquals((byte) 0x80, ByteUtil.sum(bytes, 2, 4));
    }

    @Test
    public void numbersThroughBigEndianBytes() {
        // The most significant byte comes first.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, ByteUtil.intToBytes(0x01020304));
        assertEquals(-123456, ByteUtil.bytesToInt(ByteUtil.intToBytes(-123456)));
        assertEquals((short) -2, ByteUtil.bytesToShort(ByteUtil.shortToBytes((short) -2)));
        assertEquals(-0x0102030405060708L, ByteUtil.bytesToLong(ByteUtil.longToBytes(-0x0102030405060708L)));
        assertEquals(-1.5f, ByteUtil.bytesToFloat(ByteUtil.floatToBytes(-1.5f)), 0f);
        assertEquals(-2.25, ByteUtil.bytesToDouble(ByteUtil.doubleToBytes(-2.25)), 0.0);
    }
}
