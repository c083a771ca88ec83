/*
 * Converts between byte arrays and Base64 text using two lookup tables that the static initializer
 * builds once. decode strips spaces, tabs, CR and LF and requires a multiple of four characters.
 * It decodes every quad but the last in a loop, then handles the final quad on its own so it can
 * accept one or two trailing pads. Every rejected input returns null instead of throwing. encode
 * works on three-byte groups and pads a short final group. RsaSigner decodes its key with this
 * class and encodes the signature.
 */
package com.garnoza.nest.util;

// Standard Base64 (RFC 4648 alphabet, '=' padding) encoder and decoder.
final class Base64Codec
{

    /**
     * Maps each ASCII code from 0 to 127 to its 6-bit value, or to -1 for characters outside the
     * alphabet. It is indexed directly by char, so the char must first be checked to be below 128.
     */
    private static byte DECODE_TABLE[];
    /**
     * Maps each 6-bit value from 0 to 63 back to its alphabet character. encode only indexes it
     * with values that have been shifted or masked into that range.
     */
    private static char ENCODE_TABLE[];
    /**
     * Code 61 is '='. encode writes it once for each byte missing from the last group, and isPad
     * recognises it.
     */
    private static char PAD_CHAR = 61;

    public Base64Codec()
    {
    }

    /**
     * A char qualifies only if it is below 128, which keeps the table index in range, and its
     * table entry is not -1. '=' fails this test, which is how a pad inside a non-final quad gets
     * rejected.
     */
    private static boolean isBase64Char(char c)
    {
        boolean valid;
        if (c < '\200' && DECODE_TABLE[c] != -1)
            valid = true;
        else
            valid = false;
        return valid;
    }

    /**
     * Used only on the last two characters of the final quad, where padding is allowed.
     */
    private static boolean isPad(char c)
    {
        boolean pad;
        if (c == PAD_CHAR)
            pad = true;
        else
            pad = false;
        return pad;
    }

