/*
 * Opens a fixed URI when a promo media item is tapped, handing it to a shared URL helper along
 * with the activity that owns the holder's adapter.
 */
package app.promo;

import android.net.Uri;
import android.view.View;

import app.util.CommonUtils;

public final class MediaItemClickListener implements View.OnClickListener {
    public final Uri uri;
    public final PromoContentAdapter.PromoContentViewHolder item;

    public MediaItemClickListener(Uri uri, PromoContentAdapter.PromoContentViewHolder item) {
        this.uri = uri;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The activity is looked up through the holder's parent adapter each time a click happens;
        // it is not captured at construction.
        CommonUtils.openUrl(
                item.parentAdapter.parentActivity,
                uri
        );
    }
}
