/*
 * Lets the user pick a reward icon from a categorized list and returns the choice to the caller.
 * The caller builds the intent with createIntent's fallback ID. onCreate reads that ID into
 * currentIconId before the superclass runs, and each icon selection overwrites it. Leaving through
 * back or any toolbar menu item returns it as CURRENT_ICON_ID with RESULT_OK.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;

import app.ui.dashboard.dramevia.rewards.icons.RewardCategoryAdapter;

public class RewardSelectIconActivity extends AbstractToolbarActivity {

    private static final String KEY_FALLBACK_ICON_ID = "FALLBACK_ICON_ID";
    public static final String KEY_CURRENT_ICON_ID = "CURRENT_ICON_ID";

    public Integer currentIconId;

    public RecyclerView iconList;

    public static Intent createIntent(Context context, Integer fallbackIconId) {
        final Intent intent = new Intent(context, RewardSelectIconActivity.class);
        intent.putExtra(KEY_FALLBACK_ICON_ID, fallbackIconId);
        return intent;
    }

    /**
     * Back always reports RESULT_OK, so the caller receives the last selected icon or the fallback
     * rather than a cancellation.
     */
    @Override
    public void onBackPressed () {
        final Intent intent = new Intent();
        intent.putExtra(KEY_CURRENT_ICON_ID, currentIconId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        final Intent intent = getIntent();
        if (intent != null) {
            // Starts from 0 when the fallback extra is missing.
            currentIconId = intent.getIntExtra(KEY_FALLBACK_ICON_ID, 0);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_icons);

        initHeaderToolbar(getString(R.string.reward_icon), R.drawable.ic_back_android);

        iconList = findViewById(R.id.reward_category_list);
        iconList.setHasFixedSize(true);

        RewardCategoryAdapter adapter = new RewardCategoryAdapter(this, new RewardCategoryAdapter.CategorySelectionListener() {
            @Override
            public void onIconSelected(Integer iconId, Integer categoryId) {
                currentIconId = iconId;
            }
        });
        iconList.setLayoutManager(adapter.createLayoutManager());
        iconList.setAdapter(adapter);
    }

    /**
     * Every menu item, including the toolbar's back arrow, finishes the screen with the current
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
