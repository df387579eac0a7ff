package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utility functions for handling bitmap data.
 */
public final class BitmapUtil {

    public static final BitmapUtil instance = new BitmapUtil();

    @WorkerThread
    public static boolean compressToMaxSize(String imageFilePath, long maxSize) {
        // Bitmaps cannot be compressed losslessly so this method compresses best effort.
        if (!imageFilePath.isEmpty() && maxSize > 0) {
            // Try up to 5 times to compress the file to be smaller than maxSize, otherwise return an error
            int compressionRetriesRemaining = 5;
            while (true) {
                // Ratio of current size to limit; a missing file reads as length 0 and so counts
                // as fitting.
                float compressionRatio = (float) new File(imageFilePath).length() / (float) maxSize;

                // Don't compress if the file is already smaller under the limit
                if (compressionRatio <= 1) return true;

                // Each pass decodes the file written by the previous pass, so compression
                // compounds across passes.
                Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                // An undecodable file fails at once, without retrying.
                if (bitmap == null) return false;

                // The larger the compression ratio, the more to compress
                int compressionAmount = (int) (100 / compressionRatio);

                // Compress the file.
                boolean compressionResult = false;
                try {
                    // Always rewrites the original path as JPEG, whatever the input format was.
                    compressionResult = writeToFile(bitmap, imageFilePath, Bitmap.CompressFormat.JPEG, compressionAmount);
                } catch (IOException e) {
                    Logger2.warn("BitmapsUtil", e.getMessage());
                    return false;
                }
                // The loop makes at most five compression passes, then checks the final size; an
                // earlier pass that fits returns true at the top of the loop.
                if (!compressionResult) return false;

                // Try again while retries are left
                if (compressionRatio > 1 && --compressionRetriesRemaining > 0) continue;

                // Check the file created and return to see if it is under the size limit
                return !imageFilePath.isEmpty() && maxSize > 0 && new File(imageFilePath).length() <= maxSize;
            }
        }
        return false;
    }

    /**
     * Writes the bitmap to the given file path and recycles it. Returns false without writing
     * if the path is empty or the quality is outside 0..100.
     */
    private static boolean writeToFile(Bitmap bitmap, String filePath, Bitmap.CompressFormat format, int quality)
        throws IOException {
        // Quality outside 0..100 or an empty path returns false without writing and without
        // recycling the bitmap.
        if (filePath.isEmpty() || quality < 0 || quality > 100) {
            return false;
        }

        // Given a bitmap, write the bytes of the bitmap to the provided file.
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(filePath);
            bitmap.compress(format, quality, os);
            return true;
        } finally {
            if (os != null) {
                os.close();
            }

            // The bitmap is recycled even when writing throws, so callers must not use it
            // afterwards.
            bitmap.recycle();
        }

    }

    /**
     * Crops the bitmap to a circle and draws a border around it. If bit 0x10 of defaults is set,
     * the diameter defaults to the smallest dimension of the source.
     */
    public static Bitmap cropCircleWithBorder(Bitmap src, int borderColor, int borderWidth, Integer backgroundColor, int targetDiameter, int defaults) {
        // Flag bit 0x10 overrides any given diameter with the smaller side of the source.
        if ((defaults & 0x10) != 0) {
            targetDiameter = -1;
        }
        // A null or already recycled source yields null.
        if (src != null && src.isRecycled() == false) {
            int diameter = targetDiameter > 0 ? targetDiameter : Math.min(src.getWidth(), src.getHeight());
            float radius = diameter / 2f;
            // The output is created before the thumbnail step, since that step may recycle src.
            Bitmap output = Bitmap.createBitmap(diameter, diameter, src.getConfig());
            Canvas canvas = new Canvas(output);

            if (backgroundColor != null) {
                Paint backgroundPaint = new Paint();
                backgroundPaint.setColor(backgroundColor.intValue());
                backgroundPaint.setStyle(Paint.Style.FILL);
                backgroundPaint.setAntiAlias(true);
                backgroundPaint.setAlpha(255);
                canvas.drawCircle(radius, radius, radius, backgroundPaint);
            }

            // OPTIONS_RECYCLE_INPUT may recycle src, so the caller's bitmap should be treated as
            // consumed.
            Bitmap squaredBitmap = ThumbnailUtils.extractThumbnail(src, diameter, diameter, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawCircle(radius, radius, radius, paint);

            Paint borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth((float) borderWidth);
            borderPaint.setAntiAlias(true);
            borderPaint.setAlpha(255);
            // A stroke is centred on its path, so insetting by half the width keeps the border
            // inside the bitmap. Example: diameter 100 and width 4 give a stroke radius of 48,
            // covering 46 to 50.
            canvas.drawCircle(radius, radius, radius - ((float) borderWidth / 2f), borderPaint);
            squaredBitmap.recycle();
            return output;
        }

        return null;
    }

    /**
     * Utility function to computed a square image from the provided bitmap
     * and crop it to create a bitmap to a circle of the given size and plop
     * it on the background color if that's not null.
     * @param src   the source bitmap to work with
     * @param bitmapDiameter    the diameter of the target bitmap (defaults to smallest dimension)
     * @param backgroundColor   an optional background color to insert to the padding
     * @return  a new bitmap with the effect applied
     */
    static public final Bitmap cropCircle(Bitmap src, Integer bitmapDiameter, @Nullable @ColorInt Integer backgroundColor) {
        if (src == null || src.isRecycled() == true) {
            return null;
        }

        // A null diameter falls back to the smaller side of the source.
        int diameter = bitmapDiameter != null ? bitmapDiameter.intValue() : Math.min(src.getWidth(), src.getHeight());
        float radius = diameter / 2f;
        Bitmap output = Bitmap.createBitmap(diameter, diameter, src.getConfig());
        Bitmap squaredBitmap = ThumbnailUtils.extractThumbnail(src, diameter, diameter, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        Canvas canvas = new Canvas(output);

        if (backgroundColor != null) {
            // This fills the whole square, including the corners outside the circle.
            canvas.drawColor(backgroundColor.intValue());
        }

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawCircle(radius, radius, radius, paint);
        squaredBitmap.recycle();
        return output;
    }


    /**
     * Converts a bitmap into a byte array
     *
     * @param bitmap        - the given bitmap to be converted
     * @param format        - the compress format of bitmap
     * @param imageQuality  - the imageQuality for the compressing stage
     * @return Byte array
     */
    public static final byte[] toByteArray(Bitmap bitmap, Bitmap.CompressFormat format, int imageQuality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, imageQuality, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    /**
     * Given a context and a image resource, build a bitmap from that resource: first by loading
     * the drawable and converting it, and failing that, by decoding the resource directly.
     * There is no safety net here, so exceptions from the drawable / bitmap conversion propagate.
     */
    public static final Bitmap loadDrawableAsBitmap(final Context context, final int resId) {

        if (context == null) {
            return null;
        }

        Bitmap result = null;
        final Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable &&
                    ((BitmapDrawable)drawable).getBitmap() != null) {
                result =  ((BitmapDrawable)drawable).getBitmap();
            } else if (drawable instanceof VectorDrawableCompat) {
                final VectorDrawableCompat vectorDrawable = (VectorDrawableCompat) drawable;
                result = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(result);
                vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                vectorDrawable.draw(canvas);
            } else if (drawable.getIntrinsicWidth() > 0 &&
                    drawable.getIntrinsicHeight() > 0){
                result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(result);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }

        if (result == null) {
            // This is the fallback when no bitmap came from the drawable; it can itself return
            // null.
            result = BitmapFactory.decodeResource(context.getResources(), resId);
        }

        return result;
    }
}
