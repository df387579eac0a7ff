/*
 * Inflates the game badge layout into itself and lets callers set the badge image and how many
 * times it was earned. Each setter looks up its child view by id on every call, so the setters
 * work in any order after construction.
 */
package app.game.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmin.android.apps.vivokid.R;

import java.util.Locale;

public class GameBadgeView extends RelativeLayout {
    public GameBadgeView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_game_badge, this);
    }

    /**
     * A null bitmap is ignored, so whatever image is already shown stays in place.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            ((ImageView) findViewById(R.id.game_badge_image)).setImageBitmap(bitmap);
        }
    }

    public void setTimesEarned(int timesEarned) {
        TextView textView = (TextView) findViewById(R.id.game_badge_times_earned_text);
        // The count shows only when the badge was earned more than once; 0 or 1 hides it.
        if (timesEarned > 1) {
            // Locale.US keeps the digits in Western form whatever the device locale is.
            textView.setText(String.format(Locale.US, "%d", Integer.valueOf(timesEarned)));
            textView.setVisibility(View.VISIBLE);
            return;
        }
        // Negative counts take this path too and hide the text.
        textView.setVisibility(View.GONE);
    }
}
