/*
 * Renders one day's chores in a list. Position 0 is a summary card with chore-progress and coin
 * arcs, and every later position is one chore series due that day. buildItems filters and sorts
 * the due series and puts a placeholder at index 0, and getItemViewType depends on that
 * placeholder. When a row's checkbox changes, the holder writes the new state into its
 * ChoreSchedule, adjusts the kid's cached coin balance, pushes the balance (and today's progress)
 * to a paired device, queues an approval record when required, and rebinds row 0. Both holder
 * types read the shared selectedDay, today, kidId and chore maps.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.chores;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.request.notifications.PendingCompleteChore;
import com.garmin.android.apps.vivokid.network.response.AlarmDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.graphs.ArcProgressView;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import app.util.CommonUtils;
import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidCache;
import app.managers.VivokidSettingManager;
import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import app.util2.AlarmUtils;
import app.chores.ChoreSchedule;
import app.chores.ChoreComparator;
import app.chores.IntTuple;
import app.device.gdi.PersistentServiceManager;
import family.model.ChoreOccurrence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Display chores and additional controls for a given day in the chores view.
 */
public class ChoresAdapter extends CollectionListAdapter<List<ChoreSchedule>> {

    /**
     * View types are chosen only by position (see getItemViewType), so 0 always means the summary
     * card.
     */
    private static final int SUMMARY_VIEW_TYPE = 0;
    private static final int CHORE_VIEW_TYPE = 1;

    /**
     * Supplies the request codes, device settings, fragment manager and pending-chore queue that
     * the holders call into.
     */
    public final ChoresActivity activity;
    /**
     * Cached so that only one summary holder is ever inflated, and it is handed back on every
     * request for the summary type.
     */
    public SummaryViewHolder summaryHolder;

    public Map<String, FamilyChores.FamilyChore> familyChoresById;
    public Map<String, ChoreSchedule> choreSeriesById;
    public DateTime selectedDay;
    /**
     * Captured once when the adapter is built. Every past, today or future decision compares
     * selectedDay with this snapshot at start of day, not with the live clock.
     */
    public DateTime today = DateTime.now();
    public UnsignedInteger kidId;

    public ChoresAdapter(ChoresActivity activity, Map<String, ChoreSchedule> kidChoreSeriesById, Map<String, FamilyChores.FamilyChore> familyChoresById, DateTime selectedDay, UnsignedInteger kidId) {
        // buildItems is static and uses only the arguments, because it runs before any field is
        // assigned.
        super(activity, buildItems(kidChoreSeriesById, familyChoresById, selectedDay));
        this.activity = activity;
        this.choreSeriesById = kidChoreSeriesById;
        this.familyChoresById = familyChoresById;
        this.selectedDay = selectedDay;
        this.kidId = kidId;
    }

    public DateTime getSelectedDay() {
        return selectedDay;
    }

