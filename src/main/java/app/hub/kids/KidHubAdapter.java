/*
 * Binds kid hub items to grid cards, each showing the kid's color, name, avatar, coins, an
 * active-minutes arc, a chores arc, available adventure moves and a band status fragment. The hub
 * activity owns the adapter and supplies the fragment manager and request codes. Taps route to the
 * kid dashboard, activity history, chores, passcode-guarded coin editing or the game, and
 * dashboard-only devices are sent to the dashboard. Each holder reads its item by adapter position
 * when tapped. The avatar loads only after the view is measured, and the band status fragment is
 * added only once its container is in the window.
 */
package app.hub.kids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.game.GameActivity;
import com.garmin.android.apps.vivokid.services.device.GdiProxy;
import com.garmin.android.apps.vivokid.ui.controls.BandStatusFragment;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.controls.graphs.ArcProgressView;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityHistoricalTabPickerActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.hub.KidHubItem;
import com.garmin.android.apps.vivokid.util.enums.AdventureType;
import com.google.common.primitives.UnsignedInteger;

import app.util.CommonUtils;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidActivityDao;
import app.cache.db.KidCache;
import app.chores.IntTuple;
import app.device.gdi.PersistentServiceManager;
import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import shared.kids.android.apps.tracker.util.KidUtil;
import app.util2.AvatarImageUtil;
import app.util.DeviceUtils;
import app.util2.ColorUtil;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class KidHubAdapter extends CollectionListAdapter<List<KidHubItem>> {
    /**
     * Used as the tag of the device-not-set-up dialog; it holds the BandStatusFragment class name,
     * not this adapter's.
     */
    public static final String TAG = BandStatusFragment.class.getSimpleName();

    /**
     * When false, bindItem() turns off clicks on the card, both arcs and the moves view; the coin
     * layout stays clickable.
     */
    public boolean clickable = true;
    /**
     * Set by the hub once its kid list is loaded, and cleared by pull-to-refresh until the new
     * list arrives.
     */
    public boolean isDataLoaded;
    /**
     * Owning hub activity; it supplies the context, fragment manager and request codes for every
     * navigation started from a card.
     */
    public KidHubActivity activity;
    /**
     * Resolved color ints for the activity arc's extra layers, one per KidUtil.ACTIVITY_EXTRA_COLORS
     * entry, built once in the constructor.
     */
    public List<Integer> activityColors;

    /**
     * One kid card. Its click listeners are set once in the constructor and look up the current
     * item by adapter position at tap time, while bindItem() refreshes the shown data on each
     * bind.
     */
    public class KidViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        /**
         * Avatar view width in pixels; it stays 0 until the pre-draw listener sees a measured
         * width, and updateAvatar does nothing while it is 0.
         */
        public int avatarSize;
        public View contentView;
        public View colorBar;
        public TextView nameView;
        public ImageView avatarView;
        public TextView coinView;
        public ArcProgressView activityArc;
        public ArcProgressView choresArc;
        public View movesView;
        public ImageView adventureImage;
        public TextView adventureMovesView;
        public FrameLayout bandStatusContainer;
        public BandStatusFragment bandStatusFragment;

        /**
         * Puts the holder's band status fragment into its container the first time the container
         * is attached to the window, then removes itself so a later reattach does not replace the
         * fragment again.
         */
        public class BandStatusAttachListener implements View.OnAttachStateChangeListener {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View view) {
                FragmentTransaction beginTransaction = KidHubAdapter.this.activity.getSupportFragmentManager().beginTransaction();
                // The container id was made unique in the constructor, so each card's fragment
                // lands in its own container.
                beginTransaction.replace(KidViewHolder.this.bandStatusContainer.getId(), KidViewHolder.this.bandStatusFragment);
                // commitNow applies the replace at once instead of queuing it.
                beginTransaction.commitNow();
                KidViewHolder.this.bandStatusContainer.removeOnAttachStateChangeListener(this);
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View view) {
            }
        }

        // Draws the avatar once the avatar view has been measured.
        public class AvatarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            @Override // android.view.ViewTreeObserver.OnPreDrawListener
            public boolean onPreDraw() {
                KidViewHolder holder = KidViewHolder.this;
                holder.avatarSize = holder.avatarView.getWidth();
                // A width of 0 means the view is not laid out yet, so the listener stays
                // registered and the draw goes on.
                if (KidViewHolder.this.avatarSize == 0) {
                    return true;
                }
                // Removed once a width is known, so this listener triggers the avatar load at most
                // once per holder.
                KidViewHolder.this.avatarView.getViewTreeObserver().removeOnPreDrawListener(this);
                int adapterPosition = KidViewHolder.this.getAdapterPosition();
                // The holder may be unbound or the list may have shrunk, so the position is
                // checked against NO_POSITION and the item count.
                if (adapterPosition != RecyclerView.NO_POSITION && KidHubAdapter.this.getItems().size() > adapterPosition) {
                    KidViewHolder.this.updateAvatar(KidHubAdapter.this.getItems().get(adapterPosition));
                }
                // Returning true lets the draw pass proceed.
                return true;
            }
        }

        public KidViewHolder(View view) {
            super(view);
            this.contentView = view.findViewById(R.id.hub_kid_content_view);
            // Tapping the card body opens the kid dashboard; NO_POSITION means the holder is not
            // bound to a row, so the tap is dropped.
            this.contentView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    int adapterPosition = KidViewHolder.this.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    KidHubItem item = KidHubAdapter.this.getItems().get(adapterPosition);
                    Activity hubActivity = KidHubAdapter.this.activity;
                    hubActivity.startActivity(KidDashboardActivity.createIntent(hubActivity, item.getKid()));
                }
            });
            this.colorBar = view.findViewById(R.id.hub_kid_color_bar);
            this.nameView = (TextView) view.findViewById(R.id.hub_kid_name_view);
            this.avatarView = (ImageView) view.findViewById(R.id.hub_kid_avatar_view);
            // bindItem() calls updateAvatar too, but that does nothing until this listener stores a
            // width. The listener then loads the avatar for the current item.
            this.avatarView.getViewTreeObserver().addOnPreDrawListener(new AvatarPreDrawListener());
            this.coinView = (TextView) view.findViewById(R.id.hub_kid_coin_view);
            // Coin editing goes through a passcode or fingerprint check first, with the kid id in
            // the bundle under kidIdKey and the hub's edit-coins code passed along. The clickable
            // flag never disables this layout.
            view.findViewById(R.id.hub_kid_coin_layout).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    int adapterPosition = KidViewHolder.this.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    UnsignedInteger kidId = KidHubAdapter.this.getItems().get(adapterPosition).getKidId();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("kidIdKey", kidId);
                    KidHubActivity hubActivity = KidHubAdapter.this.activity;
                    CommonUtils.showPasscodeOrFingerprint(hubActivity, hubActivity.getEditCoinsResultCode(), bundle);
                }
            });
            this.activityArc = (ArcProgressView) view.findViewById(R.id.hub_kid_activity_arc);
            // Uses the colors resolved once in the adapter constructor, shared by every holder.
            this.activityArc.setExtraLayerColors(KidHubAdapter.this.activityColors);
            this.activityArc.setCenteredBackgroundResource(R.drawable.ic_running_man);
            this.activityArc.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    int adapterPosition = KidViewHolder.this.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    KidHubItem item = KidHubAdapter.this.getItems().get(adapterPosition);
                    // Dashboard-only devices open the kid dashboard; every other kid opens the
                    // activity history tab picker.
                    if (shouldOpenDashboard(item)) {
                        Activity hubActivity = KidHubAdapter.this.activity;
                        hubActivity.startActivity(KidDashboardActivity.createIntent(hubActivity, item.getKid()));
                        return;
                    }
                    Activity hubActivity = KidHubAdapter.this.activity;
                    KidProfile2 kid = item.getKid();
                    hubActivity.startActivity(ActivityHistoricalTabPickerActivity.Companion.createIntent(hubActivity, kid));
                }
            });
            this.choresArc = (ArcProgressView) view.findViewById(R.id.hub_kid_chores_arc);
            this.choresArc.setCenteredBackgroundResource(R.drawable.ic_chores);
            this.choresArc.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    int adapterPosition = KidViewHolder.this.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    KidHubItem item = KidHubAdapter.this.getItems().get(adapterPosition);
                    // Dashboard-only devices go to the dashboard; otherwise chores open for a
                    // result under the hub's chores request code.
                    if (shouldOpenDashboard(item)) {
                        Activity hubActivity = KidHubAdapter.this.activity;
                        hubActivity.startActivity(KidDashboardActivity.createIntent(hubActivity, item.getKid()));
                        return;
                    }
                    KidHubActivity kidHubActivity = KidHubAdapter.this.activity;
                    kidHubActivity.startActivityForResult(ChoresActivity.createIntent(kidHubActivity, item.getKid(), false), KidHubAdapter.this.activity.getChoresRequestCode());
                }
            });
            this.movesView = view.findViewById(R.id.hub_kid_moves_view);
            this.movesView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // The item is looked up only once the device service is available, because its
                    // device status decides what the tap does.
                    // The service is reached on a worker thread, and the tap is then handled on the UI
                    // thread.
                    PersistentServiceManager.Companion.getInstance().runOnWorkerThread(service -> KidHubAdapter.this.activity.runOnUiThread(() -> {
                        // The position is read after the service call returns, since the holder
                        // may have been rebound or removed in the meantime.
                        int adapterPosition = KidViewHolder.this.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) return;
                        KidHubItem item = KidHubAdapter.this.getItems().get(adapterPosition);
                        // Checks run in order: no device set up asks to pair one, a dashboard-only
                        // device opens the dashboard, a current world with no known AdventureType
                        // asks for an app update, and otherwise the game starts with the kid's
                        // available moves.
                        if (service.getDeviceStatus(item.getKidId()) == GdiProxy.DeviceStatus.NOT_SETUP) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("kidIdKey", item.getKidId());
                            ConfirmationDialogFragment.showRequestDialogWithData(KidHubAdapter.this.activity.getSupportFragmentManager(), KidHubAdapter.TAG,
                                    KidHubAdapter.this.activity.getPairDeviceConfirmRequestCode(),
                                    KidHubAdapter.this.getContext().getString(R.string.device_not_set_up_title),
                                    KidHubAdapter.this.getContext().getString(R.string.there_is_no_device),
                                    KidHubAdapter.this.getContext().getString(R.string.band_prompt_setup_now),
                                    KidHubAdapter.this.getContext().getString(R.string.cancel),
                                    bundle);
                        } else if (shouldOpenDashboard(item)) {
                            Activity hubActivity = KidHubAdapter.this.activity;
                            hubActivity.startActivity(KidDashboardActivity.createIntent(hubActivity, item.getKid()));
                        } else if (KidHubAdapter.this.getAdventureType(item.getKid().getCurrentWorld()) == null) {
                            Activity hubActivity = KidHubAdapter.this.activity;
                            String message = hubActivity.getString(R.string.a_new_version_available_required,
                                    hubActivity.getString(R.string.app_name));
                            ConfirmationDialogFragment.showRequestMessage(KidHubAdapter.this.activity.getSupportFragmentManager(), "KidHubActivity",
                                    KidHubAdapter.this.activity.getAppStoreRequestCode(),
                                    KidHubAdapter.this.activity.getString(R.string.update_available), message,
                                    KidHubAdapter.this.activity.getString(R.string.update));
                        } else {
                            Intent startIntent = GameActivity.getStartIntent(KidHubAdapter.this.getContext(), item.getKid(),
                                    item.getAvailableMoves());
                            // getStartIntent can return null, and then the tap does nothing.
                            if (startIntent != null) {
                                KidHubAdapter.this.activity.startActivity(startIntent);
                            }
                        }
                    }));
                }
            });
            this.adventureImage = (ImageView) view.findViewById(R.id.hub_kid_adventure_image);
            this.adventureMovesView = (TextView) view.findViewById(R.id.hub_kid_adventure_moves);
            this.bandStatusContainer = (FrameLayout) view.findViewById(R.id.hub_kid_band_status_icon);
            // Every card inflates the same layout, so their containers share one id; a generated
            // id lets the fragment replace find this card's container and no other.
            this.bandStatusContainer.setId(View.generateViewId());
            // One BandStatusFragment per holder; bindItem() only updates its device info.
            this.bandStatusFragment = new BandStatusFragment();
            // The fragment is added only once the container is in the window, where the fragment
            // manager can find it by id.
            this.bandStatusContainer.addOnAttachStateChangeListener(new BandStatusAttachListener());
        }

        /**
         * True only when a stored device exists for the kid and its unit id marks it
         * dashboard-only; a kid with no device record gives false. The lookup runs on each tap.
         */
        public final boolean shouldOpenDashboard(KidHubItem kidHubItem) {
            DeviceData deviceData = LegacyDeviceDataDao.getDeviceByKidId(kidHubItem.getKidId());
            return deviceData != null && DeviceUtils.isDashboardOnly(deviceData.getUnitId());
        }

        @Override // app.ui.widgets.BaseRecyclerAdapter.BaseViewHolder
        public void bindItem(int position) {
            KidHubItem kidHubItem = KidHubAdapter.this.getItems().get(position);
            this.contentView.setClickable(KidHubAdapter.this.clickable);
            this.activityArc.setClickable(KidHubAdapter.this.clickable);
            this.choresArc.setClickable(KidHubAdapter.this.clickable);
            this.movesView.setClickable(KidHubAdapter.this.clickable);
            // The profile color is stored as an RGB value and converted to an Android color int.
            this.colorBar.setBackgroundColor(ColorUtil.rgbToColor((int) kidHubItem.getKid().getKid().getProfile().getProfileColor()));
            this.nameView.setText(kidHubItem.getName());
            updateAvatar(kidHubItem);
            this.bandStatusFragment.setKid(kidHubItem.getKid().getKid());
            int coins = KidCache.getInstance().getCoins(kidHubItem.getKidId());
            this.coinView.setText(String.valueOf(coins));
            ArcProgressView arcProgressView = this.activityArc;
            UnsignedInteger activeMinutes = KidActivityDao.getInstance().getActiveMinutes(kidHubItem.getKidId(), DateTime.now());
            // Active minutes are measured against a 60-minute goal, and a missing value counts as
            // 0; for example 30 minutes is passed as calculatePercent(60, 30).
            arcProgressView.setProgress(ArcProgressView.calculatePercent(60L, activeMinutes != null ? activeMinutes.longValue() : 0L));
            IntTuple choreSummary = kidHubItem.getChoreSummary();
            // Argument order matches the activity arc: choreSummary.second is passed as the goal
            // and first as the value; with no summary the arc shows 0.
            this.choresArc.setProgress(choreSummary != null ? ArcProgressView.calculatePercent(choreSummary.second, choreSummary.first) : 0);
            // A positive move count shows the lit adventure icon with the number; 0 or a negative
            // count falls through to the off icon and the text 0.
            if (kidHubItem.getAvailableMoves() > 0) {
                this.adventureImage.setImageResource(R.drawable.vk_art_adventure_icon_number);
                this.adventureMovesView.setText(String.valueOf(kidHubItem.getAvailableMoves()));
                // The early return keeps the off state below from overwriting the lit one.
                return;
            }
            this.adventureImage.setImageResource(R.drawable.vk_art_adventure_icon_number_off);
            this.adventureMovesView.setText("0");
        }

        /**
         * Paints a white oval sized to the measured avatar width behind the view, then loads the
         * kid's avatar with a 3 dp border in the static white color.
         */
        public final void updateAvatar(KidHubItem kidHubItem) {
            int size = this.avatarSize;
            if (size != 0) {
                ShapeDrawable background = ColorUtil.createOvalShape(size, size, ContextCompat.getColor(KidHubAdapter.this.activity, android.R.color.white));
                this.avatarView.setBackground(background);
                // A 3 dp border converted to pixels.
                int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, KidHubAdapter.this.activity.getResources().getDisplayMetrics());
                int avatarDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.avatarSize, KidHubAdapter.this.activity.getResources().getDisplayMetrics());
                int color = ContextCompat.getColor(KidHubAdapter.this.activity, R.color.white_primary_static);
                AvatarImageUtil.loadUserAvatar(KidHubAdapter.this.getContext(), this.avatarView, kidHubItem.getKid().getKid(), new AvatarImageUtil.ImagePaintSettings(avatarDimension, borderWidth, Integer.valueOf(color), null));
            }
        }
    }

    /**
     * Starts with an empty list and resolves the activity arc's extra colors once, before any
     * holder exists, since holders read activityColors when they are created.
     */
    public KidHubAdapter(KidHubActivity kidHubActivity) {
        super(kidHubActivity, new ArrayList());
        this.activity = kidHubActivity;
        this.activityColors = new ArrayList();
        for (int i = 0; i < KidUtil.ACTIVITY_EXTRA_COLORS.size(); i++) {
            this.activityColors.add(Integer.valueOf(ContextCompat.getColor(kidHubActivity, KidUtil.ACTIVITY_EXTRA_COLORS.get(i).intValue())));
        }
    }

    /**
     * Returns null when the part number matches no known adventure; the moves tap treats that as
     * needing an app update.
     */
    public final AdventureType getAdventureType(String partNumber) {
        return AdventureType.Companion.findByPartNumber(partNumber);
    }

    @Override // app.ui.widgets.BaseRecyclerAdapter
    public RecyclerView.LayoutManager createLayoutManager() {
        // The column count comes from the size_bucket integer resource, so it can differ per
        // screen configuration.
        return new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.size_bucket));
    }

    @Override // app.ui.widgets.CollectionListAdapter
    public void sort(@NonNull List<KidHubItem> collection) {
        // Sorts the given list in place with the KidHubItem name comparator.
        Collections.sort(collection, KidHubItem.getNameComparator());
    }

    /**
     * Scans for the first item with this kid id and rebinds only that row; an unknown id changes
     * nothing.
     */
    public void notifyKidChanged(UnsignedInteger kidId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).getKidId().equals(kidId)) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override // app.ui.widgets.BaseRecyclerAdapter
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // Cards are inflated without attaching to the parent, because the RecyclerView adds them
        // itself.
        return new KidViewHolder(layoutInflater.inflate(R.layout.view_hub_kid, viewGroup, false));
    }
}
