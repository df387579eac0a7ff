/*
 * Gives dialogs a shared frame: onCreate drops the title bar, clears the window background,
 * inflates a wrapper layout and inserts the view a subclass returns from createContentView. It
 * then stretches the window to full width and calls bindViews so subclasses can look up and fill
 * their views.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.garmin.android.apps.vivokid.R;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because the platform requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_base);
        FrameLayout wrapperView = findViewById(R.id.dialog_base_view);
        View contentView = createContentView();
        wrapperView.addView(contentView);
        window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bindViews();
    }

    public abstract View createContentView();

    public abstract void bindViews();
}
