/*
 * Holds a FIT timestamp as whole seconds plus a fractional part and renders it as a java.util.Date
 * string. LABELS maps one raw value to a text label.
 */
package fit.messages;

import com.garmin.fit.Fit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FitTimestamp {

   public static final Map<Long, String> LABELS;
   public double fraction;
   public long seconds;


   public FitTimestamp(long seconds) {
      this.seconds = seconds;
      this.fraction = 0.0D;
   }

   public Long getSeconds() {
      return new Long(this.seconds);
   }

   @Override
   public String toString() {
      // The fraction is rounded to milliseconds, so 0.4996 becomes 500 ms; it stays zero unless it
      // is set after construction.
      long millisecs = Math.round(this.fraction * 1000.0D);
      // FIT time counts from 1989-12-31 00:00 UTC; shift it onto the Unix epoch in milliseconds
      long unixTimeMs = this.seconds * 1000L + millisecs + 631065600000L;
      return (new Date(unixTimeMs)).toString();
   }

   static {
      Fit.UINT32_INVALID.longValue();
      LABELS = new HashMap<>();
      LABELS.put(new Long(268435456L), "MIN");
   }
}
