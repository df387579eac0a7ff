/*
 * Shows a selectable list of country codes in a RecyclerView, with each row labelled by the
 * country's name in the device language and sorted by that name. The constructor sorts the list
 * and picks the first selection from the stored server country. onBindViewHolder draws the check
 * mark on the row at selectedIndex. Each row's click listener moves that index, saves the new
 * country through ServerUtil and refreshes the row that was checked before. selectedIndex is the
 * state that the adapter and its view holders share.
 */
package app.signin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.util.ServerUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Fragment fragment;
    public List<String> countries;
    /**
     * Position in the sorted list of the checked row. It is -1 when neither the stored country nor
     * "US" is in the list, and then no row shows a check.
     */
    public int selectedIndex;

    public CountryListAdapter(Fragment fragment, ArrayList<String> countries) {
        this.fragment = fragment;
        this.countries = countries;

        // Sorts the caller's ArrayList in place, because the field holds the same reference, so
        // the indexes found below refer to the sorted order.
        Collections.sort(this.countries,  new CountryNameComparator());

        String currentCountry = ServerUtil.getServerCountry();
        this.selectedIndex = this.countries.indexOf(currentCountry);
        if (this.selectedIndex < 0) {
            this.selectedIndex = this.countries.indexOf("US");
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder vh = (CountryViewHolder)holder;

        // Each entry is read as a region code, so "FR" becomes a Locale with only a country set,
        // and its display name is localized to the default locale.
        String country = new Locale("", countries.get(position)).getDisplayCountry();
        vh.nameText.setText(country);

        // Views are recycled, so the check must be hidden on every row that is not selected, not
        // only shown on the selected one.
        if (position == selectedIndex) {
            vh.checkView.setVisibility(View.VISIBLE);
        } else {
            vh.checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_check_cell, parent, false);
        return new CountryViewHolder(view, this);
    }

    /**
     * Orders codes by their localized display names, not by the codes themselves. SECONDARY
     * strength makes accents count but ignores differences in case.
     */
    public class CountryNameComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            String a = (String) first;
            String b = (String) second;
            Collator collator = Collator.getInstance(Locale.getDefault());
            collator.setStrength(Collator.SECONDARY);
            Locale localeA = new Locale("", a);
            Locale localeB = new Locale("", b);
            return collator.compare(localeA.getDisplayCountry(), localeB.getDisplayCountry());
        }
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View checkView;

        public CountryViewHolder(View itemView, CountryListAdapter adaper) {
            super(itemView);

            nameText = itemView.findViewById(R.id.cell_item_name_text);
            checkView  = itemView.findViewById(R.id.cell_selected_check);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only two rows are updated: this row shows its check directly, and
                    // notifyItemChanged rebinds the old position so its check is hidden. Clicking
                    // the row that is already checked does nothing.
                    int oldIndex = adaper.selectedIndex;
                    int newIndex = getAdapterPosition();
                    if (newIndex != oldIndex) {
                        adaper.selectedIndex = newIndex;
                        checkView.setVisibility(View.VISIBLE);
                        ServerUtil.setServerCountry(countries.get(newIndex));
                        adaper.notifyItemChanged(oldIndex);
                    }
                }
            });
        }
    }
}
