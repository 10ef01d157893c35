/*
 * Decodes standard Base64 text into bytes. A static initializer builds the 64-character alphabet
 * and a 128-entry reverse table. decodeChars checks the length, strips trailing padding, then
 * turns each group of four characters into up to three bytes.
 */
package util.base64;

public class Base64Codec {

    private static final String lineSeparator = System.getProperty("line.separator");

    private static final char[] encodeTable;

    private static final byte[] decodeTable;

    static {
        // Table order A-Z, a-z, 0-9, '+', '/' gives each character its 6-bit value, 0 to 63.
        encodeTable = new char[64];
        int i = 0;
        for (char c='A'; c<='Z'; i++, c++) {
            encodeTable[i] = c;
        }
        for (char c='a'; c<='z'; i++, c++) {
            encodeTable[i] = c;
        }
        for (char c='0'; c<='9'; i++, c++) {
            encodeTable[i] = c;
        }

        encodeTable[i++] = '+';
        encodeTable[i]   = '/';

        // reverse lookup: -1 marks characters outside the alphabet
        decodeTable = new byte[128];
        for (i=0; i<decodeTable.length; i++)
            decodeTable[i] = -1;
        for (i=0; i<64; i++) {
            decodeTable[encodeTable[i]] = (byte)i;
        }
    }

    public static byte[] decode(char[] src) {
        return decodeChars(src, 0, src.length);
    }

    public static byte[] decodeChars(char[] src, int offset, int len) {
        // the number of decoded bytes
        int eff;

        // The length check runs on the padded input, before any '=' is stripped.
        if (len % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }

        // strip trailing padding
        while (len > 0 && src[offset + len - 1] == '=') {
            len--;
        }
        // Example: "AAA=" strips to length 3, so eff is 9/4 = 2 bytes; "====" strips to 0 and
        // returns an empty array.
        eff = (len * 3) / 4;
        byte[] dst = new byte[eff];

        int srcLimit = offset + len;
        int di = 0; // dst pointer

        while (offset < srcLimit) {
            char us0, us1, us2, us3;
            byte c0, c1, c2, c3;
            int l, bites;
            us0 = src[offset++];
            us1 = src[offset++];
            // Missing characters in the final group count as 'A', value 0, and the length checks
            // below drop the bytes they would add.
            us2 = 'A';
            if (offset < srcLimit) {
                us2 = src[offset++];
            }
            us3 = 'A';
            if (offset < srcLimit) {
                us3 = src[offset++];
            }
            // This is checked before the lookup because the table covers only codes 0 to 127.
            if (us0 > 127 || us1 > 127 || us2 > 127 || us3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            c0 = decodeTable[us0];
            c1 = decodeTable[us1];
            c2 = decodeTable[us2];
            c3 = decodeTable[us3];

            // Every valid entry is 0 to 63, so the OR is negative only if some lookup gave -1,
            // including an '=' left inside the data.
            if ((c0 | c1 | c2 | c3) < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            bites = (c1 & 0xf) << 4 | c2 >>> 2;
            l = (c2 & 3) << 6 | c3;

            dst[di++] = (byte) (c0 << 2 | c1 >>> 4);
            if (di < dst.length) {
                dst[di++] = (byte) (bites);
            }
            if (di < dst.length) {
                dst[di++] = (byte) (l);
            }
        }

        return dst;
    }




}
