/*
 * Adds gaps between cells of a staggered grid when views carry staggered-grid layout params. Every
 * column except the first gets a left gap, and every item except the last in the adapter gets a
 * bottom gap.
 */
package app.promo;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public MediaSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final StaggeredGridLayoutManager.LayoutParams sglp =
            lp instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams)lp : null;
        final Integer spanIndex = sglp != null ? sglp.getSpanIndex() : null;
        // A missing span index counts as 0, so such views get no left gap; with two columns, only
        // span 1 (the right column) is offset.
        if ((spanIndex != null ? spanIndex : 0) > 0) {
            outRect.left = spacing;
        }

        final Integer viewIndex = sglp != null ? sglp.getViewLayoutPosition() : null;
        final RecyclerView.Adapter adapter = parent.getAdapter();
        final Integer itemCount = adapter != null ? adapter.getItemCount() : null;
        // With 5 items, positions 0 to 3 get a bottom gap and position 4 does not; NO_POSITION or
        // a missing adapter leaves the bottom untouched.
        if (viewIndex != null && viewIndex != RecyclerView.NO_POSITION && itemCount != null &&
                viewIndex.intValue() < (itemCount.intValue() - 1)) {
            outRect.bottom = spacing;
        }
    }
}
