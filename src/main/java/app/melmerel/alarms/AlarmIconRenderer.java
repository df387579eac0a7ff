/*
 * Draws a text label onto an alarm icon bitmap. The icon for the given device type is decoded from
 * resources, copied into a drawable bitmap and stamped with centred text in its bottom strip.
 * INSTANCE is a shared instance that holds no state.
 */
package app.melmerel.alarms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

import app.util.CommonUtils;

public final class AlarmIconRenderer {
    public static final AlarmIconRenderer INSTANCE = new AlarmIconRenderer();

    public final Bitmap renderAlarmIcon(Context context, AlarmIconType alarmIconType, String text,
                                        GarminDeviceType deviceType) {
        // When decoding fails, the method returns null without drawing anything.
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), alarmIconType.getIconResId(deviceType));
        if (iconBitmap != null) {
            // Canvas needs a mutable bitmap and a decoded resource can be immutable, so drawing
            // goes onto an ARGB_8888 copy.
            iconBitmap = iconBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(iconBitmap);
            Paint paint = new Paint();
            paint.setTextSize(CommonUtils.dpToPxFloat(15.0f, context));
            paint.setColor(alarmIconType.getTextColor(context, deviceType));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            // Example: a 200 px icon has a 52 px text area, and the text bounds are top -20 and
            // bottom 4. The baseline is 200 - 26 + 12 - 4 = 182, so the glyphs span 162 to 186,
            // centred on the strip's middle at 174.
            float textAreaHeight = CommonUtils.dpToPxFloat(26.0f, context);
            // Centre the text vertically within the bottom text area of the icon
            canvas.drawText(text, ((float) canvas.getWidth()) / 2.0f,
                    canvas.getHeight() - textAreaHeight / 2 + rect.height() / 2 - rect.bottom, paint);
        }
        return iconBitmap;
    }
}
