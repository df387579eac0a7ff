/*
 * Stripes a RecyclerView by giving odd adapter positions a stripe colour and all other rows a
 * transparent background. Both colours are resolved once, in the constructor.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class AlternatingRowDecoration extends RecyclerView.ItemDecoration {
    public final int transparentColor;
    public final int stripeColor;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets stay as super sets them; this override is used only as a per-layout hook to
        // set the row background.
        super.getItemOffsets(outRect, view, parent, state);
        // Row 0 is transparent and row 1 is striped. A view with no adapter position gives -1, and
        // -1 % 2 is -1 in Java, so that view is left transparent.
        boolean isOdd = parent.getChildAdapterPosition(view) % 2 == 1;
        view.setBackgroundColor(isOdd ? this.stripeColor : this.transparentColor);
    }

    public AlternatingRowDecoration(Context context, @ColorRes int stripeColorId) {
        super();
        int transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
        int stripeColor = ContextCompat.getColor(context, stripeColorId);
        this.transparentColor = transparentColor;
        this.stripeColor = stripeColor;
    }

}
