/*
 * Lists reward categories, one row each, and gives every row a three-column grid of that
 * category's icons. Category ids and icon lists are read from RewardType at construction, and
 * their order is kept in a LinkedHashMap. Each row's icon adapter is created on first bind and
 * cached by category id. Icon clicks go through a wrapping listener, which forwards to the
 * caller's listener and then, when the category changes, clears the highlight left in the
 * previously selected category.
 */
package app.ui.dashboard.dramevia.rewards.icons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.util.enums.RewardType;

import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class RewardCategoryAdapter extends CollectionListAdapter<List<RewardType>> {
    /**
     * Maps category id to icon ids in RewardType.REWARDS_CATEGORIES order, so a row position
     * always maps to the same category; a repeated id would keep its first position and be counted
     * once.
     */
    public Map<Integer, List<Integer>> categories = new LinkedHashMap<>(RewardType.REWARDS_CATEGORIES.size());
    /**
     * Icon adapters cached by category id, so a recycled row gets back the same adapter and its
     * selectedPosition.
     */
    public Map<Integer, RewardIconAdapter> iconAdapters;
    /**
     * Holds the wrapper built in the constructor around the caller's listener; this wrapper is
     * what every icon adapter receives.
     */
    public CategorySelectionListener iconSelectionListener;
    /**
     * Category of the last clicked icon; null until the first click.
     */
    public Integer selectedCategoryId;

    public interface CategorySelectionListener {
        void onIconSelected(Integer iconId, Integer categoryId);
    }

    public class CategoryViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public TextView label;
        public RecyclerView iconRecyclerView;

        public CategoryViewHolder(View v) {
            super(v);
            this.label = v.findViewById(R.id.reward_category_label);
            this.iconRecyclerView = v.findViewById(R.id.reward_icon_recycler_view);
        }

        /**
         * Walks the ordered entries until the counter reaches position; for position 2 it skips
         * two entries and binds the third. Taking the adapter from the cache keeps its highlight
         * when the row is rebound.
         */
        public void bindItem(int position) {
            int id = 0;
            Iterator<Entry<Integer, List<Integer>>> it = RewardCategoryAdapter.this.categories.entrySet().iterator();
            while (it.hasNext()) {
                Entry<Integer, List<Integer>> entry = it.next();
                if (id == position) {
                    int categoryId = entry.getKey().intValue();
                    RewardIconAdapter adapter = RewardCategoryAdapter.this.iconAdapters.get(Integer.valueOf(categoryId));
                    if (adapter == null) {
                        List<Integer> categoryIconList = entry.getValue();
                        adapter = new RewardIconAdapter(categoryIconList, RewardCategoryAdapter.this.iconSelectionListener, Integer.valueOf(categoryId));
                        RewardCategoryAdapter.this.iconAdapters.put(Integer.valueOf(categoryId), adapter);
                    }
                    // categoryId goes in as an int, so setText looks it up as a string resource id
                    // and throws if no such resource exists.
                    this.label.setText(categoryId);
                    // A new three-column GridLayoutManager is set on every bind and replaces the
                    // one from any earlier bind of this recycled row.
                    this.iconRecyclerView.setLayoutManager(new GridLayoutManager(this.iconRecyclerView.getContext(), 3));
                    this.iconRecyclerView.setAdapter(adapter);
                    return;
                }
                id++;
            }
            // Reached only when position is at least the number of categories, meaning the item
            // count and categories disagree.
            throw new IllegalStateException("RewardCategoryAdapter's item count is greater than mCategories.size");
        }
    }

    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        return new CategoryViewHolder(layoutInflater.inflate(R.layout.view_reward_category, parent, false));
    }

    public RewardCategoryAdapter(FragmentActivity activity, final CategorySelectionListener listener) {
        // The rows are counted by this class's getItemCount from categories, not from the null
        // collection passed here.
        super(activity, null);
        for (Integer num : RewardType.REWARDS_CATEGORIES) {
            int categoryId = num.intValue();
            Map<Integer, List<Integer>> map = this.categories;
            Integer key = Integer.valueOf(categoryId);
            List<Integer> l = RewardType.categoriesImagesDictionary.get(Integer.valueOf(categoryId));
            // A category missing from categoriesImagesDictionary still gets a row, with an empty
            // icon grid.
            if (l == null) {
                l = new ArrayList<>();
            }
            map.put(key, l);
        }
        this.iconSelectionListener = listener;
        this.iconSelectionListener = new CategorySelectionListener() {
            public void onIconSelected(Integer iconId, Integer categoryId) {
                // The caller's listener may be null; the highlight bookkeeping below runs either
                // way.
                if (listener != null) {
                    listener.onIconSelected(iconId, categoryId);
                }
                // Clearing runs only when a different category was selected before; a click in the
                // same category is left to that category's adapter, which moves its own highlight.
                if (RewardCategoryAdapter.this.selectedCategoryId != null && !RewardCategoryAdapter.this.selectedCategoryId.equals(categoryId)) {
                    int prevSelected = RewardCategoryAdapter.this.selectedCategoryId.intValue();
                    RewardCategoryAdapter.this.selectedCategoryId = categoryId;
                    // clear the highlighted icon in the previously selected category
                    if (prevSelected >= 0) {
                        RewardIconAdapter adapter = RewardCategoryAdapter.this.iconAdapters.get(Integer.valueOf(prevSelected));
                        if (adapter != null && adapter.selectedPosition >= 0) {
                            int newSelectedPosition = adapter.selectedPosition;
                            // Setting -1 means nothing is highlighted; notifying the old position
                            // rebinds that icon with the placeholder background.
                            adapter.selectedPosition = -1;
                            adapter.notifyItemChanged(newSelectedPosition);
                        }
                    }
                }
                // Records the clicked category even on the first click, when selectedCategoryId
                // was still null.
                RewardCategoryAdapter.this.selectedCategoryId = categoryId;
            }
        };
        // The wrapper reads iconAdapters only when an icon is clicked, which happens after
        // construction has finished.
        this.iconAdapters = new HashMap<>();
    }

    public int getItemCount() {
        // Zero rows when categories is null or empty, otherwise one row per category.
        if (this.categories == null || this.categories.isEmpty()) {
            return 0;
        }
        return this.categories.size();
    }
}
