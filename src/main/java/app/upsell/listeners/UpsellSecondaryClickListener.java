/*
 * Runs the upsell fragment's secondary action on click, passing its promo content, the Secondary
 * action class, the fragment and its request code to UpsellUtil.handleAction. The content and
 * request code are read when the click happens, so they reflect the fragment's state at that
 * moment.
 */
package app.upsell.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.upsell.AbstractUpsellFragment;
import com.garmin.android.apps.vivokid.util.UpsellUtil;

public final class UpsellSecondaryClickListener implements View.OnClickListener {
    @Override final public void onClick(View v) {
        UpsellUtil.Companion.handleAction(upsellFragment.getPromoContent(), UpsellUtil.ActionClass.Secondary, upsellFragment, upsellFragment.getRequestCode());
    }
    public final AbstractUpsellFragment upsellFragment;
    public UpsellSecondaryClickListener(AbstractUpsellFragment fragment) {
        super();
        upsellFragment = fragment;
    }
}
