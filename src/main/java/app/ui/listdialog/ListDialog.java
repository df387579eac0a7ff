/*
 * Shows a list of string resources in a dialog without a title bar, with an optional trailing
 * Cancel row. The resources are resolved to text in onCreate and shown through ListDialogAdapter.
 * On a tap, rows backed by an item report that item's resource id to the listener, and then the
 * dialog closes.
 */
package app.ui.listdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.vivokid.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends Dialog implements AdapterView.OnItemClickListener {
    public final String titleText;
    public final String subtitleText;

    /**
     * String resource ids. The listener gets these values as which, not row positions.
     */
    public final List<Integer> items;
    public ListView listView;

    public final Context context;
    public final OnDialogClickListener listener;
    public final boolean showCancel;

    public ListDialog(Context context, String titleText, String subtitleText, List<Integer> items, boolean showCancel, OnDialogClickListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
        this.items = items;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.showCancel = showCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background leaves all drawing to the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_list);

        listView = findViewById(R.id.dialog_list_view);

        // The title and subtitle are set and made visible only when their text is non-empty; null
        // or "" leaves those views untouched.
        if (!TextUtils.isEmpty(titleText))
        {
            TextView titleTextView = findViewById(R.id.dialog_list_title_text_view);
            titleTextView.setText(titleText);
            titleTextView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(subtitleText))
        {
            TextView subtitleTextView = findViewById(R.id.dialog_list_subtitle_text_view);
            subtitleTextView.setText(subtitleText);
            subtitleTextView.setVisibility(View.VISIBLE);
        }

        List<String> stringList = new ArrayList<>();
        for (int item : items) {
            stringList.add(context.getString(item));
        }

        // The Cancel row is appended after every item, so its position equals items.size().
        if (showCancel) {
            stringList.add(context.getString(R.string.cancel));
        }

        ListDialogAdapter adapter = new ListDialogAdapter(context, stringList);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows below items.size() report to the listener. With two items and showCancel,
        // tapping position 2 (Cancel) only dismisses the dialog.
        if (position < items.size()) {
            listener.onClick(this, items.get(position));
        }

        // The isShowing check keeps dismiss from running on a dialog that is already gone.
        if (isShowing()) dismiss();
    }
}