    /**
     * A series is kept when isDueOn is true for the day, given the family chore found under its
     * first chore id. That day's sort order is recorded under the same id for ChoreComparator.
     * Example: three series with two due gives a list of three items, the placeholder followed by
     * the two sorted chores.
     */
    public static List<ChoreSchedule> buildItems(Map<String, ChoreSchedule> choreSeriesById, Map<String, FamilyChores.FamilyChore> familyChoresById, DateTime day) {
        List<ChoreSchedule> choreList = new ArrayList<>();
        Map<String, UnsignedInteger> sortOrderById = new HashMap<>();
        for(ChoreSchedule choreSeries : choreSeriesById.values()) {
            if(choreSeries.isDueOn(day, familyChoresById.get(choreSeries.getFirstChoreId()))) {
                sortOrderById.put(choreSeries.getFirstChoreId(), choreSeries.getSortOrder(day));
                choreList.add(choreSeries);
            }
        }
        Collections.sort(choreList, new ChoreComparator(sortOrderById, familyChoresById));
        // The placeholder is inserted after sorting so the comparator never sees it. It fills the
        // summary slot, so a day with no due chores still yields a one-item list.
        choreList.add(0, new ChoreSchedule(null, null));
        return choreList;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case SUMMARY_VIEW_TYPE:
                if (summaryHolder == null) {
                    summaryHolder = new SummaryViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_chores_summary_item, parent, false));
                }
                return summaryHolder;
            case CHORE_VIEW_TYPE:
                return new DailyViewHolder(inflater.inflate(R.layout.view_chores_daily_item, parent, false));
            default:
                // getItemViewType only returns the two constants, so this is reached only if some
                // other type is passed in.
                throw new IllegalArgumentException("No such view type!");
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Relies on buildItems always putting the placeholder at index 0.
        return position == 0 ? SUMMARY_VIEW_TYPE : CHORE_VIEW_TYPE;
    }

    /**
     * Views the chore ring graphs and the summary for chores and coins that appear at the top of the
     * chores view.
     */
    public class SummaryViewHolder extends BaseViewHolder {

        public final ArcProgressView progressArc;
        public final TextView progressText;
        public final ArcProgressView coinsArc;
        public final TextView coinsText;
        public final View summaryLayout;
        public final TextView noChoresText;

        public SummaryViewHolder(View v) {
            super(v);
            progressArc = v.findViewById(R.id.chore_arc_progress_view);
            progressText = v.findViewById(R.id.chore_progress_text);
            coinsArc = v.findViewById(R.id.coins_arc_progress_view);
            coinsText = v.findViewById(R.id.coins_progress_text);
            summaryLayout = v.findViewById(R.id.chores_summary_layout);
            noChoresText = v.findViewById(R.id.no_chores_text);
            // The selected day's millis go under "currentDay" with the activity's edit-kid-coins
            // request code, and both pass through the passcode or fingerprint check first.
            coinsArc.setOnClickListener(v1 -> {
                Bundle bundle = new Bundle();
                bundle.putLong("currentDay", getSelectedDay().getMillis());
                CommonUtils.showPasscodeOrFingerprint(activity, activity.editKidCoinsRequestCode, bundle);
            });
        }

        @Override
        public void bindItem(int position) {
            // Stats are recomputed from the shared maps on every bind. As used here, first is
            // chores done, second is chores due (zero means the empty message is shown), and third
            // and fourth are coins earned and coins available. These map to the num and total
            // arguments of setSummaryText.
            IntTuple stats = CommonUtils.computeChoreStats(choreSeriesById, familyChoresById, selectedDay);

            if (stats.second == 0) {
                // With no chores, the card stretches to fill the list so the empty message fills
                // the screen. Otherwise it wraps its content.
                itemView.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
                noChoresText.setVisibility(View.VISIBLE);
                summaryLayout.setVisibility(View.GONE);
            } else {
                itemView.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
                noChoresText.setVisibility(View.GONE);
                summaryLayout.setVisibility(View.VISIBLE);

                final int choreProgress = ArcProgressView.calculatePercent(stats.second, stats.first);
                progressArc.setCenteredBackgroundResource(R.drawable.ic_chores);
                progressArc.setProgressAnimated(choreProgress, true);
                setSummaryText(progressText, getContext().getString(R.string.quantity_done), stats.first, stats.second);

                final int coinsProgress = ArcProgressView.calculatePercent(stats.fourth, stats.third);
                coinsArc.loadCenteredBackground(R.drawable.ic_coin, false);
                // The arc's center text shows the kid's cached total coin balance, while the arc's
                // fill shows only the selected day's earned share.
                coinsArc.setText(String.valueOf(KidCache.getInstance().getCoins(kidId)));
                coinsArc.setProgressAnimated(coinsProgress,true);
                setSummaryText(coinsText, getContext().getString(R.string.quantity_coins_earned), stats.third, stats.fourth);
            }
        }

        /**
         * Formats text with num then total, and enlarges the part from the first occurrence of
         * num's digits through the end of the first occurrence of total's digits. Example: "3 of 5
         * done" with num 3 and total 5 finds index 0 and index 5, so "3 of 5" (characters 0 to 6)
         * is enlarged.
         */
        public final void setSummaryText(TextView summaryTextView, String text, int num, int total) {
            // getDimension returns pixels, which is why this value is given to AbsoluteSizeSpan
            // without a dip flag.
            int fontSize = (int) getAdapterContext(ChoresAdapter.this).getResources().getDimension(R.dimen.headline3TextSize);
            String fullString = String.format(text, num, total);
            String highlightString = "";
            String subNum = "" + num;
            String subTotal = "" + total;
            int startNumIndex = fullString.indexOf(subNum);
            int endTotalIndex = fullString.indexOf(subTotal);
            if (startNumIndex >= 0 && endTotalIndex >= 0) {
                highlightString = fullString.substring(startNumIndex, endTotalIndex + subTotal.length());
            }
            SpannableString spanString = new SpannableString(fullString);
            if(!TextUtils.isEmpty(highlightString)) {
                // highlightString starts with num's first occurrence, so this search lands back on
                // startNumIndex.
                int startIndex = fullString.indexOf(highlightString);
                int endIndex;
                if (startIndex >= 0) {
                    endIndex = startIndex + highlightString.length();
                    spanString.setSpan(new AbsoluteSizeSpan(fontSize), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            summaryTextView.setText(spanString);
        }

    }

    /**
     * Represents each chore in the daily chore view.
     */
    public class DailyViewHolder extends BaseViewHolder {
        
        public final TextView nameText;
        public final ChoreCheckbox checkbox;
        public final TextView coinText;
        public final View coinLayout;
        public final ImageView alarmIcon;
        public final TextView approvalLabel;
        public PopupMenu actionsMenu;

        public DailyViewHolder(View component) {
            super(component);
            nameText = component.findViewById(R.id.chore_daily_name);
            checkbox = component.findViewById(R.id.chore_daily_checkbox);
            // Approval is needed only in kid mode, and only when the auto-approve setting is not
            // exactly true. An unset setting (null) also requires approval, and parent mode never
            // does.
            boolean requiresApproval = false;
            if(CommonUtils.isKidMode()) {
                Boolean autoApprove = VivokidSettingManager.getBooleanOrNull("keyKidModeAutoApproveChores");
                requiresApproval = !Boolean.TRUE.equals(autoApprove); // don't auto approve by default
            }

            checkbox.setRequiresApproval(requiresApproval);
            final boolean requiresApprovalFinal = requiresApproval;

            checkbox.setOnStateChangeListener((cb, oldState, newState) -> {
                // Changes that arrive while the row is detached, or while RecyclerView is
                // computing layout (as during binding), are ignored. Only changes outside a layout
                // pass touch data, coins and the device.
                if (!(component.getParent() == null) && !((RecyclerView) component.getParent()).isComputingLayout()) {

                    // NO_POSITION means the row is being removed or is not yet laid out, so there
                    // is no item to update.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    final ChoreSchedule item = getItems().get(getAdapterPosition());
                    if(item == null) return;

                    // INCOMPLETE passes false for both flags, COMPLETE sets only the completed
                    // flag, and PENDING sets only the pending flag.
                    item.setOccurrenceCompleted(selectedDay, newState == ChoreState.COMPLETE, newState == ChoreState.PENDING);
                    updateState(newState);

                    // Update coin counts
                    int coinDiff = 0;
                    // Coins change only when the state crosses COMPLETE. Example: with a value of
                    // 4, INCOMPLETE to COMPLETE adds 4, COMPLETE to PENDING subtracts 4, and
                    // PENDING to INCOMPLETE adds nothing.
                    if (oldState != ChoreState.COMPLETE && newState == ChoreState.COMPLETE) {
                        coinDiff = item.getCoinValue(selectedDay);
                    } else if (oldState == ChoreState.COMPLETE && newState != ChoreState.COMPLETE) {
                        coinDiff = -item.getCoinValue(selectedDay);
                    }
                    int newKidCoinTotal = KidCache.getInstance().getCoins(kidId) + coinDiff;
                    // The value returned by setCoins, not newKidCoinTotal, is what gets sent to
                    // the device.
                    final int balance = KidCache.getInstance().setCoins(kidId, newKidCoinTotal);

                    // update device info
                    DeviceData deviceData = LegacyDeviceDataDao.getDeviceByKidId(kidId);
                    if(deviceData != null && deviceData.getPairedDeviceData() != null) {
                        // Sent only when the kid has paired device data. The device is addressed
                        // by its MAC address.
                        PersistentServiceManager.Companion.getInstance().startIfNeeded(service ->
                                service.setCoins(deviceData.getPairedDeviceData().getMacAddress(), balance));
                    }

                    //Update chore arc with correct info
                    if(selectedDay.withTimeAtStartOfDay().equals(today.withTimeAtStartOfDay())) {
                        // The progress range is pushed only when the selected day is today. It
                        // uses due (second) and done (first) recomputed after the state change.
                        IntTuple stats = CommonUtils.computeChoreStats(choreSeriesById, familyChoresById, selectedDay);
                        if(deviceData != null && deviceData.getPairedDeviceData() != null) {
                            PersistentServiceManager.Companion.getInstance().startIfNeeded(
                                    gdiClient -> gdiClient.setProgressRange(deviceData.getPairedDeviceData().getMacAddress(),
                                            stats.second, stats.first));
                        }
                    }


                    if (requiresApprovalFinal) {
                        // A record is queued on every change while approval is required, unchecks
                        // included. It carries the first chore id, the kid, the day as yyyy-MM-dd,
                        // whether the new state is pending, and the day's coin value.
                        PendingCompleteChore pendingChore = new PendingCompleteChore(item.getFirstChoreId(), kidId, selectedDay.toString("yyyy-MM-dd"), newState == ChoreState.PENDING, item.getCoinValue(selectedDay));
                        activity.queuePendingChore(pendingChore);
                    }

                    // Rebinding row 0 recomputes the summary stats from the series this change
                    // just updated.
                    notifyItemChanged(0); // update all completed chore info
                }
            });

            coinText = component.findViewById(R.id.chore_daily_coin_view);
            coinLayout = component.findViewById(R.id.chore_daily_coin_layout);
            alarmIcon = component.findViewById(R.id.chore_daily_alarm_icon);
            approvalLabel = component.findViewById(R.id.chore_daily_approval_label);
        }

        @Override
        public void bindItem(int position) {
            if(actionsMenu != null) {
                // Holders are reused, so a popup opened for the previous item is closed before
                // rebinding.
                actionsMenu.dismiss();
            }

            final ChoreSchedule choreSchedule = getItems().get(position);
            final FamilyChores.FamilyChore chore = familyChoresById.get(choreSchedule.getFirstChoreId());

            // Tapping the row toggles the checkbox on today and past days. On future days the
            // listener is cleared so a recycled row keeps no toggle from an earlier binding.
            if(!selectedDay.withTimeAtStartOfDay().isAfter(today.withTimeAtStartOfDay())) {
                itemView.setOnClickListener(v -> checkbox.toggleChecked());
            } else {
                itemView.setOnClickListener(null);
            }
            itemView.setLongClickable(true);
            itemView.setOnLongClickListener(v -> {

                // A single empty state set makes the accent tint apply in every view state. The
                // tint marks the row while the menu is open and is removed on dismiss.
                int[][] states = {new int[0]};
                int[] colors = {ContextCompat.getColor(ChoresAdapter.getAppContext(ChoresAdapter.this), R.color.ui_light_accent_1)};
                itemView.setBackgroundTintList(new ColorStateList(states, colors));

                actionsMenu = new PopupMenu(getContext(), itemView);
                MenuInflater inflater = actionsMenu.getMenuInflater();
                inflater.inflate(R.menu.menu_chore_actions, actionsMenu.getMenu());
                final Menu menu = actionsMenu.getMenu();
                // Both flags are false for today, so every action stays visible. Future days hide
                // delete and dismiss, and past days hide edit and delete.
                boolean passedDay = selectedDay.withTimeAtStartOfDay().isBefore(today.withTimeAtStartOfDay());
                boolean futureDay = selectedDay.withTimeAtStartOfDay().isAfter(today.withTimeAtStartOfDay());
                for(int i = 0; i< menu.size(); i++) {
                    final MenuItem menuItem = menu.getItem(i);
                    if(futureDay) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_delete_chore: {
                                //Fall through...
                            }
                            case R.id.menu_dismiss_chore: {
                                menuItem.setVisible(false);
                                break;
                            }
                            default: {

                            }
                        }
                    } else if (passedDay) {
                        switch(menuItem.getItemId()) {
                            case R.id.menu_edit_chore: {
                                //Fall through...
                            }
                            case R.id.menu_delete_chore: {
                                menuItem.setVisible(false);
                                break;
                            }
                            default: {

                            }
                        }
                    }

                    String menuText = menuItem.getTitle().toString();
                    // Every title is restyled, hidden items included.
                    menuItem.setTitle(CommonUtils.styledText(menuText, getContext()));
                }
                actionsMenu.setOnMenuItemClickListener(item -> {
                    Bundle bundle = new Bundle();
                    // The chosen action id, the series and the day are handed to the passcode or
                    // fingerprint dialog under the chore-popup request code.
                    bundle.putInt("selectedItemId", item.getItemId());
                    bundle.putSerializable("choreSeries", choreSchedule);
                    bundle.putLong("currentDay", selectedDay.getMillis());
                    CommonUtils.showPasscodeOrFingerprintDialog(activity, activity.getSupportFragmentManager(), activity, activity.chorePopupRequestCode, bundle);
                    return true;
                });
                actionsMenu.setOnDismissListener(popupMenu -> itemView.setBackgroundTintList(null));
                actionsMenu.show();
                return true;
            });
            nameText.setText(chore.getName());
            coinText.setText(String.valueOf(choreSchedule.getCoinValue(selectedDay)));
            // Uses the same verification path with the edit-chore-coins request code. updateState
            // decides whether this layout is clickable.
            coinLayout.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("choreSeries", choreSchedule);
                bundle.putLong("currentDay", selectedDay.getMillis());
                CommonUtils.showPasscodeOrFingerprint(activity, activity.editChoreCoinsRequestCode, bundle);
            });

            DeviceSettings settings = activity.getDeviceSettings();
            // The alarm icon is only updated once device settings are loaded. Its alarm is looked
            // up by the series' alarm id.
            if(settings != null) {
                AlarmDto alarm = settings.getAlarm(choreSchedule.getAlarmId());
                ImageView alarmImageView = alarmIcon;
                AlarmUtils.Companion.setAlarmIcon(alarm, alarmImageView);
            }


            // Completion takes precedence. Otherwise the day's occurrence, keyed by its yyyy-MM-dd
            // date, is PENDING when the kid marked it complete, and INCOMPLETE when it has no such
            // flag or does not exist.
            boolean occurrenceCompleted = choreSchedule.isOccurrenceCompleted(selectedDay);
            if(occurrenceCompleted) {
                checkbox.setState(ChoreState.COMPLETE);
            } else {
                String dateKey = CommonUtils.formatDateTime(selectedDay.getMillis(), "yyyy-MM-dd");
                ChoreOccurrence occurrence = choreSchedule.occurrencesByDay.get(dateKey);
                boolean waitingForApproval = occurrence != null && occurrence.proto.getIsKidComplete();
                if(waitingForApproval) {
                    checkbox.setState(ChoreState.PENDING);
                } else {
                    checkbox.setState(ChoreState.INCOMPLETE);
                }
            }
            // Refreshes the coin, label and checkbox visibility from the state just set.
            updateState(checkbox.getState());

        }

        /**
         * Future days hide the checkbox and approval label and show non-clickable coins. Otherwise
         * a PENDING state replaces the coins with an approval label worded for kid or parent mode,
         * and coins can be edited only while INCOMPLETE.
         */
        public final void updateState(ChoreState newState) {
            if(selectedDay.withTimeAtStartOfDay().isAfter(today.withTimeAtStartOfDay())) {
                // cannot tap coin layout or checkbox in the future
                coinLayout.setClickable(false);
                coinLayout.setVisibility(View.VISIBLE);
                approvalLabel.setVisibility(View.GONE);
                checkbox.setVisibility(View.GONE);
            } else {
                checkbox.setVisibility(View.VISIBLE);
                if(newState == ChoreState.PENDING) {
                    coinLayout.setVisibility(View.GONE);
                    approvalLabel.setVisibility(View.VISIBLE);
                    if (CommonUtils.isKidMode()) {
                        approvalLabel.setText(R.string.waiting_for_approval);
                    } else {
                        approvalLabel.setText(R.string.tap_to_approve);
                    }
                } else {
                    coinLayout.setClickable(newState == ChoreState.INCOMPLETE);
                    coinLayout.setVisibility(View.VISIBLE);
                    approvalLabel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The three checkbox states, each driving its own coin and approval handling in the holders.
     */
    public enum ChoreState {
        INCOMPLETE,
        PENDING,
        COMPLETE
    }

    /**
     * Returns the adapter's context. getAppContext below returns the same value.
     */
    public static Context getAdapterContext(ChoresAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getAppContext(ChoresAdapter adapter) {
        return adapter.getContext();
    }

}
