package app.rensalia.auth;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import app.util.CommonUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.security.SecureRandom;

public class GarminAuthUtil {

    public static final Logger LOG = LoggerFactory.getLogger("GFDI#Auth");

    public static final CipherAlgorithm[] SUPPORTED_ALGORITHMS = new CipherAlgorithm[]{
            CipherAlgorithm.XXTEA
    };

    public enum CipherAlgorithm {
        XXTEA(0),
        AES_128(1);
        public final int id;

        public static final SparseArray<CipherAlgorithm> BY_ID = new SparseArray<CipherAlgorithm>(values().length);

        static {
            for (CipherAlgorithm value : values()) {
                BY_ID.put(value.id, value);
            }
        }

        CipherAlgorithm(int id) {
            this.id = id;
        }
    }

    /**
     * Generate a 16-byte random number with which to encrypt challenge messages with.
     */
    @SuppressLint("TrulyRandom")
    public static byte[] generateRandomNonce() {
        //Creates a number generator that uses a cryptographically
        // strong algorithm to produce random numbers.
        SecureRandom sr = new SecureRandom(); //creating an instance
        byte[] r = new byte[16]; // initializing a byte array
        sr.nextBytes(r); // generate a random number and store it in r
        // r is authentication material, so only its length is logged
        LOG.trace("r=[" + r.length + " bytes]");

        return r;
    }

    public static int computeAlgorithmMask() {
        int algorithmMask = 1;
        // Shift the mask bits based on the bit number of each algorithm. The first
        // algorithm (XXTEA) is 0, which is the default mask.
        for (int algorithm = 0; algorithm < SUPPORTED_ALGORITHMS.length; algorithm++) {
            algorithmMask |= (algorithmMask << (byte) SUPPORTED_ALGORITHMS[algorithm].id);
        }
        return algorithmMask;
    }

    public static byte[] parseDeviceKey(String keyString) {
        if (TextUtils.isEmpty(keyString)) {
            return null;
        }
        // Keys should be signed 32-bit numbers...
        final int key;
        try {
            key = Integer.parseInt(keyString);
        } catch (NumberFormatException nfe) {
            return null;
        }

        byte[] data = CommonUtils.toByteArray(new int[]{key});

        // Pad to 16 bytes
        if (data.length < 16) {
            final byte[] buffer = new byte[16];
            System.arraycopy(data, 0, buffer, 0, data.length);
            data = buffer;
        }
        return data;
    }

    public static byte[] computeAuthResponse(
            final byte[] deviceKey,
            final byte[] nonce,
            final String bleMacAddress) {

        byte[] step1 = xorBytes(nonce, new byte[16]);
        byte[] step2 = CommonUtils.xteaEncryptDefault(step1, deviceKey, false);

        // MAC address bytes in reverse order, zero-padded to 16 bytes
        String _cleanMacAddress_ = bleMacAddress;
        final String[] byteGroups = _cleanMacAddress_.split("[:]");
        byte[] macBytes = new byte[16];
        for (int i = 5, b=0; i >= 0; --i, ++b) {
            final byte lastByte = (byte) (Integer.parseInt(byteGroups[i], 16) & 0xFF);
            macBytes[b] = lastByte;
        }

        byte[] step3 = xorBytes(step2, macBytes);
        byte[] step4 = xorBytes(step3, nonce);
        byte[] step5 = CommonUtils.xteaEncryptDefault(step4, deviceKey, false);

        return step5;
    }

    public static byte[] xorBytes(final byte[] left, final byte[] right) {
        if (left == null || right == null || left.length != right.length) return null;

        final byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;
    }
}
