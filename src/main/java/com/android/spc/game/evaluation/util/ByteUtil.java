/*
 * Converts between bytes and their binary or hex text, and between big-endian byte arrays and
 * short, int, long, float and double values. It also computes XOR, sum and CRC checksums over
 * bytes. Bit index 0 is the least significant bit in both getBit and setBit.
 */
package com.android.spc.game.evaluation.util;

import android.text.TextUtils;

/**
 * 字节工具类
 */
public final class ByteUtil {

    /**
     * 获取byte指定索引上的值
     *
     * @param num 目标字节
     * @param idx 指定索引（0~7）
     */
    public static boolean getBit(byte num, int idx) {
        // Index 0 reads the last character of the padded string, which is the lowest bit. For 0x05
        // ("00000101"), idx 0 and idx 2 are true and idx 1 is false. An idx outside 0–7 throws.
        return byteToBinary(num).charAt(7 - idx) == '1';
    }

    public static String byteToBinary(byte num) {
        // Masking with 0xFF reads the byte as unsigned, so -1 becomes 255 ("11111111") and not a
        // 32-bit negative string. 5 gives "101", which the loop pads to "00000101".
        String str = Integer.toBinaryString(num & 0xFF);
        int len = str.length();
        if (len < 8) {
            for (int i = 0; i < 8 - len; i++) {
                str = "0" + str;
            }
        }
        return str;
    }

    public static String byteToHex(byte num) {
        String str = Integer.toHexString(num & 0xFF);
        if (str.length() < 2) {
            //在前面补0
            str = "0" + str;
        }
        return str.toUpperCase();
    }

    /**
     * 二进制字符串转换为字节
     */
    public static byte binaryToByte(String bin) {
        // The int result is cast to byte, so "11111111" parses to 255 and returns -1. Longer input
        // keeps only its low eight bits.
        return (byte) Integer.parseInt(bin, 2);
    }

    public static byte hexToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    public static byte xor(byte... bytes) {
        byte result = 0;
        for (byte b : bytes) {
            result ^= b;
        }
        return result;
    }

    public static byte xor(byte[] bytes, int begin, int end) {
        byte result = 0;
        for (int i = begin; i < end; i++) {
            result ^= bytes[i];
        }
        return result;
    }

    public static byte sum(byte... bytes) {
        byte result = 0;
        for (byte b : bytes) {
            // Byte addition wraps modulo 256, so 100 + 100 yields -56.
            result += b;
        }
        return result;
    }

    public static byte sum(byte[] bytes, int begin, int end) {
        byte result = 0;
        for (int i = begin; i < end; i++) {
            result += bytes[i];
        }
        return result;
    }

