/*
 * Lets the user pick an adventure world for a child and returns the updated profile to the caller.
 * The caller passes the profile and the world list in the intent. When a selection arrives through
 * onResult with the matching request code, the chosen part number is kept and handed to the view
 * model. The view model's result and loading values are watched from onResume. On success the
 * profile is rebuilt with the new world and sent back with RESULT_OK; on failure a generic error
 * dialog appears and the screen stays open.
 */
package com.garmin.android.apps.vivokid.ui.melmerel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.game.GameService;
import com.garmin.android.apps.vivokid.game.network.response.World;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.util.CommonUtils;

import app.ui.dialog.DialogResultListener;
import app.melmerel.AdventureSelectionAdapter;
import app.ui.widgets.BaseRecyclerAdapter;
import core.kid.KidProfile2;

import java.util.ArrayList;

public class AdventureSelectionActivity extends AbstractBannerActivity implements DialogResultListener
{
    public View contentView;
    public View loadingView;

    public KidProfile2 kid;

    /**
     * onResult matches this code to recognise a selection result; it is taken once per activity
     * instance.
     */
    public final int changeAdventureRequestCode = nextRequestCode();

    public ArrayList<World> worldList;

    /**
     * Part number of the pending selection. It is saved in the instance state because the
     * view-model result may arrive after the activity is recreated, and onResume needs it to
     * rebuild the profile.
     */
    public String partNumber;

    public AdventureSelectionViewModel viewModel;


    public static Intent createIntent(Context context, KidProfile2 kid,
                                      ArrayList<World> worlds)
    {
        Intent intent = new Intent(context, AdventureSelectionActivity.class);
        // The profile goes in as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra under the same key.
        intent.putExtra("kidBundleKey", kid);
        intent.putParcelableArrayListExtra("worldListBundleKey", worlds);
        return intent;
    }

    public final void showLoading(boolean isLoading)
    {
        // The loading view and the content view are shown one at a time, and setCoinsUpdated gets
        // the opposite of the loading flag.
        setCoinsUpdated(!isLoading);

        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        contentView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(AdventureSelectionViewModel.class);

        Intent intent = getIntent();
        if (intent != null)
        {
            kid = (KidProfile2) intent.getSerializableExtra("kidBundleKey");
            worldList = intent.getParcelableArrayListExtra("worldListBundleKey");
        }
        if (savedInstanceState != null)
        {
            partNumber = savedInstanceState.getString("PART_NUMBER_KEY");
        }
        setContentView(R.layout.activity_select_adventure);
        contentView = findViewById(R.id.select_adventure_view);
        loadingView = findViewById(R.id.select_adventure_loading_fragment);
        initHeaderToolbar(getString(R.string.adventure), R.drawable.ic_back_android);

        showLoading(false);

        RecyclerView recyclerView = findViewById(R.id.select_adventure_recycler_view);
        // The adapter is given the kid's current world, so the intent must carry a profile for kid
        // to be non-null here.
        BaseRecyclerAdapter adapter = new AdventureSelectionAdapter(this,
                worldList, kid.getCurrentWorld());
        recyclerView.setLayoutManager(adapter.createLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        CommonUtils.reObserve(viewModel.getResult(), this, result -> {
            if (result != null)
            {
                // Loading is turned off before either branch, so the content view is visible again
                // after an error too.
                viewModel.postLoadComplete(false);
                if (result.error == null)
                {
                    // Builds the returned profile from the part number saved in onResult, which is
                    // why that value must survive recreation.
                    kid = new KidProfile2(kid.profile.withWorld(partNumber));

                    Intent intent = new Intent();
                    intent.putExtra("kidBundleKey", new KidProfile2(kid.profile));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else
                {
                    ConfirmationDialogFragment
                            .showGenericErrorIfNotShowing(
                                    getSupportFragmentManager(), this);
                }
                // Cleared after handling so the same result is not acted on a second time.
                viewModel.clearResult();
            }
        });

        CommonUtils.reObserve(viewModel.getLoadComplete(), this, loading -> {
            // A missing loading value is treated as not loading.
            if (loading == null)
            {
                showLoading(false);
            }
            else
            {
                showLoading(loading);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString("PART_NUMBER_KEY", partNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResult(int requestCode, int result, Bundle bundle)
    {
        if (requestCode == changeAdventureRequestCode)
        {
            // A selection without a bundle is ignored, whatever the result code.
            if (bundle == null)
            {
                return;
            }
            if (result == RESULT_OK)
            {
                String partNumber = bundle.getString("selectedAdventurePartNumber");
                if (TextUtils.isEmpty(partNumber))
                {
                    // An OK result with a null or empty part number throws instead of sending a
                    // request with no world.
                    throw new IllegalArgumentException("Can't change adventure without a part number");
                }
                this.partNumber = partNumber;
                viewModel.selectWorld(kid, partNumber, GameService.from(this));
            }
        }
        else
        {
            super.onResult(requestCode, result, bundle);
        }
    }
}
