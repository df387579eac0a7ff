package app.util2;

import android.util.Log;

/**
 * Helper class for encoding / decoding Ascii repressented data
 */
public class AsciiUtil {

    /**
     * Compute the integer value from the given string
     */
    public static int parseAsciiInt(String stringVal) {
        if (stringVal == null) {
            return 0;
        }

        // Only up to four characters fit into a 32-bit int.
        StringBuilder builder = new StringBuilder(stringVal);
        // Reversing the string puts the first char in the lowest byte. Example: "AB" becomes 0x42
        // << 8 + 0x41 = 0x4241. Null, empty or over four chars all give 0.
        String reversedStringVal = builder.reverse().toString();
        if(reversedStringVal.length() > 4) {
            // Should assert instead
            Log.w("k", "Can't parse string into ASCII int, string is too long");
            return 0;
        }

        char[] charArray = reversedStringVal.toCharArray();
        int intVal = 0;
        for(int i = 0; i < charArray.length; i++) {
            intVal += charArray[i];
            if(i < (charArray.length - 1)) {
                intVal = intVal << 8;
            }
        }

        return intVal;
    }

    /**
     * The ASCII text the bytes hold, in order, as in the 3-byte graphic file names a band reports.
     */
    public static String asciiIntToString(byte[] ascii) {
        return bytesToAscii(ascii);
    }

    /**
     * Encode from a byte array to an ASCII string
     */
    public static String bytesToAscii(byte[] ascii) {
        StringBuilder sb = new StringBuilder();
        for(byte b : ascii) {
            sb.append((char)b);
        }
        return sb.toString();
    }
}
