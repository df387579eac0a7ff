/*
 * Shows one category's reward icons and tracks which of them is highlighted. Each bind sets the
 * image from RewardIcon, attaches a click handler and chooses the selected or placeholder
 * background by comparing the position with selectedPosition. A click reports the icon id and
 * category id to the selection listener, then moves selectedPosition and rebinds the new and old
 * rows so their backgrounds swap.
 */
package app.ui.dashboard.dramevia.rewards.icons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.util.enums.RewardIcon;

import java.util.List;

public class RewardIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int categoryId;
    public List<Integer> icons;
    /**
     * Position of the highlighted icon, or -1 for none; RewardCategoryAdapter also resets it to -1
     * from outside.
     */
    public int selectedPosition;
    public RewardCategoryAdapter.CategorySelectionListener selectionListener;

    public class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;

        public IconViewHolder(View v) {
            super(v);
            this.iconImage = v.findViewById(R.id.reward_icon_imageView);
        }
    }

    public RewardIconAdapter(@NonNull List<Integer> icons, RewardCategoryAdapter.CategorySelectionListener categorySelectionListener, Integer categoryId) {
        this.icons = icons;
        this.selectionListener = categorySelectionListener;
        // categoryId must be non-null, since it is unboxed here.
        this.categoryId = categoryId.intValue();
        this.selectedPosition = -1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the icon layout's root are
        // ignored and the layout manager supplies default params.
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reward_icon, null));
    }

    public int getItemCount() {
        return this.icons.size();
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((IconViewHolder) holder).iconImage.setImageResource(RewardIcon.getRewardImageResId(this.icons.get(position).intValue()));
        ((IconViewHolder) holder).iconImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (RewardIconAdapter.this.selectionListener != null) {
                    // Reads the holder's current position rather than the bound position, which can
                    // be stale after items move.
                    RewardIconAdapter.this.selectionListener.onIconSelected(RewardIconAdapter.this.icons.get(holder.getAdapterPosition()), Integer.valueOf(RewardIconAdapter.this.categoryId));
                }
                // The old position is saved before it is overwritten. For example, moving from 1
                // to 4 notifies 4 and then 1, so both rows rebind with swapped backgrounds.
                int lastSelectedPosition = RewardIconAdapter.this.selectedPosition;
                RewardIconAdapter.this.selectedPosition = holder.getAdapterPosition();
                RewardIconAdapter.this.notifyItemChanged(RewardIconAdapter.this.selectedPosition);
                // -1 means nothing was highlighted, so there is no old row to refresh.
                if (lastSelectedPosition >= 0) {
                    RewardIconAdapter.this.notifyItemChanged(lastSelectedPosition);
                }
            }
        });
        // The background is chosen on every bind, so a recycled view never keeps a stale highlight
        // from another position.
        if (position == this.selectedPosition) {
            ((IconViewHolder) holder).iconImage.setBackgroundResource(R.drawable.square_select);
        } else {
            ((IconViewHolder) holder).iconImage.setBackgroundResource(R.drawable.square_placeholder);
        }
    }
}
