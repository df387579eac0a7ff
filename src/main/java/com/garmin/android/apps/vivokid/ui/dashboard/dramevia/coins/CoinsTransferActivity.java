/*
 * Plays a full-screen redemption animation for a reward. It shows the reward's name and image,
 * slides three coin images up from half the screen height while fading them in, and closes itself
 * after 4.5 seconds. The reward arrives as a parcelable extra built by createIntent. onCreate
 * binds the views; onResume starts the animator set and schedules a finish runnable on the
 * handler, and onPause and back presses remove that runnable. Only the timed finish records a
 * positive experience with RateAppManager before finishing.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.coins;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.reward.Reward;
import com.garmin.android.apps.vivokid.ui.controls.WindMill;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.managers.RateAppManager;
import app.ui.dashboard.dramevia.coins.CoinsTransferAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public class CoinsTransferActivity extends AbstractBannerActivity {

    /**
     * A Handler built without a looper binds to the constructing thread's looper, which is the
     * main thread here, so the finish runnable runs on the UI thread.
     */
    public final Handler handler = new Handler();
    public final AnimatorSet animatorSet = new AnimatorSet();
    public Runnable finishRunnable;

    public Reward reward;

    public TextView statusTextView;
    public TextView completedTextView;
    public ImageView coin1ImageView;
    public ImageView coin2ImageView;
    public ImageView coin3ImageView;
    public WindMill windMill;

    /**
     * Creates a CoinsTransferActivity intent
     * @param context the context.
     * @param reward the reward.
     * @return an intent for CoinsTransferActivity.
     */
    public static Intent createIntent(Context context, Reward reward){
        Intent intent = new Intent(context, CoinsTransferActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("rewardKey", reward);
        return intent;
    }

    // Begin Activity life cycle events.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            throw new IllegalStateException("Can't redeem a reward without the reward.");
        }
        reward = intent.getParcelableExtra("rewardKey");
        String rewardName = reward.getName();
        int resId = reward.getImageResource(this);

        setContentView(R.layout.activity_transfer_coins);
        // Hides the status bar for the duration of the animation.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Bind controls.
        statusTextView = findViewById(R.id.transfer_coins_status_text_view);
        completedTextView = findViewById(R.id.transfer_coins_completed_text_view);
        TextView rewardNameTextView = findViewById(R.id.transfer_coins_name_text_view);
        ImageView rewardImageView = findViewById(R.id.transfer_coins_image_view);
        rewardNameTextView.setText(rewardName);
        rewardImageView.setImageResource(resId);

        coin1ImageView = findViewById(R.id.transfer_coins_coin1);
        coin2ImageView = findViewById(R.id.transfer_coins_coin2);
        coin3ImageView = findViewById(R.id.transfer_coins_coin3);
        windMill = findViewById(R.id.transfer_coins_windmill);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The set is filled on the first resume only; onPause cancels it, so the animation restarts
        // on every resume.
        View[] coins = new View[] {coin1ImageView, coin2ImageView, coin3ImageView};
        final List<Animator> animatorList = new ArrayList<>();
        for (int i=0; i<coins.length; i++) {
            // Each coin starts half a screen height below its laid-out position and rises to it
            // over 1.5 s; for example, a 1920-pixel-tall display gives a starting translationY of
            // 960.
            ObjectAnimator coinAnimation = ObjectAnimator.ofFloat(coins[i], "translationY", getResources().getDisplayMetrics().heightPixels / 2, 0).setDuration(1500L);
            // The start delays are 0, 300 and 600 ms, so the last coin lands at 2100 ms, well
            // before the 4500 ms finish.
            coinAnimation.setStartDelay(i * 300);
            animatorList.add(coinAnimation);

            // The fade stops at 0.9 alpha rather than full opacity.
            ObjectAnimator coinAlphaAnimation = ObjectAnimator.ofFloat(coins[i], View.ALPHA, 0.0f, 0.9f).setDuration(1500L);
            coinAlphaAnimation.setStartDelay(i * 300);
            animatorList.add(coinAlphaAnimation);
        }

        // On later resumes the freshly built animatorList is discarded, and the listener is not
        // attached a second time.
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.playTogether(animatorList);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new CoinsTransferAnimatorListener(this));
        }
        animatorSet.start();

        // A new runnable is created on each resume, but onPause removes the current one first, so
        // at most one finish is pending at a time.
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                animatorSet.cancel();
                RateAppManager.getInstance().recordPositiveExperience();
                CoinsTransferActivity.this.finish();
            }
        };
        long finishTransferActivity = 4500L;
        handler.postDelayed(finishRunnable, finishTransferActivity);
    }

    @Override
    public void onPause() {
        // Leaving before the 4.5 s elapse skips the timed finish; the next resume posts it again
        // with the full delay.
        animatorSet.cancel();
        handler.removeCallbacks(finishRunnable);

        super.onPause();
    }
    // End Activity life cycle events.

    @Override
    public void onBackPressed() {
        // Removing the pending finish here means a back press skips the RateAppManager record, and
        // the activity returns RESULT_CANCELED without calling super.onBackPressed.
        handler.removeCallbacks(finishRunnable);
        setResult(RESULT_CANCELED);
        finish();
    }
}
