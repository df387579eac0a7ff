package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.BaseDialogFragment;
import com.google.common.primitives.UnsignedInteger;

import app.cache.db.KidCache;
import app.challenges.widgets.OnResultListener;

/**
 * Dialog with a coin stepper. On confirm it reports the change to a parent fragment or activity
 * that implements OnResultListener.
 */
public class EditCoinsDialogFragment extends BaseDialogFragment {

    public int requestCode;
    public int originalCoins;
    public Bundle dataBundle;
    public CoinsStepperView coinsStepperView;
    public int maxCoins;

    @Override
    public View createContentView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        return layoutInflater.inflate(R.layout.dialog_edit_coins, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays 0 or null. A maxCoins of 0 then limits typed input
        // to 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCodeBundleKey");
            originalCoins = bundle.getInt("originalCoinsBundleKey");
            maxCoins = bundle.getInt("maxCoinsBundleKey");
            dataBundle = bundle.getBundle("dataBundleKey");
        }
    }

    /**
     * Shows a dialog for editing coins.
     *
     * @param fragmentManager the passed in fragment manager. (e.g. You can use
     * getFragmentManager() or getChildFragmentManager() from your own code.)
     * @param dialogTag   a string identification for the fragment. (e.g. A common string
     * will be shared by most of the fragments from an Activity or
     * Fragment.)
     * @param requestCode an int giving an identification to a certain response.
     * @param originalCoins is an int value representing the original coin amount.
     */
    public static void showEditCoinsDialog(
        FragmentManager fragmentManager,
        String dialogTag,
        int requestCode,
        int originalCoins,
        Bundle dataBundle) {
        // The default limit of 9999999 is the same as the stepper's own default.
        showEditCoinsDialogWithMax(fragmentManager, dialogTag, requestCode, originalCoins, 9999999, dataBundle);
    }
    /**
     * Shows a dialog for editing coins.
     *
     * @param fragmentManager the passed in fragment manager. (e.g. You can use
     * getFragmentManager() or getChildFragmentManager() from your own code.)
     * @param dialogTag   a string identification for the fragment. (e.g. A common string
     * will be shared by most of the fragments from an Activity or
     * Fragment.)
     * @param requestCode an int giving an identification to a certain response.
     * @param originalCoins is an int value representing the original coin amount.
     * @param maxCoins is an int value indicating the maximum number of coins allowed in the coin editor.
     */
    public static void showEditCoinsDialogWithMax(
        FragmentManager fragmentManager,
        String dialogTag,
        int requestCode,
        int originalCoins,
        int maxCoins,
        Bundle dataBundle) {
        EditCoinsDialogFragment coinsDialogFragment = new EditCoinsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCodeBundleKey", requestCode);
        bundle.putInt("originalCoinsBundleKey", originalCoins);
        bundle.putInt("maxCoinsBundleKey", maxCoins);
        bundle.putBundle("dataBundleKey", dataBundle);
        coinsDialogFragment.setArguments(bundle);
        // The tag gets requestCode appended, so dialogs for different requests get distinct tags.
        // For example, "coins" with 3 becomes "coins3".
        coinsDialogFragment.show(fragmentManager, dialogTag + requestCode);
    }

    /**
     * Shows a dialog for editing coins.
     *
     * @param fragmentManager the passed in fragment manager. (e.g. You can use
     * getFragmentManager() or getChildFragmentManager() from your own code.)
     * @param dialogTag   a string identification for the fragment. (e.g. A common string
     * will be shared by most of the fragments from an Activity or
     * Fragment.)
     * @param requestCode an int giving an identification to a certain response.
     * @param originalCoins is an unsigned int value representing the original coin amount.
     */
    public static void showEditCoinsDialogWithUnsigned(
        FragmentManager fragmentManager,
        String dialogTag,
        int requestCode,
        UnsignedInteger originalCoins,
        Bundle dataBundle) {
        KidCache kidCache = KidCache.getInstance();
        showEditCoinsDialogWithMax(fragmentManager, dialogTag, requestCode, kidCache.getCoins(originalCoins), 9999999, dataBundle);
    }

    /**
     * Binds the coin stepper and the dialog buttons.
     *
     * @param view the root node view.
     */
    @Override
    public void initView(View view) {
        coinsStepperView = view.findViewById(R.id.edit_coins_stepper_view);
        // Clamped against the stepper's current limit, which is 9999999 from its constructor.
        // maxCoins is applied on the next line and only filters later typing.
        coinsStepperView.setCoinValue(originalCoins);
        coinsStepperView.setMaxCoinValue(maxCoins);

        View negativeButton = view.findViewById(R.id.dialog_edit_coins_negative_button);
        negativeButton.setOnClickListener(v -> dismiss());

        View positiveButton = view.findViewById(R.id.dialog_edit_coins_positive_button);
        positiveButton.setOnClickListener(v -> {
                Fragment parentFragment = getParentFragment();
                // A parent fragment listener takes precedence over the activity.
                OnResultListener onResultListener = (parentFragment != null && parentFragment instanceof OnResultListener) ? (OnResultListener) parentFragment : null;
                if (onResultListener == null) {
                    FragmentActivity parentActivity = getActivity();
                    onResultListener = (parentActivity != null && parentActivity instanceof OnResultListener) ? (OnResultListener) parentActivity : null;
                }
                if (onResultListener != null) {
                    int finalValue = coinsStepperView.getCoinValue();
                    // The difference is signed: going from 50 to 35 reports -15. Nothing is
                    // reported when the value is unchanged, yet the dialog always closes.
                    int diff = finalValue - originalCoins;
                    if (diff != 0) {
                        onResultListener.onResult(requestCode, diff, finalValue, dataBundle);
                    }
                }
                dismiss();
            }
        );
    }
}
