/*
 * A Picasso transformation that crops each image to a circle sized to its smaller side, with no
 * background fill.
 */
package app.util2;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class CircularCropTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        return BitmapUtil.cropCircle(source, null, null);
    }

    @Override
    public String key() {
        // The null check is always true, so the key is always "circularCrop".
        return "circularCrop" + ((String)null == null ? "" : (new StringBuilder()).append('_').append((String)null).toString());
    }
}
