/*
 * Creates a new reward for one kid, or edits an existing one, and returns the result to the
 * caller. Edit mode is chosen when the start intent carries a "rewardKey" extra. The screen is
 * filled from intent extras and lets the user change the name, coin value, icon and description
 * through a name picker, a coin dialog and an icon picker. On Done it writes a family reward and a
 * kid reward to RewardsDao, copies it for any checked sibling kids, and finishes with the Reward.
 * The initial* fields, captured in onCreate, let onBackPressed detect unsaved edits by comparing
 * them with the current views and iconId.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.reward.Reward;
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment;
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins.EditCoinsDialogFragment;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.family.RewardSelectIconActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.shared.SelectNameActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.util.enums.RewardIcon;
import com.garmin.android.apps.vivokid.util.enums.RewardType;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.KidCache;
import app.cache.db.RewardsDao;
import app.challenges.widgets.OnResultListener;
import app.ui.dashboard.dramevia.rewards.EditRewardSelectionListener;
import app.ui.selection.adapters.KidDuplicateAdapter;
import app.util2.ViewUtils;
import app.util2.RewardUtil;
import core.kid.KidProfile2;
import family.model.RewardRequest;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements OnResultListener so that button and value results from the confirmation and coin
 * dialogs come back through the two onResult overloads.
 */
public class EditRewardActivity extends AbstractBannerActivity implements OnResultListener {

    /**
     * Icon used when a name chosen in the name picker matches no RewardType.
     */
    public static final int DEFAULT_ICON_ID = RewardIcon.STORY_TIME.getImageId();

    public static final String TAG = EditRewardActivity.class.getSimpleName();

    /**
     * String resources offered as name suggestions. The name click handler turns them into text
     * each time it opens the picker.
     */
    public static final List<Integer> DEFAULT_REWARD_NAME_IDS = Collections.unmodifiableList(Arrays.asList(
            R.string.reward_default_1,
            R.string.reward_default_2,
            R.string.reward_default_3,
            R.string.reward_default_4,
            R.string.reward_default_5,
            R.string.reward_default_6,
            R.string.reward_default_7,
            R.string.reward_default_8,
            R.string.reward_default_9,
            R.string.reward_default_10,
            R.string.reward_default_11,
            R.string.reward_default_12,
            R.string.reward_default_13,
            R.string.reward_default_14,
            R.string.reward_default_15,
            R.string.reward_default_16,
            R.string.reward_default_17,
            R.string.reward_default_18,
            R.string.reward_default_19,
            R.string.reward_default_20,
            R.string.reward_default_21,
            R.string.reward_default_22,
            R.string.reward_default_23,
            R.string.reward_default_24,
            R.string.reward_default_25,
            R.string.reward_default_26,
            R.string.reward_default_27,
            R.string.reward_default_28,
            R.string.reward_default_29,
            R.string.reward_default_30,
            R.string.reward_default_31,
            R.string.reward_default_32,
            R.string.reward_default_33,
            R.string.reward_default_34,
            R.string.reward_default_35,
            R.string.reward_default_36,
            R.string.reward_default_37,
            R.string.reward_default_38,
            R.string.reward_default_39,
            R.string.reward_default_40,
            R.string.reward_default_41,
            R.string.reward_default_42,
            R.string.reward_default_43));

    /**
     * Each code comes from nextRequestCode, so results from the name picker, icon picker, leave
     * confirmation and coin dialog can be told apart in onActivityResult and onResult.
     */
    public final int nameRequestCode = nextRequestCode();
    public final int iconRequestCode = nextRequestCode();
    public final int leaveRequestCode = nextRequestCode();
    public final int coinsRequestCode = nextRequestCode();

    public KidProfile2 kid;
    public Reward reward;
    /**
     * Image id of the icon currently selected. It changes when a name is picked or an icon is
     * chosen, and onBackPressed compares it with initialIconId.
     */
    public int iconId;
    public int initialCoinValue;
    public int initialIconId;

    public String initialName;
    public String initialDescription;

    public ImageView iconImage;
    public TextView nameText;
    public TextView coinValueText;
    public TextView descriptionText;

    public KidDuplicateAdapter duplicateAdapter;

    public LoadingFragment loadingFragment;
    public View layout;

    /**
     * Fills the same extras as createIntent from the reward and adds the reward itself. onCreate
     * reads that extra to switch to edit mode: it sets the details title, shows delete and hides
     * duplicates.
     */
    public static Intent createEditIntent(Context context, KidProfile2 kid, @NonNull Reward reward) {
        Intent intent = createIntent(context, kid, reward.getName(), reward.getCoinValue(), reward.getImageId(context), reward.getDescription());
        intent.putExtra("rewardKey", reward);
        return intent;
    }

