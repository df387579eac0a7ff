package com.garmin.android.apps.vivokid.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.ids.StyleableResources;

import com.garmin.android.apps.vivokid.R;

/**
 * Draws a ring of VIEW_COUNT panels around a centre guide and spins the whole ring forever.
 */
public class WindMill extends RelativeLayout {

    private final static int VIEW_COUNT = 10;

    public WindMill(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindMill(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_windmill, this);
        // The panels are scaled and rotated past their own bounds, so children must not be
        // clipped.
        setClipChildren(false);

        // Set the background if there was one from the styleable
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.old_sea_green);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.WindMill, defStyle, 0);
        // Index 0 is the first attribute of the WindMill styleable; when it is unset, the
        // sea-green default stays.
        backgroundColor = a.getColor(0, backgroundColor);
        a.recycle();
        setBackgroundColor(backgroundColor);

        final RelativeLayout root = findViewById(R.id.windmill_root);
        final View centerGuide = findViewById(R.id.windmill_center_guide);

        // Create and configure the views that make up the starburst shape
        final ImageView[] windmillPanels = new ImageView[VIEW_COUNT];
        for (int i = 0; i < VIEW_COUNT; i++) {
            ImageView panel = new ImageView(context);
            panel.setId(generateViewId());
            panel.setImageResource(R.drawable.starburst_panel);

            // Set the layout params
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Each panel's bottom edge sits on the centre guide, so the bottom-centre pivot set
            // later is the ring's hub.
            layoutParams.addRule(ALIGN_BOTTOM, centerGuide.getId());
            layoutParams.addRule(CENTER_IN_PARENT);
            panel.setLayoutParams(layoutParams);

            // Keep the aspect ratio of the drawable when sizing the view
            panel.setAdjustViewBounds(true);

            // Add it to the layout
            root.addView(panel);

            windmillPanels[i] = panel;
        }

        // Post so we can assume the views are already laid out
        post(() -> {
            // Get the height which will be the same for all the views and calculate the desired width
            float desiredXScale = (float) ((double) windmillPanels[0].getMeasuredHeight() * 2 * Math.PI / VIEW_COUNT) / (float) windmillPanels[0].getMeasuredWidth();

            // Width becomes one tenth of the circumference of a circle whose radius is the panel
            // height. Height 100 and width 50 give 2π·100/10/50 ≈ 1.26.
            for (int i = 0; i < VIEW_COUNT; i++) {
                ImageView v = windmillPanels[i];
                // With 10 panels the angles are 0, 36, 72 … 324 degrees.
                float rotationDegrees = i * (float) 360. / VIEW_COUNT;

                // Set the pivot which should be at the bottom center of the view
                v.setPivotY(v.getMeasuredHeight());
                v.setPivotX(v.getMeasuredWidth() / 2);

                // Scale the x and y axis to the desired values
                v.setScaleY(2f);
                v.setScaleX(desiredXScale);

                // Set the rotation
                v.setRotation(rotationDegrees);
            }

            // Spins the root about its centre, one turn per 10 s. The linear interpolator keeps
            // the speed even across repeats.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_PARENT, 0.5f, RotateAnimation.RELATIVE_TO_PARENT, 0.5f);
            rotateAnimation.setDuration(10000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator(getContext(), null));
            root.startAnimation(rotateAnimation);
        });
    }

}
