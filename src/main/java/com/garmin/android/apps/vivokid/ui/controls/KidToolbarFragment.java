/*
 * Shows a kid's avatar, a title and an optional band-status child fragment on a toolbar tinted
 * with the kid's profile color. It also installs its inner Toolbar as the host activity's support
 * action bar. Every configure variant funnels into configureFull, which stores the data and icon
 * because the view may not exist yet. onViewCreated restores state, finds the views, and either
 * renders at once or waits for the avatar's first measured height. The wait is needed because
 * updateViews does nothing until kid, the toolbar view and a nonzero imageSize all exist.
 */
package com.garmin.android.apps.vivokid.ui.controls;

import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.SelectColorActivity;

import com.garmin.android.apps.vivokid.network.dto.family.Kid;

import app.util2.AvatarImageUtil;
import app.util2.ColorUtil;

public class KidToolbarFragment extends Fragment {

    public View mainToolbar;
    public Toolbar actionBarToolbar;
    public BandStatusFragment bandStatusFragment;
    public TextView titleView;
    public ImageView avatarView;

    public Kid kid;
    public String title;
    public int borderWidth;
    public int imageSize;
    public boolean bandStatusVisible;
    /**
     * Remembers the home-as-up drawable so onViewCreated can apply it when configure ran before
     * the view existed; 0 means none was given.
     */
    private int indicatorIcon;

    public void configure(Kid kid, int borderWidth, String title) {
        // Uses the back arrow icon and keeps band status hidden.
        configureWithIcon(kid, borderWidth, title, R.drawable.ic_back_android);
    }

    public void configureWithKidName(Kid kid, int borderWidth, boolean showBandStatus) {
        // The title comes from the kid's name, so kid must be non-null here.
        configureFull(kid, borderWidth, kid.getName(), showBandStatus, R.drawable.ic_back_android);
    }

    public void configureWithIcon(Kid kid, int borderWidth, String title, @DrawableRes int icon) {
        configureFull(kid, borderWidth, title, false, icon);
    }

    public void configureFull(Kid kid, int borderWidth, String title, boolean showBandStatus, @DrawableRes int icon) {
        this.indicatorIcon = icon;
        // Before onViewCreated the toolbar is null, and the icon is applied later from
        // indicatorIcon.
        if (actionBarToolbar != null) {
            applyActionBar(icon);
        }
        this.kid = kid;
        this.borderWidth = borderWidth;
        this.title = title;
        this.borderWidth = borderWidth;
        this.bandStatusVisible = showBandStatus;
        // Renders now if the view is ready; otherwise updateViews returns early and onViewCreated
        // triggers it again.
        updateViews();
    }

    public final void updateViews() {

        // An imageSize of 0 means the avatar has not been measured yet; the pre-draw listener
        // calls back here once it has a height.
        if (kid == null || mainToolbar == null || imageSize == 0) {
            return;
        }

        titleView.setText(title);

        // Dark blue is the fallback when the kid has no profile.
        int color = SelectColorActivity.CymeVioColor.DarkBlue.getRgbColor(getContext());
        if (kid.getProfile() != null) {
            color = ColorUtil.rgbToColor((int) kid.getProfile().getProfileColor());
        }
        mainToolbar.setBackgroundColor(color);

        // borderWidth is held in dp; for example, 2dp at a density of 3.0 becomes 6px for the
        // avatar border.
        int borderWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());

        int borderColor = ContextCompat.getColor(getContext(), R.color.white_primary_static);

        AvatarImageUtil.loadUserAvatar(getContext(), avatarView, kid, new AvatarImageUtil.ImagePaintSettings(imageSize, borderWidthPx, borderColor, null));

        // bandStatusFragment is looked up in onViewCreated, which also sets mainToolbar, so it is
        // available once the check above passes.
        bandStatusFragment.setKid(kid);
        if (bandStatusFragment.getView() != null) {
            bandStatusFragment.getView().setVisibility(bandStatusVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kid_toolbar, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // The kid is stored as a Serializable; onViewCreated reads these same keys back.
        outstate.putSerializable("kidKey", kid);
        outstate.putString("titleKey", title);
        outstate.putInt("borderWidthKey", borderWidth);
        super.onSaveInstanceState(outstate);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // retrieve state if necessary
        if (savedInstanceState != null) {
            // Values that configure set before the view was recreated take priority over saved
            // ones. A saved border width is used only when the current one is 0 or less, and it
            // defaults to 1 when absent.
            kid = kid == null ? (Kid) savedInstanceState.getSerializable("kidKey") : kid;
            title = title == null ? savedInstanceState.getString("titleKey") : title;
            borderWidth = borderWidth <= 0 ? savedInstanceState.getInt("borderWidthKey", 1) : borderWidth;
            imageSize = savedInstanceState.getInt("imageSizeKey", 0);
        }


        mainToolbar = view.findViewById(R.id.kid_main_toolbar);
        actionBarToolbar = (Toolbar) view.findViewById(R.id.kid_actionbar);
        // Applies an icon that configure stored before the toolbar existed.
        if (indicatorIcon != 0) {
            applyActionBar(indicatorIcon);
        }

        titleView = (TextView) view.findViewById(R.id.kid_toolbar_title);
        avatarView = (ImageView) view.findViewById(R.id.kid_toolbar_avatar);

        // set placeholder drawable for the profile picture
        ShapeDrawable shapeDrawable = ColorUtil.createOvalShape(imageSize, imageSize, ContextCompat.getColor(getContext(), R.color.old_white));
        avatarView.setBackground(shapeDrawable);

        // Band status is a child fragment declared in this fragment's layout, found through its
        // container id.
        bandStatusFragment = (BandStatusFragment) getChildFragmentManager().findFragmentById(R.id.kid_toolbar_band_status_icon);

        // load the image and update the views
        if (imageSize == 0) {
            // Waits for a layout pass to give the avatar a height. Frames with height 0 keep the
            // listener. Once the height is nonzero the listener removes itself, so updateViews
            // runs from here only once; returning true always lets the frame draw.
            avatarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    imageSize = avatarView.getHeight();
                    if (imageSize == 0) {
                        return true;
                    }
                    avatarView.getViewTreeObserver().removeOnPreDrawListener(this);
                    updateViews();
                    return true;
                }
            });
        } else {
            updateViews();
        }
    }

    public void applyActionBar(@DrawableRes int indicatorDrawable) {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Each call makes this fragment's toolbar the activity's action bar, replacing whatever
        // was installed before.
        activity.setSupportActionBar(actionBarToolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicatorDrawable);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }
}