    /**
     * Builds a create-mode intent. With no "rewardKey" extra, onCreate leaves reward null.
     */
    public static Intent createIntent(Context context, KidProfile2 kid, String name, int coinValue, int iconValue, String description) {
        Intent intent = new Intent(context, EditRewardActivity.class);
        intent.putExtra("kidKey", kid);
        intent.putExtra("nameKey", name);
        intent.putExtra("coinValueKey", coinValue);
        intent.putExtra("iconValueKey", iconValue);
        intent.putExtra("descriptionValueKey", description);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked name replaces the shown name and also resets the icon, overwriting any icon
        // chosen earlier.
        if (requestCode == nameRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String returnString = data.getStringExtra("currentNameKey");
                nameText.setText(returnString);

                // Try to infer an icon from the name.
                RewardType rewardType = RewardType.findByLocalizedName(this, returnString);
                // If the localized name matches a RewardType, that type's icon is used. Otherwise,
                // for example with a typed custom name, the icon falls back to DEFAULT_ICON_ID.
                if (rewardType != null) {
                    iconId = rewardType.getRewardIcon().getImageId();
                } else {
                    iconId = DEFAULT_ICON_ID;
                }

                iconImage.setImageResource(RewardIcon.getRewardImageResId(iconId));
            }
        } else if (requestCode == iconRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // The -1 default stands for a missing extra, so any negative value leaves the
                // current icon unchanged.
                int iconValue = data.getIntExtra("CURRENT_ICON_ID", -1);
                if (iconValue >= 0) {
                    iconId = iconValue;
                    iconImage.setImageResource(RewardIcon.getRewardImageResId(iconId));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Null initial values become "" so that a screen started without a name or description
        // compares equal to empty fields.
        String initial = initialName == null ? "" : initialName;
        String initialDesc = initialDescription == null ? "" : initialDescription;

        // Checks run in order and stop at the first difference: the trimmed name first, then coins
        // and icon, then the trimmed description.
        boolean hasChange = !initial.equals(nameText.getText().toString().trim());
        if (!hasChange) {
            // Coin text that does not parse counts as 0. For example, with an initial value of 5
            // and an empty field, 0 != 5, so it counts as a change.
            Integer value = Ints.tryParse(coinValueText.getText().toString());
            int coinValue = value == null ? 0 : value;
            hasChange = (coinValue != initialCoinValue) || (initialIconId != iconId);
            if (!hasChange) {
                hasChange = !initialDesc.equals(descriptionText.getText().toString().trim());
            }
        }

        if (hasChange) {
            // Asks before discarding edits. The user's choice arrives in onResult under
            // leaveRequestCode.
            ConfirmationDialogFragment.showRequestDialog(
                    getSupportFragmentManager(),
                    TAG,
                    leaveRequestCode,
                    getString(R.string.leave_without_saving),
                    getString(R.string.have_not_saved_changes),
                    getString(R.string.stay),
                    getString(R.string.leave));
        } else {
            // Just leave.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_reward);

        Intent startIntent = getIntent();
        if (startIntent == null) {
            throw new IllegalStateException("EditRewardActivity must have a start intent.");
        }

        // The kid is used for the toolbar, the duplicate list and the saved kid id. The reward may
        // be null, which means create mode.
        kid = (KidProfile2) startIntent.getSerializableExtra("kidKey");
        reward = startIntent.getParcelableExtra("rewardKey");

        initialName = startIntent.getStringExtra("nameKey");
        // When the extras are absent, a new reward starts at 5 coins with the vk_reward_0000
        // image.
        initialCoinValue = startIntent.getIntExtra("coinValueKey", 5);
        initialIconId = startIntent.getIntExtra("iconValueKey", R.drawable.vk_reward_0000);
        initialDescription = startIntent.getStringExtra("descriptionValueKey");

        boolean edit = reward != null;

        int coins;
        // After recreation, coins and icon come from the bundle written by onSaveInstanceState.
        // The initial* values always come from the intent, so change detection still compares
        // against the state at launch.
        if (savedInstanceState != null) {
            coins = savedInstanceState.getInt("coinValueKey");
            iconId = savedInstanceState.getInt("iconValueKey");
        } else {
            coins = initialCoinValue;
            iconId = initialIconId;
        }

        KidToolbarFragment toolbarFragment = (KidToolbarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.edit_reward_kid_toolbar);

        String titleStr = edit ? getString(R.string.reward_details) : getString(R.string.new_reward);
        toolbarFragment.configureWithIcon(kid.getKid(), 1, titleStr, R.drawable.ic_cancel);

        nameText = findViewById(R.id.edit_reward_name_text);
        nameText.setText(initialName);

        coinValueText = findViewById(R.id.edit_reward_value_text);
        coinValueText.setText(String.valueOf(coins));

        loadingFragment = (LoadingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.edit_reward_loading_view);
        layout = findViewById(R.id.edit_reward_layout);

        iconImage = findViewById(R.id.edit_reward_icon_image);
        iconImage.setImageResource(RewardIcon.getRewardImageResId(iconId));

        descriptionText = findViewById(R.id.edit_reward_description);
        descriptionText.setText(initialDescription);
        // Sets the raw input type to plain text so the keyboard offers the Done action set just
        // above.
        descriptionText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        descriptionText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        final View dummyInput = findViewById(R.id.edit_reward_input_dummy);

        // On an editor action, hides the keyboard and moves focus to the dummy view. It returns
        // false so the default handling of the action still runs.
        descriptionText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                ViewUtils.Companion.clearFocusCompat(descriptionText, dummyInput);
                return false;
            }

        });

