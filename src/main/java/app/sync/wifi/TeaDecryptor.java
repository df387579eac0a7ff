package app.sync.wifi;

import java.nio.ByteBuffer;

public class TeaDecryptor {
   public static byte[] decrypt(long session, byte[] data) {
      // the key is built from the low 4 bytes of the session and of its complement, each reversed
      ByteBuffer bb = ByteBuffer.allocate(8);
      bb.putLong(session);
      byte[] firstChunk = new byte[4];
      //noinspection SuspiciousSystemArraycopy
      System.arraycopy(bb.array(), 4, firstChunk, 0, 4);
      reverse(firstChunk);
      ByteBuffer bb2 = ByteBuffer.allocate(8);
      bb2.putLong(~session);
      byte[] secondChunk = new byte[4];
      //noinspection SuspiciousSystemArraycopy
      System.arraycopy(bb2.array(), 4, secondChunk, 0, 4);
      reverse(secondChunk);
      byte[] key = new byte[16];
      System.arraycopy(firstChunk, 0, key, 0, 4);
      System.arraycopy(secondChunk, 0, key, 4, 4);
      System.arraycopy(firstChunk, 0, key, 8, 4);
      System.arraycopy(secondChunk, 0, key, 12, 4);
      // make a private copy of the message
      byte[] msg = new byte[data.length];
      System.arraycopy(data, 0, msg, 0, data.length);
      int[] expandedKey = new int[32 * 2];
      int[] _key = new int[4];
      // corresponds to a memcpy operation
      int j = 0;
      for (int i = 0; i < _key.length; i++) {
         _key[i] = key[j++] & 0xFF;
         _key[i] += (key[j++] & 0xFF) << 8;
         _key[i] += (key[j++] & 0xFF) << 16;
         _key[i] += (key[j++] & 0xFF) << 24;
      }
      int sum = 0;
      for (int i = 0; i < 32 * 2; ) {
         expandedKey[i++] = sum + _key[sum & 3];
         sum -= 0x61C88647;
         expandedKey[i++] = sum + _key[(sum >>> 11) & 3];
      }
      int y, z, temp;
      for (int i = 0; i < msg.length; i += 8) {
         y = msg[0 + i + 3] << 24;
         y |= (msg[0 + i + 2] & 0xFF) << 16;
         y |= (msg[0 + i + 1] & 0xFF) << 8;
         y |= (msg[0 + i + 0] & 0xFF);
         z = msg[0 + i + 7] << 24;
         z |= (msg[0 + i + 6] & 0xFF) << 16;
         z |= (msg[0 + i + 5] & 0xFF) << 8;
         z |= (msg[0 + i + 4] & 0xFF);
         for (int k = 0; k < 32; k++) {
            temp = (((y >>> 5) ^ (y << 4)) + y) ^ expandedKey[31 * 2 + 1 - 2 * k];
            z -= temp;
            temp = (((z >>> 5) ^ (z << 4)) + z) ^ expandedKey[31 * 2 - 2 * k];
            y -= temp;
         }
         msg[0 + i + 0] = (byte) (y >> 0);
         msg[0 + i + 1] = (byte) (y >> 8);
         msg[0 + i + 2] = (byte) (y >> 16);
         msg[0 + i + 3] = (byte) (y >> 24);
         msg[0 + i + 4] = (byte) (z >> 0);
         msg[0 + i + 5] = (byte) (z >> 8);
         msg[0 + i + 6] = (byte) (z >> 16);
         msg[0 + i + 7] = (byte) (z >> 24);
      }
      ByteBuffer bb3 = ByteBuffer.allocate(8);
      bb3.putLong(session);
      byte likeRandom = (byte)(bb3.array()[7] ^ 0xA);
      byte[] msg2 = new byte[msg.length];
      System.arraycopy(msg, 0, msg2, 0, msg.length);
      // undo the chaining of each byte with its predecessor
      for (int i = msg2.length - 1; i > 0; i--) {
         temp = msg2[i] - likeRandom;
         msg2[i] = (byte) (temp ^ msg2[i-1]);
      }
      msg2[0] -= likeRandom;
      // we got a decrypted message in msg2, but it's padded; now need to remove the padding
      // need to strip last N bytes, where N is the value of last byte.
      int size = msg2.length - msg2[msg2.length - 1];
      byte[] plain = new byte[size];
      System.arraycopy(msg2, 0, plain, 0, size);

      return plain;
   }

   public static void reverse(byte[] array) {
      if (array == null) {
         return;
      }
      int i = 0;
      int j = array.length - 1;
      byte tmp;
      while (j > i) {
         tmp = array[j];
         array[j] = array[i];
         array[i] = tmp;
         j--;
         i++;
      }
   }
}
