/*
 * Shows one kid's rewards from the local database and keeps them in step with the cloud. onStart
 * either loads from the database through loadRewards or, when the launch intent asks for a forced
 * refresh, calls syncRewards. syncRewards sends queued pendingRequests, then refreshes coin data,
 * and CoinRefreshCallback then reloads the list. Adding, editing and the coin dialog first pass a
 * passcode or fingerprint dialog whose result reaches onResult, keyed by the dialog ids. Editor
 * results return through onActivityResult, keyed by the request codes. Approvals send one request
 * per reward and refresh coin data once all have settled.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.notifications.RewardGrantedNotification;
import com.garmin.android.apps.vivokid.models.notifications.RewardRequestedNotification;
import com.garmin.android.apps.vivokid.models.reward.Reward;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager;
import com.garmin.android.apps.vivokid.network.request.notifications.ApprovedReward;
import com.garmin.android.apps.vivokid.network.request.notifications.RequestedReward;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.CoinsTransferActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.shared.CoinBarBaseActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyChores;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtils;

import app.cache.db.KidCache;
import app.cache.db.RewardsDao;
import app.ui.dialog.DialogValueListener;
import app.util2.AuthUtil;
import app.util2.RewardUtil;
import core.kid.KidProfile2;
import family.model.RewardRequest;
import family.model.KidRewardsData;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Response;

public class KidRewardsActivity extends CoinBarBaseActivity implements DialogValueListener {

    /**
     * Holds the newest database load. onStart starts another only when this is null or cancelled,
     * and onStop cancels it if it has not finished.
     */
    @Nullable
    public AsyncTask<Void, Void, List<Reward>> loadTask;

    public View rootLayout;
    public SwipeRefreshLayout noRewardsRefresh;
    public View contentView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout rewardsRefreshView;
    public TextView noRewardsText;
    public View coinBarLayout;

    public KidRewardsRecyclerAdapter adapter;
    /**
     * Pending reward requests that are sent to the cloud on the next refresh or when the activity pauses.
     */
    public ArrayList<RequestedReward> pendingRequests = new ArrayList<>();
    /**
     * Set only on a fresh launch (no saved state) whose intent carries FORCE_REFRESH_KEY. onStart
     * consumes it once, so a later start reads the database instead.
     */
    public boolean forceRefresh = false;

    /**
     * Kept so the next load can dismiss the reward-requested banner before it may show a new one.
     */
    public Snackbar snackbar;

    /**
     * onActivityResult and onResult tell the flows apart only by comparing incoming codes against
     * these fields.
     */
    public final int addRequestCode = generateRequestCode();
    public final int editRequestCode = generateRequestCode();
    public final int addDialogId = generateRequestCode();
    public final int editDialogId = generateRequestCode();
    public final int coinDialogId = generateRequestCode();

    /**
     * retryLoadRewards is passed to CoinRefreshCallback as reloadOnFailure. It decides whether a
     * failed refresh still reloads the list from the database.
     */
    public final void refreshCoinData(boolean retryLoadRewards) {
        FluentFuture.from(ChoresDataManager.refreshChoreRewardCoinData())
                .addCallback(new CoinRefreshCallback(this, this, retryLoadRewards), MoreExecutors.directExecutor());
    }

    @Override
    public void onCoinsUpdated() {
        // The adapter balance is refreshed only once both the adapter and kidData exist. RESULT_OK
        // is set either way, so the caller sees that coins may have changed.
        if (adapter != null && kidData != null) {
            adapter.refreshCoinBalance();
        }
        setResult(RESULT_OK);
    }

    /**
     * Builds the list on a background thread by joining the kid's reward records with the family
     * reward catalogue by uuid. Back on the main thread it updates the coin bar, the list or empty
     * view, and the request banner.
     */
    public final void loadRewards() {
        loadTask = new AsyncTask<Void, Void, List<Reward>>() {

            @Override
            protected List<Reward> doInBackground(Void... voids) {

                final HashMap<String, FamilyChores.FamilyReward> dbFamilyRewardList = RewardsDao.getInstance().getFamilyRewardsByUuid();
                HashMap<String, RewardRequest> dbKidRewardList = RewardsDao.getInstance().getKidRewards(kidData.getKidId());

                List<Reward> OrdinaryNotArchivedRewardsList = new ArrayList<>();
                for (RewardRequest kidReward : dbKidRewardList.values()) {
                    // A kid reward is kept only when its family reward is still in the cache and
                    // the kid's entry is enabled. For example, a kid entry whose family uuid is
                    // missing from the map is dropped without notice.
                    if (dbFamilyRewardList.containsKey(kidReward.getFamilyRewardUuid()) && kidReward.isEnabled()) {

                        FamilyChores.FamilyReward reward = dbFamilyRewardList.get(kidReward.getFamilyRewardUuid());

                        // Archived rewards are hidden
                        if (!reward.getIsArchived()) {
                            Reward ordinaryReward = new Reward(reward, kidReward);
                            OrdinaryNotArchivedRewardsList.add(ordinaryReward);
                        }
                    }
                }

                // May be empty but never null, which onPostExecute relies on when it calls
                // isEmpty.
                return OrdinaryNotArchivedRewardsList;
            }

            @Override
            protected void onPostExecute(List<Reward> rewards) {
                // The balance is read once from KidCache, and the same value feeds both the coin
                // bar text and the adapter.
                final int coinBalance = KidCache.getInstance().getCoins(kidData.getKidId());
                coinTextView.setText(String.valueOf(coinBalance));

                // An empty result switches to the no-rewards view. Its add button goes through the
                // same passcode dialog as the menu's add item.
                if (rewards.isEmpty()) {
                    showRewardsContent(false);
                    noRewardsText.setText(getString(R.string.rewards_you_set_for, kidData.getName()));
                    findViewById(R.id.kid_rewards_add_button).setOnClickListener(
                            v -> CommonUtils.showPasscodeOrFingerprintDialog(KidRewardsActivity.this,
                                    getSupportFragmentManager(), KidRewardsActivity.this, addDialogId, null));
                } else {
                    showRewardsContent(true);
                    adapter.coinBalance = coinBalance;
                    adapter.setItems(rewards);
                }
                // Runs after setItems, so the adapter's balance refresh sees the new items.
                onCoinsUpdated();

                rewardsRefreshView.setRefreshing(false);
                noRewardsRefresh.setRefreshing(false);

                // The earlier banner is always cleared, so a stale count never stays on screen. It
                // returns only if requested rewards remain.
                if (snackbar != null) {
                    snackbar.dismiss();
                    snackbar = null;
                }
                // Outside kid mode, the parent sees a banner counting kid-requested rewards. For
                // example, three requested rewards pick the plural string with "3", and Approve
                // approves all three at once.
                if (!CommonUtils.isKidMode()) {
                    // Reward requested notification
                    Iterable<Reward> requestedByKid = Iterables.filter(rewards, KidRewardsActivity::isRequestedByKid);
                    // The array is captured by the approve listener, so the banner approves
                    // exactly the rewards present at this load.
                    Reward[] rewardsRequestedByKid = Lists.newArrayList(requestedByKid).toArray(new Reward[0]);
                    int numRequested = rewardsRequestedByKid.length;

                    if (numRequested > 0) {
                        String snackbarMessage = getString((numRequested == 1) ? R.string.single_reward_requested
                                : R.string.multiple_rewards_requested, kidData.getName(), String.valueOf(numRequested));
                        snackbar = CommonUtils.showSnackbar(KidRewardsActivity.this, rootLayout, snackbarMessage, R.color.old_dark_blue);
                        View.OnClickListener approve = v -> onApproveClicked(rewardsRequestedByKid, v);
                        snackbar.setAction(R.string.approve, approve);
                        snackbar.show();
                    }
                }
            }
        };
        loadTask.execute();
    }


    public void onApproveClicked(Reward[] r, View view) {
        approveRewards(r);
    }


    public void showRequestSentMessage() {
        CommonUtils.showSnackbar(this, rootLayout, getString(R.string.reward_request_sent), R.color.old_sea_green).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == addRequestCode) {
            // The returned reward is only checked for presence. The list is then rebuilt from the
            // database rather than adding this object.
            if (resultCode == RESULT_OK && data != null) {
                Reward reward = data.getParcelableExtra("rewardKey");
                if (reward == null) {
                    return;
                }
                loadRewards();
            }
        } else if (requestCode == editRequestCode && resultCode == RESULT_OK && data != null) {
            Reward reward = data.getParcelableExtra("rewardKey");
            // A deleted reward that the kid had requested has its flag cleared and its coin value
            // returned through addCoins before the item is removed.
            if (reward.isDeleted()) {
                if (adapter.getItems() != null) {
                    if (reward.isKidRequested()) {
                        reward.setIsKidRequested(false);
                        adapter.activity.addCoins(reward.getCoinValue());
                    }
                    // Only the first item with a matching id is removed. The loop then stops,
                    // because indices shift after the removal.
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        if (adapter.getItems().get(i).getId().equals(reward.getId())) {
                            adapter.getItems().remove(i);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
                // Undo saves the family reward again as not archived with a new modified time,
                // then re-adds the same reward object and resorts the list. If the adapter was
                // empty when undo was pressed, the content view is shown.
                View.OnClickListener undo = v -> {
                    int countBackMap = adapter.getItemCount();
                    FamilyChores.FamilyReward deletedRewardsMap = reward.getFamilyReward().toBuilder()
                            .setIsArchived(false)
                            .setModifiedDate(DateTime.now().getMillis())
                            .build();
                    RewardsDao.getInstance().saveFamilyReward(deletedRewardsMap, true);
                    if (adapter.getItems() != null) {
                        adapter.getItems().add(reward);
                        adapter.sortRewards(adapter.getItems());
                        adapter.notifyDataSetChanged();
                    }
                    if (countBackMap == 0) {
                        showRewardsContent(true);
                    }
                };
                showActionBanner(getString(R.string.deleted), getString(R.string.undo), undo);
            } else {
                // For a plain edit the item is updated in place. onCoinsUpdated then refreshes the
                // adapter balance and sets RESULT_OK.
                adapter.updateReward(reward);
                onCoinsUpdated();
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("FORCE_REFRESH_KEY", false)) {
            // Without this check, a recreated activity would repeat the forced refresh.
            if (savedInstanceState == null) {
                forceRefresh = true;
            }
        }

        setContentView(R.layout.activity_kid_rewards);

        rootLayout = findViewById(R.id.kid_rewards_root_layout);
        noRewardsRefresh = findViewById(R.id.kid_no_rewards);
        contentView = findViewById(R.id.kid_rewards_content);
        recyclerView = findViewById(R.id.rewards_recycler_view);
        noRewardsText = findViewById(R.id.kid_no_rewards_text);
        coinTextView = findViewById(R.id.kid_rewards_coin_bar_text);
        coinBarLayout = findViewById(R.id.kid_rewards_coin_bar_coin_layout);

        adapter = new KidRewardsRecyclerAdapter(this, kidData);
        recyclerView.setLayoutManager(adapter.createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        rewardsRefreshView = findViewById(R.id.rewards_refresh_view);
        // Pull-to-refresh on either view syncs with retryLoadRewards false, so a failed pull keeps
        // the list already shown.
        rewardsRefreshView.setOnRefreshListener(() -> syncRewards(false));
        noRewardsRefresh.setOnRefreshListener(() -> syncRewards(false));

        KidToolbarFragment toolbarFragment = (KidToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.kid_toolbar);
        toolbarFragment.configureWithIcon(kidData.getKid(), 1, getString(R.string.rewards_title), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.KIDS);

        coinTextView.setText(String.valueOf(KidCache.getInstance().getCoins(kidData.getKidId())));
        coinBarLayout.setOnClickListener(
                v -> CommonUtils.showPasscodeOrFingerprintDialog(this, getSupportFragmentManager(), this, coinDialogId, null));

        View sortView = findViewById(R.id.kid_rewards_sort);
        sortView.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, sortView);
            popup.getMenuInflater().inflate(R.menu.menu_sort, popup.getMenu());
            Menu menu = popup.getMenu();

            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setTitle(CommonUtils.styledText(item.getTitle().toString(), this));
            }
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_a_z:
                        adapter.setSortMethod(KidRewardsRecyclerAdapter.RewardSortMethod.A_TO_Z);
                        break;
                    case R.id.menu_price_high_low:
                        adapter.setSortMethod(KidRewardsRecyclerAdapter.RewardSortMethod.PRICE_HIGH_TO_LOW);
                        break;
                    case R.id.menu_price_low_high:
                        adapter.setSortMethod(KidRewardsRecyclerAdapter.RewardSortMethod.PRICE_LOW_TO_HIGH);
                        break;
                    default:
                        break;
                }
                return true;
            });
            // Uses the sort method's ordinal as a menu index, so menu_sort must list its items in
            // the enum's declaration order.
            menu.getItem(adapter.sortMethod.ordinal()).setChecked(true);
            popup.show();
        });

        // Clears this kid's reward-requested and reward-granted notifications, because the screen
        // now shows that state.
        PushNotificationManager.INSTANCE.clearActiveNotifications(this, Arrays.asList(
                RewardRequestedNotification.KEY_REWARD_REQUEST,
                RewardGrantedNotification.KEY_REWARD_GRANTED),
                null, kidData.getKidId().toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add item appears only while the list is visible. showRewardsContent calls
        // invalidateOptionsMenu, so this check runs again on each switch.
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_add: {
                CommonUtils.showPasscodeOrFingerprintDialog(this, getSupportFragmentManager(), this, addDialogId, null);
                return true;
            }
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Queued requests are sent and the queue cleared on pause, so leaving the screen still
        // delivers them. The response is not observed here.
        if (pendingRequests.size() > 0) {
            FamilyDataManager.updateChoreRewardWithNotification(null, pendingRequests, null);
            pendingRequests.clear();
        }
    }

    public final void showRewardsContent(final boolean show) {
        noRewardsRefresh.setVisibility(show ? View.GONE : View.VISIBLE);
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
    }

    /**
     * Sends queued requests first and refreshes coin data only after that send completes. An
     * ordinary failure still continues to the coin refresh. A not-a-family-member error, or an
     * auth failure that AuthUtil handles, ends the chain.
     */
    public final void syncRewards(final boolean retryLoadRewards) {
        if (pendingRequests.size() > 0) {
            ListenableFuture<Response<Void>> responseFuture = FamilyDataManager.updateChoreRewardWithNotification(null,
                    pendingRequests, null);

            // Cleared as soon as the send starts, so requests added meanwhile wait for the next
            // sync and a failed send is not queued again.
            pendingRequests.clear();

            FluentFuture.from(responseFuture).addCallback(new AbstractUICallback<Response<Void>>(this) {
                @Override
                public void doOnSuccess(final Response<Void> voidResponse) {
                    refreshCoinData(retryLoadRewards);
                }

                @Override
                public void doOnFailure(final Throwable throwable) {
                    if (throwable instanceof NotFamilyMemberException) {
                        KidRewardsActivity.this.handleNotFamilyMember();
                    } else if (!AuthUtil.handleAuthFailure(KidRewardsActivity.this, throwable)) {
                        refreshCoinData(retryLoadRewards);
                    }
                }
            }, MoreExecutors.directExecutor());

        } else {
            refreshCoinData(retryLoadRewards);
        }
    }

    @Override
    public void onStart() {
        // A forced refresh shows the content view with its spinner running before any network
        // call. It passes true so that a failed coin refresh still loads from the database.
        if (forceRefresh) {
            showRewardsContent(true);
            rewardsRefreshView.setRefreshing(true);
            forceRefresh = false;
            syncRewards(true);
        } else {
            // Load from the local database only.
            if (loadTask == null || loadTask.isCancelled()) {
                loadRewards();
            }
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        // A cancelled load lets the next onStart start a new one, since onStart checks
        // isCancelled.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }

        // Stops both spinners so a refresh that is still in flight does not keep one spinning
        // while the screen is stopped.
        rewardsRefreshView.setRefreshing(false);
        noRewardsRefresh.setRefreshing(false);

        super.onStop();
    }

    /**
     * Opens the coin transfer screen, saves a new reward occurrence to the database, and refreshes
     * the adapter's balance.
     */
    public void grantReward(Reward reward) {
        startActivity(CoinsTransferActivity.createIntent(this, reward));
        KidRewardsData kr = RewardUtil.createRewardOccurrence(reward.getKidReward());
        RewardsDao.getInstance().saveRewardOccurrence(kr.proto, true);
        adapter.refreshCoinBalance();
    }

    public static Intent createIntent(Context context,
                                      KidProfile2 kidData,
                                      @Nullable Boolean forceRefresh) {

        final Intent intent = new Intent(context, KidRewardsActivity.class);
        intent.putExtra("SEND_KID_DATA_KEY", kidData);
        // A null forceRefresh is read back as false by onCreate's getBooleanExtra default.
        intent.putExtra("FORCE_REFRESH_KEY", forceRefresh);
        return intent;
    }

    public static boolean isRequestedByKid(Reward r) {
        return (r != null) && r.isKidRequested();
    }

    public void showEditRewardDialog(Reward reward) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("rewardKey", reward);
        CommonUtils.showPasscodeOrFingerprintDialog(this, getSupportFragmentManager(), this, editDialogId, bundle);
    }

    @Override
    public void onResult(int dialogId, Bundle data) {
        // Reached only after the passcode or fingerprint dialog reports a result. Add opens the
        // editor with the fixed arguments shown. Edit opens it only when the bundle carries a
        // reward.
        if (dialogId == addDialogId) {
            KidRewardsActivity.this.startActivityForResult(EditRewardActivity.createIntent(
                    KidRewardsActivity.this, kidData, null, 5,
                    EditRewardActivity.DEFAULT_ICON_ID, null), addRequestCode);
        } else if (dialogId == editDialogId && data != null) {
            Reward reward = data.getParcelable("rewardKey");
            if (reward != null) {
                KidRewardsActivity.this.startActivityForResult(EditRewardActivity.createEditIntent(
                        KidRewardsActivity.this, kidData, reward), editRequestCode);
            }
        } else if (dialogId == coinDialogId) {
            showEditCoinsDialog();
        }
    }

    /**
     * Opens the coin transfer screen, then approves the single reward through the same path as
     * batch approval.
     */
    public void approveReward(Reward reward) {
        startActivity(CoinsTransferActivity.createIntent(this, reward));
        approveRewards(reward);
    }

    /**
     * Each reward's requested flag is cleared in the adapter before anything is sent. One approval
     * request goes out per reward, and each response passes through onRewardResponse.
     */
    public final void approveRewards(Reward... rewards) {

        List<ListenableFuture<Response>> requestList = new ArrayList<>();
        for (Reward r : rewards) {
            r.setIsKidRequested(false);
            adapter.updateReward(r);

            KidRewardsData kr = RewardUtil.createRewardOccurrence(r.getKidReward());
            ListenableFuture<Response<Void>> responseFuture =
                    FamilyDataManager.updateChoreRewardWithNotification(null, null, java.util.Collections
                            .singletonList(new ApprovedReward(kr.proto.getFamilyRewardId(), kr.getKidId(),
                                    kr.proto.getUuid(), kr.proto.getCoinValue())));
            ListenableFuture<Response> responseListenableFuture =
                    FluentFuture.from(responseFuture).transform(response -> onRewardResponse(kr, response), MoreExecutors.directExecutor());
            requestList.add(responseListenableFuture);
        }

        // successfulAsList turns failed requests into null entries, so doOnSuccess sees a mixed
        // list. For example, responses [204, null, 200] trigger one coin refresh, while [200, 200]
        // trigger none.
        FluentFuture.from(Futures.successfulAsList(requestList)).addCallback(new AbstractUICallback<List<Response>>(this) {
            @Override
            public void doOnSuccess(final List<Response> rs) {
                if (Iterables.any(rs, r -> (r != null) && r.isSuccessful() && (r.code() == 204))) {
                    rewardsRefreshView.setRefreshing(true);
                    refreshCoinData(false);
                }
            }

            @Override
            public void doOnFailure(final Throwable throwable) {

                if (throwable instanceof NotFamilyMemberException) {
                    KidRewardsActivity.this.handleNotFamilyMember();
                    return;
                }
                AuthUtil.handleAuthFailure(KidRewardsActivity.this, throwable);
            }
        }, MoreExecutors.directExecutor());
    }

    public static Response onRewardResponse(final KidRewardsData kr, final Response response) {
        // Splits work by status. A 200 saves the occurrence here; a 204 does not and instead
        // triggers the coin refresh in approveRewards. Null or unsuccessful responses pass through
        // unchanged.
        if ((response != null) && response.isSuccessful() && (!(response.code() == 204))) {
            RewardsDao.getInstance().saveRewardOccurrence(kr.proto, true);
        }

        return response;
    }

    /**
     * Just add reward request to local array list which will sync with cloud later.
     */
    public void addPendingRequest(final RequestedReward requestedReward) {
        // Remove-then-add keeps one copy of an equal request, by RequestedReward.equals, at the
        // end of the queue, so the latest one replaces the earlier entry.
        pendingRequests.remove(requestedReward);
        pendingRequests.add(requestedReward);
    }
}