        View nameItem = findViewById(R.id.edit_reward_name_item);
        nameItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resolves the suggestion strings on each click, so they match the current
                // resources.
                ArrayList<String> rewardNames = new ArrayList<>();
                for (int item : DEFAULT_REWARD_NAME_IDS) {
                    rewardNames.add(getString(item));
                }

                Intent intent = SelectNameActivity.createSelectNameIntent(
                        EditRewardActivity.this,
                        getString(R.string.reward_name),
                        nameText.getText().toString(),
                        rewardNames);
                startActivityForResult(intent, nameRequestCode);
            }
        });

        View valueItem = findViewById(R.id.edit_reward_value_item);
        valueItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clamps the current text to 0..9999 before opening the dialog. For example,
                // "12000" becomes 9999, and "" or "-3" becomes 0. The chosen value returns through
                // the four-argument onResult.
                String text = coinValueText.getText().toString();
                Integer value = Ints.tryParse(text);
                if (value == null || value < 0) {
                    value = 0;
                } else if (value > 9999){
                    value = 9999;
                }

                EditCoinsDialogFragment.showEditCoinsDialogWithMax(getSupportFragmentManager(), TAG, coinsRequestCode, value, 9999, null);
            }
        });

        View iconItem = findViewById(R.id.edit_reward_icon_item);
        iconItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the current iconId so the picker starts from the present selection.
                Intent intent = RewardSelectIconActivity.createIntent(
                        EditRewardActivity.this,
                        iconId);
                startActivityForResult(intent, iconRequestCode);
            }
        });

        View duplicateItem = findViewById(R.id.edit_reward_duplicate_item);
        // The duplicate-to-siblings section appears only in create mode, and is hidden when the
        // adapter has no kids to list.
        if (edit) {
            duplicateItem.setVisibility(View.GONE);
        } else {
            // Only when this adapter is created does the Done handler copy the reward to the kids
            // checked in it.
            duplicateAdapter = new KidDuplicateAdapter(this, kid.getId(), new EditRewardSelectionListener(this));

            if (duplicateAdapter.getItemCount() < 1) {
                duplicateItem.setVisibility(View.GONE);
            } else {
                RecyclerView duplicateList = findViewById(R.id.edit_reward_duplicate_list);
                duplicateList.setLayoutManager(duplicateAdapter.createLayoutManager());
                duplicateList.setAdapter(duplicateAdapter);
            }
        }

        // Delete is visible only in edit mode, where reward is non-null for the click handler
        // below.
        View deleteItem = findViewById(R.id.edit_reward_delete_item);
        deleteItem.setVisibility((edit ? View.VISIBLE : View.GONE));
        deleteItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deleting archives the reward instead of removing it. It copies the family reward
                // with isArchived set and a new modified time, saves it, and returns the archived
                // reward to the caller.
                FamilyChores.FamilyReward familyReward = reward.getFamilyReward().toBuilder()
                        .setIsArchived(true)
                        .setModifiedDate(DateTime.now().getMillis())
                        .build();
                RewardsDao.getInstance().saveFamilyReward(familyReward, true);

                Reward resultReward = new Reward(familyReward, reward.getKidReward());
                finishWithReward(resultReward);
            }
        });

        // Clean up the UI
        loadingFragment.getView().setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_confirm supplies menu_item_done, which triggers the save in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button goes through onBackPressed, so the unsaved-changes check
            // applies there too.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_item_done:
                String name = nameText.getText().toString().trim();
                // An empty or blank name blocks saving. The message is shown and the screen stays
                // open.
                if (name.isEmpty()) {
                    ConfirmationDialogFragment.showMessageWithPositive(
                            getSupportFragmentManager(),
                            getString(R.string.name_required),
                            getString(R.string.name_reward_before_saving),
                            getString(R.string.lbl_ok));

                    return true;
                }

                FamilyChores.KidReward.Builder kidRewardBuilder = FamilyChores.KidReward.newBuilder();
                FamilyChores.FamilyReward familyReward;
                // Edit mode renames the existing family reward and stamps a new modified time. It
                // is written only when the name differs from the stored one; for example, saving
                // "Movie" unchanged as "Movie" skips the family write.
                if (reward != null) {
                    String rewardName = reward.getName();
                    familyReward = reward.getFamilyReward().toBuilder()
                            .setName(name)
                            .setModifiedDate(DateTime.now().getMillis())
                            .build();
                    kidRewardBuilder.setFamilyRewardId(familyReward.getUuid());

                    if (rewardName == null || !rewardName.equals(name)) {
                        RewardsDao.getInstance().saveFamilyReward(familyReward, true);
                    }
                } else {
                    // Create mode builds a new, unarchived family reward from
                    // copyRewardWithNewUuid and saves it before the kid reward refers to its uuid.
                    familyReward = RewardUtil.copyRewardWithNewUuid(null)
                            .setIsArchived(false)
                            .setName(name)
                            .build();
                    RewardsDao.getInstance().saveFamilyReward(familyReward, true);
                }
                // Set after both branches, so in both modes the kid reward links to the family
                // reward's uuid.
                kidRewardBuilder.setFamilyRewardId(familyReward.getUuid());

                kidRewardBuilder.setModifiedDate(DateTime.now().getMillis());
                kidRewardBuilder.setKidId(kid.getId().intValue());
                kidRewardBuilder.setIsEnabled(true);
                // The coin text holds the value written at setup or by the coin dialog.
                kidRewardBuilder.setCoinValue(Integer.parseInt(coinValueText.getText().toString()));
                kidRewardBuilder.setImageId(iconId);
                kidRewardBuilder.setInfo(descriptionText.getText().toString());

                RewardRequest request = new RewardRequest(kidRewardBuilder.build());
                // The kid reward is saved from request.proto, which the sibling loop and the
                // result Reward reuse.
                RewardsDao.getInstance().saveKidReward(request.proto, true);

                // When a kid-requested reward is edited, its stored coin value, not the edited
                // field, is added to the kid's cached balance. For example, a balance of 30 plus a
                // reward worth 10 gives 40.
                if (reward != null && reward.isKidRequested()) {
                    int coins = KidCache.getInstance().getCoins(kid.getId());
                    coins += reward.getCoinValue();
                    KidCache.getInstance().setCoins(kid.getId(), coins);
                }

                // Create siblings of this reward, if desired
                if (duplicateAdapter != null) {
                    // Each checked sibling gets its own family reward with a fresh uuid. Its kid
                    // reward is a copy of this one with the sibling's kid id and that new family
                    // id.
                    for (UnsignedInteger siblingId : duplicateAdapter.getCheckedIds()) {
                        FamilyChores.FamilyReward siblingFamilyReward = RewardUtil.copyRewardWithNewUuid(null)
                                .setIsArchived(false)
                                .setName(name)
                                .build();
                        RewardsDao.getInstance().saveFamilyReward(siblingFamilyReward, true);

                        FamilyChores.KidReward siblingReward = request.proto.toBuilder()
                                .setKidId(siblingId.intValue())
                                .setFamilyRewardId(siblingFamilyReward.getUuid())
                                .build();
                        RewardsDao.getInstance().saveKidReward(siblingReward, true);
                    }
                }

                // The caller receives the saved family reward together with the request.
                Reward resultReward = new Reward(familyReward, request);
                finishWithReward(resultReward);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onCreate reads the coinValueKey and iconValueKey entries back from this bundle.
        outState.putString("nameKey", nameText.getText().toString().trim());
        outState.putInt("coinValueKey", Integer.valueOf(coinValueText.getText().toString()));
        outState.putInt("iconValueKey", iconId);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResult(int requestCode, int button, Bundle data) {
        // The negative button (-2) is "leave", which cancels and finishes. Any other button keeps
        // the user on the screen. Other request codes go to the superclass.
        if (requestCode == leaveRequestCode) {
            // Negative button: leave without saving
            if (button == -2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            super.onResult(requestCode, button, data);
        }
    }

    @Override
    public void onResult(int requestCode, int button, int value, Bundle data) {
        // Shows the value chosen in the coin dialog. Results for other request codes are ignored.
        if (requestCode == coinsRequestCode) {
            coinValueText.setText(String.valueOf(value));
        }
    }

    /**
     * Shared by save and delete: returns the reward under "rewardKey" with RESULT_OK and closes
     * the screen.
     */
    public final void finishWithReward(Reward reward) {
        Intent intent = new Intent();
        intent.putExtra("rewardKey", reward);
        setResult(RESULT_OK, intent);
        finish();
    }

}
