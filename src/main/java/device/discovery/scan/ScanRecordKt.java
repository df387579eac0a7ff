/*
 * Extracts a two-byte product number from a BLE scan record's manufacturer-specific data, and
 * holds a fixed service UUID.
 */
package device.discovery.scan;

import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;
import android.util.SparseArray;

public final class ScanRecordKt {

   public static final ParcelUuid SERVICE_UUID;

   public static final Integer getProductNumber(ScanRecord scanRecord) {
      byte[] data = null;

       SparseArray manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
       if (manufacturerSpecificData != null) {
           data = (byte[])manufacturerSpecificData.get(135);
       }

      // Fall back to the byte-swapped manufacturer id
      if (data == null || data.length < 2) {
          manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
         if (manufacturerSpecificData != null) {
             data = (byte[])manufacturerSpecificData.get(34560);
         }

         // If neither manufacturer id yields at least 2 bytes, there is no product number and the
         // method returns null.
         if (data == null || data.length < 2) {
            return null;
         }
      }

      // The value is read big-endian from the first two bytes. For example, {0x0A, 0x1B} gives
      // 0x0A1B = 2587. Masking with 255 stops a negative byte such as 0xFF from sign-extending
      // into the high bits.
      return (data[0] & 255) << 8 | data[1] & 255;
   }

   static {
      SERVICE_UUID = ParcelUuid.fromString("0000FE1F-0000-1000-8000-00805F9B34FB");
   }
}
