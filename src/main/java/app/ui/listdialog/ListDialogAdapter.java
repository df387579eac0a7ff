/*
 * Supplies the rows of ListDialog from a list of display strings, inflating one text row per item.
 * Rows whose text equals the Cancel string are drawn blue, and rows whose text equals the
 * skip-for-now string are drawn gray.
 */
package app.ui.listdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;

import java.util.List;

public class ListDialogAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;

    public List<String> items;

    public ListDialogAdapter(Context context, List<String> items) {
        this.context = context;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, since the items carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = items.get(position);

        // A new row is inflated on every call and convertView is not reused.
        convertView = inflater.inflate(R.layout.view_list_dialog_item, parent, false);

        TextView itemTextView = convertView.findViewById(R.id.dialog_list_item_text_view);
        itemTextView.setText(item);

        // Matching is done on text, so any item whose wording equals one of these strings is
        // recolored too.
        if (context.getString(R.string.cancel).equals(item)) {
            itemTextView.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color));
        }

        if (context.getString(R.string.skip_for_now).equals(item)) {
            itemTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));
        }

        return convertView;
    }
}
