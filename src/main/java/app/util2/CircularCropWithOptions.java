package app.util2;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Class to enabled a given transformation with a transformation key.
 */
public final class CircularCropWithOptions implements Transformation {
    public final AvatarImageUtil.ImagePaintSettings options;

    public CircularCropWithOptions(AvatarImageUtil.ImagePaintSettings options) {
        this.options = options;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A diameter of 0 together with flag 16 (0x10) makes the crop use the smaller side of the
        // source.
        return BitmapUtil.cropCircleWithBorder(source, this.options.getBorderColor().intValue(),
                this.options.getBorderWidth(), this.options.getBackgroundColor(), 0, 16);
    }

    @Override
    public String key() {
        // Border color, border width and background color are part of the cache key, so different
        // borders and backgrounds are cached separately.
        String borderString = String.valueOf(this.options.getBorderColor()) + this.options.getBorderWidth()
                + "_" + this.options.getBackgroundColor();
        return "circularCrop" + (borderString.isEmpty() ? "" : "_" + borderString);
    }

}
