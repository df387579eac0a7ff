/*
 * Lists cached kid profiles as checkable rows sorted by name, leaving out null entries and the kid
 * whose id is passed in. The KidSelectionPolicy decides per kid whether a row is dimmed and
 * whether its checkbox may stay checked. Checked rows are stored as adapter positions in
 * checkedPositions, which the view holders read and write and which getCheckedIds maps back to kid
 * ids against the current list.
 */
package app.ui.selection.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.KidCache;
import app.ui.widgets.BaseRecyclerAdapter;
import app.ui.widgets.CollectionListAdapter;
import app.util2.AvatarImageUtil;
import app.util2.ProfileImages;
import app.util2.ViewUtils;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class KidDuplicateAdapter extends CollectionListAdapter<List<KidProfile2>> {

    public interface KidSelectionPolicy {

        /**
         * Returns whether kid is enabled. If not the view will still show up, but dimmed.
         */
        boolean isEnabled(KidProfile2 kid);

        /**
         * Returns whether kid can be checked. If not the checkbox is unchecked again.
         */
        boolean canSelect(KidProfile2 kid);
    }

    public class KidViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public View itemView;
        public TextView nameText;
        public ImageView avatar;
        public CheckBox checkBox;

        public int avatarSize;

        public KidViewHolder(View v) {
            super(v);
            itemView = v.findViewById(R.id.duplicate_kid_item);
            checkBox = v.findViewById(R.id.duplicate_kid_checkbox);
            // Runs after the checkbox has already toggled itself, so isChecked gives the new
            // state; a refused check is undone by unchecking the box.
            checkBox.setOnClickListener(view -> {
                final int position = getAdapterPosition();
                if (checkBox.isChecked()) {
                    if (selectionListener.canSelect(getItems().get(position))) {
                        checkedPositions.add(position);
                    } else {
                        checkBox.setChecked(false);
                    }
                } else {
                    // HashSet has no remove(int), so position is boxed and removed by value.
                    checkedPositions.remove(position);
                }

            });
            View[] touchTargets = {checkBox};
            ViewUtils.Companion.expandTouchArea(itemView, touchTargets);
            avatar = v.findViewById(R.id.duplicate_kid_image);
            // 56 dp converted to pixels and truncated by the int cast; at a density of 2.0 this
            // gives 112.
            avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    56f, getContext().getResources().getDisplayMetrics());
            nameText = v.findViewById(R.id.duplicate_kid_name);
        }

        @Override
        public void bindItem(int position) {
            KidProfile2 kid = getItems().get(position);
            nameText.setText(kid.getName());

            // Set from checkedPositions on every bind because rows are recycled and would
            // otherwise keep the previous kid's check.
            checkBox.setChecked(checkedPositions.contains(position));
            // 1 dp border; at a density of 2.75 that is 2.75 px, cut to 2 by the cast.
            int borderSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    1f, getContext().getResources().getDisplayMetrics());
            AvatarImageUtil.ImagePaintSettings paintSettings = new AvatarImageUtil.ImagePaintSettings(
                    avatarSize, borderSize, ContextCompat.getColor(getContext(),
                    R.color.ui_dark_accent_2), null);
            AvatarImageUtil.loadUserAvatar(getContext(), avatar, kid.getKid(), paintSettings);

            // Both branches set alpha so a recycled row that was dimmed is restored when bound to
            // an enabled kid.
            if (selectionListener.isEnabled(kid)) {
                itemView.setAlpha(1f);
            } else {
                itemView.setAlpha(0.5f);
            }
        }
    }

    public KidSelectionPolicy selectionListener;
    public HashSet<Integer> checkedPositions;

    /**
     * Positions in checkedPositions refer to the list as sorted here, so the sort happens before
     * any row can be checked.
     */
    public KidDuplicateAdapter(Context context, UnsignedInteger kidIdToExclude, KidSelectionPolicy selectionListener) {
        super(context, filterKids(kidIdToExclude));
        if (getItems() != null) {
            Collections.sort(getItems(), ProfileImages.nameComparator());
        }
        this.checkedPositions = new HashSet<>();
        this.selectionListener = selectionListener;
    }

    /**
     * Copies the cached kids and compacts them in one pass, keeping the kept kids in their
     * original relative order. Example: [A, X, B] with X excluded: A stays at 0, B is copied into
     * slot 1 giving [A, B, B], then the tail from index 2 is cleared, leaving [A, B].
     */
    private static List<KidProfile2> filterKids(UnsignedInteger excludeKidId) {
        List<KidProfile2> kidProfiles = new ArrayList<>(KidCache.getInstance().getAllKids());
        Predicate<KidProfile2> excluded = kid -> kid == null || kid.getKidId().equals(excludeKidId);

        // Move the kept kids to the front, then drop the rest
        int from = 0;
        int to = 0;
        while (true) {
            if (from >= kidProfiles.size()) {
                kidProfiles.subList(to, kidProfiles.size()).clear();
                break;
            }
            KidProfile2 kid = kidProfiles.get(from);
            if (!excluded.apply(kid)) {
                // Copies only once a gap has opened; before any exclusion, from equals to.
                if (from > to) {
                    try {
                        kidProfiles.set(to, kid);
                    } catch (UnsupportedOperationException | IllegalArgumentException e) {
                        Iterables.removeIf(kidProfiles, excluded);
                        break;
                    }
                }
                to++;
            }
            from++;
        }

        return kidProfiles;
    }

    @Override
    public void sort(@NonNull List<KidProfile2> items) {
        // Sorts the list in place by name.
        Collections.sort(items, ProfileImages.nameComparator());
    }

    /**
     * Ids come out in HashSet iteration order, not list order; an empty selection gives an empty
     * list.
     */
    public List<UnsignedInteger> getCheckedIds() {
        ArrayList<UnsignedInteger> checkedIds = new ArrayList<>();
        for (Integer position : checkedPositions) {
            UnsignedInteger kidId = getItems().get(position).getKidId();
            checkedIds.add(kidId);
        }

        return checkedIds;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.view_duplicate_kid, parent, false);

        return new KidViewHolder(v);
    }
}
