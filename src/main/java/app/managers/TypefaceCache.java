/*
 * A process-wide cache that calls Typeface.createFromAsset once per asset path and returns the
 * stored typeface on later calls with the same path.
 */
package app.managers;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    public static TypefaceCache instance = new TypefaceCache();
    public Map<String, Typeface> cache = new HashMap<>();

    @Nullable
    public Typeface loadTypeface(Context context, String assetsPath) {
        Typeface typeface;

        if (!cache.containsKey(assetsPath)) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetsPath);
            cache.put(assetsPath, typeface);
        } else {
            typeface =  cache.get(assetsPath);
        }

        return typeface;
    }
}
