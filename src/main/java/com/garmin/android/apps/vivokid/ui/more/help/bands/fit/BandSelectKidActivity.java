/*
 * Lists the kids passed in the intent through BandSelectKidAdapter, so the user can pick which
 * child's band to replace. A RESULT_OK that arrives with this screen's request code is forwarded
 * and the screen finishes, handing the success to BandSizeActivity.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import help.bands.fit.form.BandSelectKidAdapter;
import core.kid.KidProfile2;

import java.util.ArrayList;

public class BandSelectKidActivity extends AbstractBannerActivity {
    /**
     * Compared in onActivityResult, and only results with this code and RESULT_OK are forwarded.
     */
    public final int requestCode = nextId();

    /**
     * The list goes in as a serializable extra and is read back with the same key in onCreate.
     */
    public static Intent createIntent(Context context, ArrayList<KidProfile2> kids) {
        Intent intent = new Intent(context, BandSelectKidActivity.class);
        intent.putExtra("kidsListBundleKey", kids);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The order result is forwarded and this screen closes, so BandSizeActivity sees it.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_select_kid);
        Intent intent = getIntent();
        // Starts as an empty list in case there is no launching intent; otherwise it is replaced
        // by the extra's value.
        ArrayList<KidProfile2> arrayList = new ArrayList<>();
        if (intent != null){
            arrayList = (ArrayList<KidProfile2>) intent.getSerializableExtra("kidsListBundleKey");
        }
        initHeaderToolbar(getString(R.string.band_didnt_fit), R.drawable.ic_back_android);
        RecyclerView bandSelectKidRecyclerView = findViewById(R.id.select_kid_recycler_view);
        BandSelectKidAdapter bandSelectKidAdapter = new BandSelectKidAdapter(this, arrayList);
        // The adapter supplies its own layout manager.
        bandSelectKidRecyclerView.setLayoutManager(bandSelectKidAdapter.createLayoutManager());
        bandSelectKidRecyclerView.setAdapter(bandSelectKidAdapter);
    }
}
