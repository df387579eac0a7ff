/*
 * Shows a kid's rewards in a grid, each cell with name, coin price, image and redeem, request,
 * approve or deny controls. Items are sorted by the chosen method (name, or price in either
 * direction with name as tie-break) when handed to the adapter, and again whenever the sort method
 * changes. The cached coin balance decides which buttons are enabled; it stays 0 until
 * refreshCoinBalance runs. Clicks hand coin changes, grants and requests back to the owning
 * KidRewardsActivity, and updateButtons switches the visible controls by the reward's requested
 * state, kid or parent mode, and whether approval is required.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.reward.Reward;
import com.garmin.android.apps.vivokid.network.request.notifications.RequestedReward;

import app.cache.db.KidCache;
import app.managers.VivokidSettingManager;
import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import core.kid.KidProfile2;
import com.squareup.picasso.Picasso;
import app.util.CommonUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KidRewardsRecyclerAdapter extends CollectionListAdapter<List<Reward>> {

    /**
     * Sort criteria for the rewards.
     */
    public enum RewardSortMethod {
        /**
         * A_TO_Z is the initial sort method and also the fallback case in sortRewards.
         */
        A_TO_Z,
        PRICE_LOW_TO_HIGH,
        PRICE_HIGH_TO_LOW
    }

    @NonNull
    public final KidRewardsActivity activity;

    public final KidProfile2 kid;

    /**
     * Coins the kid holds, read from KidCache; bindItem compares each reward's price with it to
     * enable the redeem and request buttons.
     */
    public int coinBalance;

    public RewardSortMethod sortMethod;

    public KidRewardsRecyclerAdapter(@NonNull KidRewardsActivity activity, KidProfile2 kid) {
        // The second argument is null, and setSortMethod and updateReward both guard against
        // getItems() returning null.
        super(activity, null);
        this.activity = activity;
        this.kid = kid;
        sortMethod = RewardSortMethod.A_TO_Z;
    }

    /**
     * Update the coin balance from the local cache.
     */
    public void refreshCoinBalance() {
        // Without a kid there is no ID to look up, so the balance keeps its previous value and
        // nothing is redrawn.
        if (kid == null) {
            return;
        }

        coinBalance = KidCache.getInstance().getCoins(kid.getKidId());
        // A full rebind is needed because every row's button enabled state depends on the balance.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // One column more than the size_bucket resource integer, so a value of 2 gives a
        // three-column grid.
        int spanCount = getContext().getResources().getInteger(R.integer.size_bucket) + 1;
        return new GridLayoutManager(getContext(), spanCount);
    }

    /**
     * Sort rewards in place.
     *
     * @param rewards Rewards to sort.
     */
    @Override
    public void sort(@NonNull List<Reward> rewards) {
        // Items handed to setItems are sorted by the current sort method.
        sortRewards(rewards);
    }

    /**
     * Picks a comparator from sortMethod and sorts the list in place; Collections.sort is stable,
     * so rewards that compare equal keep their existing order.
     */
    public void sortRewards(@NonNull List<Reward> rewards) {
        Comparator<Reward> comparator;
        switch (sortMethod) {
            case PRICE_LOW_TO_HIGH:
                // false gives ascending price, true gives descending.
                comparator = new PriceComparator(false);
                break;
            case PRICE_HIGH_TO_LOW:
                comparator = new PriceComparator(true);
                break;
            case A_TO_Z:
            default:
                comparator = new NameComparator();
                break;
        }
        Collections.sort(rewards, comparator);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.view_kid_reward, parent, false);
        return new RewardViewHolder(v);
    }

    /**
     * Set the sort method and reorder the rewards.
     *
     * @param sortMethod Sort criteria.
     */
    public void setSortMethod(RewardSortMethod sortMethod) {
        // notifyDataSetChanged below runs even when no items are loaded yet.
        this.sortMethod = sortMethod;
        // sortRewards takes a @NonNull list, so sorting waits until the items are loaded.
        if (getItems() != null) {
            sortRewards(getItems());
        }
        notifyDataSetChanged();
    }

    /**
     * Updates a reward in the list (if present), checking each item's ID to find the right one.
     */
    public void updateReward(Reward rewardArg) {
        if (rewardArg == null || getItems() == null) {
            return;
        }

        for (int i = 0; i < getItems().size(); i++) {
            Reward reward = getItems().get(i);
            // Matches by ID, replaces the first match in place and refreshes only that row; the
            // list is not re-sorted, so a changed name or price keeps its old position.
            if (reward.getId().equals(rewardArg.getId())) {
                getItems().set(i, rewardArg);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Sorts Rewards by coin value, then by name.
     */
    public static class PriceComparator implements Comparator {

        public boolean highToLow = false;

        public PriceComparator(boolean highToLow) {
            this.highToLow = highToLow;
        }

        @Override
        public int compare(Object o1, Object o2) {
            Reward r1 = (Reward) o1;
            Reward r2 = (Reward) o2;

            // A null reward sorts before any non-null one, in both price directions.
            if (r1 == null) {
                return r2 == null ? 0 : -1;
            }
            if (r2 == null) {
                return 1;
            }

            // If the coin values are the same, fall back to comparing names.
            if (r1.getCoinValue() == r2.getCoinValue()) {
                return new NameComparator().compare(r1, r2);
            }

            // The values are known to differ here, so >= and <= act as strict comparisons: with
            // highToLow, 50 against 20 gives -1 and 50 comes first; ascending, 20 against 50 gives
            // -1 and 20 comes first.
            return (highToLow ? r1.getCoinValue() >= r2.getCoinValue() : r1.getCoinValue() <= r2.getCoinValue()) ? -1 : 1;
        }
    }

    /**
     * Sorts Rewards only by name
     */
    public static class NameComparator implements Comparator<Reward> {

        @Override
        public int compare(Reward r1, Reward r2) {
            // A null reward or null name sorts first; two such entries compare as equal.
            if (r1 == null || r1.getName() == null) {
                return (r2 == null || r2.getName() == null) ? 0 : -1;
            }
            if (r2 == null || r2.getName() == null) {
                return 1;
            }

            // Case is ignored, so "apple" sorts before "Banana".
            return r1.getName().compareToIgnoreCase(r2.getName());
        }
    }

    public class RewardViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public final TextView nameTextView;

        public final View coinImage;

        public final TextView coinTextView;

        public final View approveDenyLayout;

        public final View approveView;

        public final View denyView;

        public final ImageView image;

        public final Button redeemButton;

        public final Button requestButton;

        /**
         * Fixed when the holder is created, so later changes to kid mode or the auto-approve
         * setting only affect newly created holders.
         */
        public final boolean requiresApproval;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views.
            nameTextView = itemView.findViewById(R.id.kid_reward_item_name_text_view);
            coinImage = itemView.findViewById(R.id.kid_reward_item_coin_image);
            coinTextView = itemView.findViewById(R.id.kid_reward_item_coin_text_view);
            approveDenyLayout = itemView.findViewById(R.id.kid_reward_item_approve_deny_layout);
            approveView = itemView.findViewById(R.id.kid_reward_item_approve);
            denyView = itemView.findViewById(R.id.kid_reward_item_deny);
            image = itemView.findViewById(R.id.kid_reward_item_image_view);
            redeemButton = itemView.findViewById(R.id.kid_reward_item_redeem_button);
            requestButton = itemView.findViewById(R.id.kid_reward_item_request_button);

            // In kid mode, rewards need approval unless the auto-approve setting is enabled.
            boolean needsApproval = false;
            if (CommonUtils.isKidMode()) {
                Boolean autoApprove = VivokidSettingManager.getBooleanOrNull("keyKidModeAutoApproveRewards");
                // A missing setting counts as off, so approval is required by default in kid mode;
                // outside kid mode it is never required.
                if (autoApprove == null || !autoApprove.booleanValue()) {
                    needsApproval = true;
                }
            }

            requiresApproval = needsApproval;
        }

        @Override
        public void bindItem(int position) {
            Reward reward = getItems().get(position);
            nameTextView.setText(reward.getName());

            // A negative price hides the coin display and disables both buttons. Otherwise redeem
            // needs enough coins, and request is also enabled when already requested so the kid
            // can cancel: price 30 with balance 20 disables redeem, and request too unless already
            // requested.
            if (reward.getCoinValue() < 0) {
                coinImage.setVisibility(View.GONE);
                coinTextView.setVisibility(View.GONE);
                redeemButton.setEnabled(false);
                requestButton.setEnabled(false);
            } else {
                coinImage.setVisibility(View.VISIBLE);
                coinTextView.setVisibility(View.VISIBLE);
                coinTextView.setText(String.valueOf(reward.getCoinValue()));
                redeemButton.setEnabled(reward.getCoinValue() <= coinBalance);
                requestButton.setEnabled(reward.isKidRequested() || reward.getCoinValue() <= coinBalance);
            }

            // Runs after the enabled states are set; outside kid mode it disables the request
            // button again.
            updateButtons(reward);

            // Listeners are replaced on every bind and capture this position's reward object.
            redeemButton.setOnClickListener((v) -> {
                activity.grantReward(reward);

                // Deduct the coins after a short delay.
                new Handler().postDelayed(() -> activity.addCoins(-reward.getCoinValue()), 500);

                updateButtons(reward);
            });

            requestButton.setOnClickListener((v) -> {
                // Kid cancels request.
                if (reward.isKidRequested()) {
                    reward.setIsKidRequested(false);
                    activity.addCoins(reward.getCoinValue());
                }
                // Kid requests approval.
                else {
                    reward.setIsKidRequested(true);
                    activity.showRequestSentMessage();
                    activity.addCoins(-reward.getCoinValue());
                }

                // Records the new requested flag with the reward and kid IDs, whether the request
                // was just made or just cancelled.
                activity.addPendingRequest(new RequestedReward(reward.getId(), reward.getKidId(), reward.isKidRequested()));
                updateButtons(reward);
            });

            approveView.setOnClickListener((v) -> {
                activity.approveReward(reward);
            });

            // Deny clears the request and refunds the coins that the request deducted.
            denyView.setOnClickListener((v) -> {
                reward.setIsKidRequested(false);
                activity.addCoins(reward.getCoinValue());
                updateButtons(reward);
            });

            itemView.setOnClickListener((v) -> {
                // Ignores clicks while the holder has no position, and looks the reward up by the
                // current position rather than the captured one.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                activity.showEditRewardDialog(getItems().get(getAdapterPosition()));
            });

            Picasso.with(getContext())
                    .load(reward.getImageResource(getContext()))
                    .into(image, null);
        }

        public final void updateButtons(Reward reward) {
            boolean isParentMode = !CommonUtils.isKidMode();

            // A requested reward shows only the request button, labelled as requested, over a
            // faded image; approve and deny controls appear only in parent mode.
            if (reward.isKidRequested()) {
                approveDenyLayout.setVisibility(isParentMode ? View.VISIBLE : View.GONE);
                redeemButton.setVisibility(View.GONE);
                requestButton.setVisibility(View.VISIBLE);
                requestButton.setText(R.string.requested_reward);
                image.setAlpha(0.3f);
            }
            else {
                approveDenyLayout.setVisibility(View.GONE);
                // Otherwise exactly one of redeem or request is shown, chosen by requiresApproval.
                redeemButton.setVisibility(requiresApproval ? View.GONE : View.VISIBLE);
                requestButton.setVisibility(requiresApproval ? View.VISIBLE : View.GONE);
                requestButton.setText(R.string.request_reward);
                image.setAlpha(1f);
            }

            // In kid mode a pending request's button is half transparent; in parent mode the
            // request button is always disabled.
            if (CommonUtils.isKidMode()) {
                requestButton.setAlpha((reward.isKidRequested()) ? 0.5f : 1f);
            } else {
                requestButton.setEnabled(false);
            }
        }
    }
}
