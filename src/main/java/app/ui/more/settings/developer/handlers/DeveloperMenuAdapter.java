/*
 * Binds a list of developer menu entries to list rows, and each row shows a title from a string
 * resource plus an optional subtitle. ArrayAdapter holds the items. getView inflates a row only
 * when no recycled view is passed in, then fills it from the item at that position.
 */
package app.ui.more.settings.developer.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DeveloperMenuItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperMenuAdapter extends ArrayAdapter<DeveloperMenuItem> {
    public DeveloperMenuAdapter(Context context, List<? extends DeveloperMenuItem> developerMenuItems) {
        // The resource id 0 goes unused, because getView below inflates its own row layout instead
        // of relying on ArrayAdapter's default binding.
        super(context, 0, (List<DeveloperMenuItem>) developerMenuItems);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(developerMenuItems, "developerMenuItems");
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DeveloperMenuItem item = getItem(position);
        // A null entry in the list throws instead of producing an empty row.
        if (item == null) {
            throw new IllegalStateException("Required value was null.");
        }
        if (convertView == null) {
            // attachToRoot is false, so the list adds the row to the parent itself and this call
            // only uses the parent for layout parameters.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_developer_menu_item, parent, false);
        }
        TextView menuTitle = (TextView) convertView.findViewById(R.id.developer_menu_item_title);
        // getTitleResId gives a string resource id, so setText(int) looks the text up from
        // resources.
        menuTitle.setText(item.getTitleResId());
        TextView subTitle = (TextView) convertView.findViewById(R.id.developer_menu_item_subtitle);
        // Visibility is set in both branches because a recycled row may keep the previous item's
        // state.
        if (item.getSubtitle() == null) {
            Intrinsics.checkNotNullExpressionValue(subTitle, "subTitle");
            subTitle.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullExpressionValue(subTitle, "subTitle");
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(item.getSubtitle());
        }
        Intrinsics.checkNotNullExpressionValue(convertView, "view");
        return convertView;
    }
}
