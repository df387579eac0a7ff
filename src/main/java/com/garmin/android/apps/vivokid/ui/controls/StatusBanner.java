/*
 * Shows a short-lived message banner. showMessage sets the text and a success or failure
 * background, makes the view visible, and plays an enter animation. An exit animation follows,
 * offset 4 seconds from the start, and when it ends the banner hides itself. Each constructor
 * inflates the banner layout through initView.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garmin.android.apps.vivokid.R;

public class StatusBanner extends LinearLayout {
    public StatusBanner(Context context) {
        super(context);
        initView();
    }

    public StatusBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StatusBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public StatusBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.view_status_banner, this);
    }

    public void showMessage(String message, boolean success) {
        ((TextView) findViewById(R.id.status_banner_text)).setText(message);

        if (success) {
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_banner_success, null));
        } else {
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background_banner_failure, null));
        }

        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        // The exit starts 4000 ms after the set begins, so the message stays on screen about that
        // long; the animation durations come from the anim resources.
        out.setStartOffset(4000);

        // Passing true makes both animations use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(in);
        set.addAnimation(out);

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Each call starts a new set on this view, replacing any banner animation still running.
        startAnimation(set);

        setVisibility(View.VISIBLE);
    }
}