    /**
     * Returns null for null input, a length not divisible by four after whitespace is removed, any
     * character outside the alphabet, a pad outside the final two positions, or nonzero leftover
     * bits before padding. Empty or all-whitespace input yields an empty array.
     */
    public static byte[] decode(String encoded)
    {
        int outIndex = 0;
        byte result[];
label0:
        {
            if (encoded == null)
            {
                result = null;
            } else
            {
                char chars[] = encoded.toCharArray();
                int length;
                if (chars == null)
                {
                    length = 0;
                } else
                {
                    // Strip whitespace in place
                    length = 0;
                    char source[] = chars;
                    int sourceLength = source.length;
                    int k = 0;
                    // length is the write index and k is the read index. Because length never
                    // passes k, no unread char is overwritten. For example, "QU J=" compacts to
                    // "QUJ=" with length 4, and chars beyond length are ignored afterwards.
                    while (k < sourceLength)
                    {
                        char c = source[k];
                        boolean whitespace;
                        if (c == ' ' || c == '\r' || c == '\n' || c == '\t')
                            whitespace = true;
                        else
                            whitespace = false;
                        if (!whitespace)
                        {
                            int next = length + 1;
                            chars[length] = chars[k];
                            length = next;
                        }
                        k++;
                    }
                }
                // Padded input such as "QQ==" passes this check, while the unpadded "QQ" returns
                // null.
                if (length % 4 != 0)
                {
                    result = null;
                } else
                {
                    int quads = length / 4;
                    // Empty or all-whitespace input arrives here with zero quads.
                    if (quads == 0)
                    {
                        result = new byte[0];
                    } else
                    {
                        // Sized for three bytes per quad. If the last quad is padded, this array
                        // is replaced below by a shorter copy.
                        result = new byte[quads * 3];
                        int quad = 0;
                        int inIndex = 0;
                        // Covers every quad except the last. A pad found here fails isBase64Char,
                        // so the whole decode returns null.
                        while (quad < quads - 1) 
                        {
                            int pos1 = inIndex + 1;
                            char ch1 = chars[inIndex];
                            if (!isBase64Char(ch1))
                            {
                                result = null;
                                break label0;
                            }
                            int pos2 = pos1 + 1;
                            char ch2 = chars[pos1];
                            if (!isBase64Char(ch2))
                            {
                                result = null;
                                break label0;
                            }
                            int pos3 = pos2 + 1;
                            char ch3 = chars[pos2];
                            if (!isBase64Char(ch3))
                            {
                                result = null;
                                break label0;
                            }
                            int pos4 = pos3 + 1;
                            char ch4 = chars[pos3];
                            if (!isBase64Char(ch4))
                            {
                                result = null;
                                break label0;
                            }
                            byte b1 = DECODE_TABLE[ch1];
                            byte b2 = DECODE_TABLE[ch2];
                            byte b3 = DECODE_TABLE[ch3];
                            byte b4 = DECODE_TABLE[ch4];
                            int out2 = outIndex + 1;
                            // Reassembles 24 bits into three bytes. The first byte is b1's six
                            // bits plus b2's top two; the second is b2's low four plus b3's top
                            // four; the third is b3's low two plus b4. Table values are 0-63 and
                            // never negative, so >> needs no masking. For example, "TWFu" gives
                            // 19,22,5,46, which produce the bytes 77,97,110.
                            result[outIndex] = (byte)(b1 << 2 | b2 >> 4);
                            int out3 = out2 + 1;
                            result[out2] = (byte)((0xf & b2) << 4 | (b3 >> 2 & 0xf));
                            outIndex = out3 + 1;
                            // b3 << 6 can exceed 255; the byte cast drops the extra high bits. In
                            // the example above, 320|46 is 366, which becomes 110.
                            result[out3] = (byte)(b3 << 6 | b4);
                            quad++;
                            inIndex = pos4;
                        }
                        // Last quad may carry padding
                        int pos1 = inIndex + 1;
                        // The first two characters of the final quad must always be alphabet
                        // characters. The last two decide between no padding, two pads or one pad.
                        char ch1 = chars[inIndex];
                        if (!isBase64Char(ch1))
                        {
                            result = null;
                        } else
                        {
                            int pos2 = pos1 + 1;
                            char ch2 = chars[pos1];
                            if (!isBase64Char(ch2))
                            {
                                result = null;
                            } else
                            {
                                byte b1 = DECODE_TABLE[ch1];
                                byte b2 = DECODE_TABLE[ch2];
                                char ch3 = chars[pos2];
                                char ch4 = chars[pos2 + 1];
                                // With no padding, all three bytes are written using the loop's
                                // arithmetic, and the full-size array is kept.
                                if (isBase64Char(ch3) && isBase64Char(ch4))
                                {
                                    byte b3 = DECODE_TABLE[ch3];
                                    byte b4 = DECODE_TABLE[ch4];
                                    int out2 = outIndex + 1;
                                    result[outIndex] = (byte)(b1 << 2 | b2 >> 4);
                                    result[out2] = (byte)((0xf & b2) << 4 | b3 >> 2 & 0xf);
                                    result[out2 + 1] = (byte)(b4 | b3 << 6);
                                } else
                                if (isPad(ch3) && isPad(ch4))
                                {
                                    // Two pads encode one byte, so the low four bits of b2 would
                                    // be discarded; they must be zero or the input is rejected.
                                    // For "QQ==", b1 and b2 are both 16, the low bits are 0, and
                                    // the output is the single byte 65.
                                    if ((0xf & b2) != 0)
                                    {
                                        result = null;
                                    } else
                                    {
                                        // At this point outIndex equals quad*3, so the copy keeps
                                        // every earlier byte and the new byte goes right after
                                        // them.
                                        byte trimmed[] = new byte[1 + quad * 3];
                                        System.arraycopy(result, 0, trimmed, 0, quad * 3);
                                        trimmed[outIndex] = (byte)(b1 << 2 | b2 >> 4);
                                        result = trimmed;
                                    }
                                } else
                                if (isBase64Char(ch3) && isPad(ch4))
                                {
                                    byte b3 = DECODE_TABLE[ch3];
                                    // One pad encodes two bytes, leaving b3's low two bits unused,
                                    // so they must be zero. For "QUI=", b3 is 8, which passes, and
                                    // the output is 65,66.
                                    if ((b3 & 3) != 0)
                                    {
                                        result = null;
                                    } else
                                    {
                                        byte trimmed[] = new byte[quad * 3 + 2];
                                        System.arraycopy(result, 0, trimmed, 0, quad * 3);
                                        trimmed[outIndex] = (byte)(b1 << 2 | b2 >> 4);
                                        trimmed[outIndex + 1] = (byte)((0xf & b2) << 4 | b3 >> 2 & 0xf);
                                        result = trimmed;
                                    }
                                } else
                                {
                                    // Any other pattern returns null, for example a pad followed
                                    // by a data character as in "QQ=A".
                                    result = null;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns null for null input and "" for an empty array. Otherwise each started three-byte
     * group becomes four characters; for example, 4 bytes need 8 characters.
     */
    public static String encode(byte data[])
    {
        int inIndex = 0;
        String encoded;
        if (data == null)
        {
            encoded = null;
        } else
        {
            int bitCount = data.length * 8;
            if (bitCount == 0)
            {
                encoded = "";
            } else
            {
                // Counts in bits, so remainder is 0, 8 or 16. That tells whether the last group is
                // full or holds one or two leftover bytes.
                int remainder = bitCount % 24;
                int groups = bitCount / 24;
                char out[];
                if (remainder != 0)
                    out = new char[4 * (groups + 1)];
                else
                    out = new char[groups * 4];
                int group = 0;
                int outIndex = 0;
                // Each full group splits its 24 bits into four 6-bit indexes: the top six bits of
                // the first byte; the first byte's low two with the second's top four; the
                // second's low four with the third's top two; and the third's low six.
                while (group < groups) 
                {
                    int pos2 = inIndex + 1;
                    byte first = data[inIndex];
                    int pos3 = pos2 + 1;
                    byte second = data[pos2];
                    inIndex = pos3 + 1;
                    byte third = data[pos3];
                    byte secondLow = (byte)(second & 0xf);
                    byte firstLow = (byte)(first & 3);
                    // Shift right without sign extension
                    byte firstHigh;
                    // Java bytes are signed, so >> on a negative byte shifts copies of the sign
                    // bit in. XOR with 0xc0 clears the two copied ones; for example, 0xFF >> 2
                    // becomes 63 instead of -1. The same step uses 0xf0 for a 4-bit shift and 0xfc
                    // for a 6-bit shift.
                    if ((first & 0xffffff80) == 0)
                        firstHigh = (byte)(first >> 2);
                    else
                        firstHigh = (byte)(0xc0 ^ first >> 2);
                    byte secondHigh;
                    if ((second & 0xffffff80) == 0)
                        secondHigh = (byte)(second >> 4);
                    else
                        secondHigh = (byte)(0xf0 ^ second >> 4);
                    byte thirdHigh;
                    if ((third & 0xffffff80) == 0)
                        thirdHigh = (byte)(third >> 6);
                    else
                        thirdHigh = (byte)(0xfc ^ third >> 6);
                    int out2 = outIndex + 1;
                    out[outIndex] = ENCODE_TABLE[firstHigh];
                    int out3 = out2 + 1;
                    out[out2] = ENCODE_TABLE[secondHigh | firstLow << 4];
                    int out4 = out3 + 1;
                    out[out3] = ENCODE_TABLE[thirdHigh | secondLow << 2];
                    // Masking with 0x3f keeps the low six bits and gives a non-negative index even
                    // when the byte is negative.
                    out[out4] = ENCODE_TABLE[third & 0x3f];
                    outIndex = out4 + 1;
                    group++;
                }
                // One leftover byte gives two characters, the second with its low four bits zero,
                // followed by two pads. For example, byte 65 encodes as "QQ==".
                if (remainder == 8)
                {
                    byte first = data[inIndex];
                    char c1;
                    char c2;
                    byte firstHigh;
                    if ((first & 0xffffff80) == 0)
                        firstHigh = (byte)(first >> 2);
                    else
                        firstHigh = (byte)(0xc0 ^ first >> 2);
                    c1 = ENCODE_TABLE[firstHigh];
                    c2 = ENCODE_TABLE[(byte)(first & 3) << 4];
                    out[outIndex] = c1;
                    out[outIndex + 1] = c2;
                    out[outIndex + 2] = PAD_CHAR;
                    out[outIndex + 3] = PAD_CHAR;
                } else
                if (remainder == 16)
                {
                    byte first = data[inIndex];
                    byte second = data[1 + inIndex];
                    byte secondLow = (byte)(second & 0xf);
                    byte firstLow = (byte)(first & 3);
                    byte firstHigh;
                    if ((first & 0xffffff80) == 0)
                        firstHigh = (byte)(first >> 2);
                    else
                        firstHigh = (byte)(0xc0 ^ first >> 2);
                    byte secondHigh;
                    if ((second & 0xffffff80) == 0)
                        secondHigh = (byte)(second >> 4);
                    else
                        secondHigh = (byte)(0xf0 ^ second >> 4);
                    char c1 = ENCODE_TABLE[firstHigh];
                    char c2 = ENCODE_TABLE[secondHigh | firstLow << 4];
                    char c3 = ENCODE_TABLE[secondLow << 2];
                    out[outIndex] = c1;
                    out[outIndex + 1] = c2;
                    out[outIndex + 2] = c3;
                    out[outIndex + 3] = PAD_CHAR;
                }
                encoded = new String(out);
            }
        }
        return encoded;
    }

    /**
     * Runs once when the class loads. It fills the decode table so 'A'-'Z' map to 0-25, 'a'-'z' to
     * 26-51 and '0'-'9' to 52-61, then fills the encode table with the inverse mapping.
     */
    static 
    {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        // Every entry starts at -1, so any ASCII character not set below counts as invalid.
        for (int i = 0; i < 128; i++)
            DECODE_TABLE[i] = -1;

        int upper = 90;
        do
        {
            if (upper < 65)
                break;
            DECODE_TABLE[upper] = (byte)(upper - 65);
            upper--;
        } while (true);
        int lower = 122;
        do
        {
            if (lower < 97)
                break;
            DECODE_TABLE[lower] = (byte)(26 + (lower - 97));
            lower--;
        } while (true);
        int digit = 57;
        do
        {
            if (digit < 48)
                break;
            DECODE_TABLE[digit] = (byte)(52 + (digit - 48));
            digit--;
        } while (true);
        // Codes 43 and 47 are '+' and '/', the values 62 and 63.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int upperIndex = 0; upperIndex <= 25; upperIndex++)
            ENCODE_TABLE[upperIndex] = (char)(upperIndex + 65);

        int lowerIndex = 26;
        int lowerOffset = 0;
        do
        {
            if (lowerIndex > 51)
                break;
            ENCODE_TABLE[lowerIndex] = (char)(97 + lowerOffset);
            lowerIndex++;
            lowerOffset++;
        } while (true);
        int digitIndex = 52;
        int digitOffset = 0;
        do
        {
            if (digitIndex > 61)
                break;
            ENCODE_TABLE[digitIndex] = (char)(48 + digitOffset);
            digitIndex++;
            digitOffset++;
        } while (true);
        // These are the inverse of the two decode entries for '+' and '/'.
        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }
}
