package common.skeleton.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

/**
 * Small working replacement for the vendor's skeleton-loading library (not published): draws a
 * placeholder block over a view, in the view's overlay, until hide() is called. The block takes
 * the background of the given skeleton layout, else the given color.
 */
public final class SkeletonOverlay {

    private final View target;
    private final Drawable block;
    private boolean shown;

    private SkeletonOverlay(View target, Drawable block) {
        this.target = target;
        this.block = block;
    }

    /** Covers the view with the block (again); does nothing while shown. */
    public void show() {
        if (shown) {
            return;
        }
        block.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(block);
        shown = true;
        // The view may not be laid out yet: size the block once it is.
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                block.setBounds(0, 0, right - left, bottom - top);
                if (!shown) {
                    v.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /** Takes the block away; does nothing while hidden. */
    public void hide() {
        if (!shown) {
            return;
        }
        target.getOverlay().remove(block);
        shown = false;
    }

    public static final class Builder {
        private final View target;
        @LayoutRes
        private int layoutRes;
        @ColorRes
        private int colorRes;

        public Builder(View target) {
            this.target = target;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public void setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public Builder setColorRes(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Builds the overlay and shows it. */
        public SkeletonOverlay build() {
            Drawable block = null;
            if (layoutRes != 0) {
                View skeleton = LayoutInflater.from(target.getContext()).inflate(layoutRes, null, false);
                Drawable background = skeleton.getBackground();
                if (background != null) {
                    block = background.mutate();
                }
            }
            if (block == null) {
                block = new ColorDrawable(colorRes != 0 ? ContextCompat.getColor(target.getContext(), colorRes) : 0xFFE0E0E0);
            }
            SkeletonOverlay overlay = new SkeletonOverlay(target, block);
            overlay.show();
            return overlay;
        }
    }
}