    public static byte[] intToBytes(int num) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((num >> 24) & 0xFF);
        bytes[1] = (byte) ((num >> 16) & 0xFF);
        bytes[2] = (byte) ((num >> 8) & 0xFF);
        bytes[3] = (byte) (num & 0xFF);
        return bytes;
    }

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        int movByte = 0;
        for (int i = 0; i < 4; i++) {
            movByte = 8 * (3 - i);
            // Reads exactly the first four bytes, the first one as most significant, and throws on
            // a shorter array. The shifted bytes never overlap, so += acts as OR: {1,2,3,4} gives
            // 0x01020304.
            value += ((bytes[i] & 0xFF) << movByte);
        }
        return value;
    }

    public static byte[] shortToBytes(short num) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((num >> 8) & 0xFF);
        bytes[1] = (byte) (num & 0xFF);
        return bytes;
    }

    public static short bytesToShort(byte[] bytes) {
        short value = 0;
        int movByte = 0;
        for (int i = 0; i < 2; i++) {
            movByte = 8 * (1 - i);
            // The compound assignment narrows to short at each step: {0xFF, 0xFE} gives -256 and
            // then -2, which matches shortToBytes(-2).
            value += ((bytes[i] & 0xFF) << movByte);
        }
        return value;
    }

    public static byte[] longToBytes(long num) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) ((num >> 56) & 0xFF);
        bytes[1] = (byte) ((num >> 48) & 0xFF);
        bytes[2] = (byte) ((num >> 40) & 0xFF);
        bytes[3] = (byte) ((num >> 32) & 0xFF);
        bytes[4] = (byte) ((num >> 24) & 0xFF);
        bytes[5] = (byte) ((num >> 16) & 0xFF);
        bytes[6] = (byte) ((num >> 8) & 0xFF);
        bytes[7] = (byte) (num & 0xFF);
        return bytes;
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        int movByte = 0;
        for (int i = 0; i < 8; i++) {
            movByte = 8 * (7 - i);
            // The cast to long comes before the shift because an int shifted by 56 would only move
            // by 24.
            value += ((long) (bytes[i] & 0xFF) << movByte);
        }
        return value;
    }

    public static byte[] floatToBytes(float num) {
        return intToBytes(Float.floatToIntBits(num));
    }

    public static float bytesToFloat(byte[] bytes) {
        return Float.intBitsToFloat(bytesToInt(bytes));
    }

    public static byte[] doubleToBytes(double num) {
        // Uses the raw bits, so NaN values are not collapsed to the single canonical pattern that
        // doubleToLongBits would give.
        return longToBytes(Double.doubleToRawLongBits(num));
    }

    public static double bytesToDouble(byte[] bytes) {
        return Double.longBitsToDouble(bytesToLong(bytes));
    }

    public static String toHexString(byte[] bytes) {
        return toHexString(bytes, "");
    }

    public static String toHexString(byte[] bytes, String split) {
        // Null or empty input yields null, not an empty string. Otherwise split follows every
        // byte, the last one included, so {0x01, 0xAB} with " " gives "01 AB ".
        if (isEmpty(bytes)) {
            return null;
        }
        StringBuilder content = new StringBuilder();
        for (byte b : bytes) {
            content.append(byteToHex(b));
            content.append(split);
        }
        return content.toString();
    }

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * 十六进制字符串转换为字节
     */
    public static byte[] hexToBytes(String hexString) {

        if (TextUtils.isEmpty(hexString))
            return null;

        int len = hexString.length();

        // Odd lengths return null, since each byte needs two characters.
        if (len % 2 != 0)
            return null;

        int res = len / 2;

        byte[] buff = new byte[res];
        String temp;
        for (int i = 0; i < res; i++) {
            // Each pair is parsed on its own: "0aFF" gives {0x0A, -1}. A non-hex pair throws
            // NumberFormatException.
            temp = hexString.substring(i * 2, i * 2 + 2);
            buff[i] = hexToByte(temp);
        }
        return buff;
    }

    /**
     * Computes a 16-bit CRC over bytes[0..len), most significant bit first, with start value
     * 0xFFFF and polynomial 0x1021, then inverts it. Returns the high byte first. len must not
     * exceed the array length.
     */
    public static byte[] crc16(byte[] bytes, int len) {
        int crc = 0x0000ffff;
        int poly = 0x00001021;
        byte ca;
        boolean chkBit;
        byte[] crc16 = new byte[2];

        for (int i = 0; i < len; i++) {
            ca = bytes[i];
            for (int j = 0; j < 8; j++) {
                // (crc & 0x8000) >> 8 moves the CRC's top bit to 0x80 so it can be compared with
                // the data byte's top bit. The polynomial is XORed in only when the two bits
                // differ.
                chkBit = ((crc & 0x00008000) >> 8 ^ (ca & 0x80)) != 0;
                crc <<= 1;
                ca <<= 1;
                if (chkBit) {
                    crc ^= poly;
                }
            }
        }
        crc = ~crc;
        crc16[0] = (byte) (crc >>> 8 & 0x000000ff);
        crc16[1] = (byte) (crc & 0x000000ff);
        return crc16;
    }

    /**
     * 设置指定索引上的值
     *
     * @param num   目标字节
     * @param idx   指定索引（0~7）
     * @param value 设置的值
     */
    public static byte setBit(byte num, int idx, boolean value) {
        int bitValue = 0x00000001 << idx;
        if (value) {
            num = (byte) (num | bitValue);
        } else {
            // The inverted mask has every bit set except idx, so the AND clears only that bit.
            bitValue = ~bitValue;
            num = (byte) (num & bitValue);
        }
        return num;
    }
}
