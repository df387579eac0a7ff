/*
 * Asks whether the user likes the app and routes the answer through RateAppManager and
 * FeedbackLoop analytics events. "Yes" opens a rate dialog and "No" opens a help dialog; each
 * dialog reports back through onResult, which tells them apart by request code, updates the
 * manager and finishes. The other two buttons and the back key leave directly, either resetting
 * the prompt counters or disabling the prompt. Meanwhile onCreate starts several independent
 * animation chains: the windmill fade-in, the bouncing nozzles, the squirrel's eyes, tail and
 * entrance, and the swaying actors, whose translation updates keep any assigned particle emitters
 * on their nozzles. Several chains are handed, together with this activity, to listener classes.
 */
package com.garmin.android.apps.vivokid.ui.notifications;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.ui.controls.WindMill;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton;
import com.garmin.android.apps.vivokid.ui.more.help.HelpActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.managers.RateAppManager;
import app.ui.dialog.DialogResultListener;
import app.ui.notifications.passkey.ActorsAnimationListener;
import app.ui.notifications.passkey.RateAppAnimatorListener;
import app.ui.notifications.passkey.RateAppLayoutListener;
import app.ui.notifications.passkey.SquirrelLeftEyeListener;
import app.ui.notifications.passkey.SquirrelRightEyeListener;
import app.ui.notifications.passkey.SquirrelRotationListener;
import app.particles.system.ParticleEmitter;
import app.particles.system.initializers.RotationInitializer;
import app.particles.system.initializers.ScaleInitializer;
import app.particles.system.initializers.SpeedInitializer;
import app.util.CommonUtils;

/**
 * Implements DialogResultListener so that both confirmation dialogs report their button choice
 * through onResult.
 */
public class RateAppActivity extends AbstractBannerActivity implements DialogResultListener {
    public static final String TAG = RateAppActivity.class.getSimpleName();

    /**
     * Both codes are taken from nextId() when the instance is built; onResult checks for these two
     * and passes every other request code to the superclass.
     */
    public final int rateAppRequestCode = nextId();
    public final int helpRequestCode = nextId();

    /**
     * All the view fields below are null until onCreate looks them up.
     */
    public View actorsContainer;

    public View kidLeftNozzle;
    public View kidRightNozzle;
    public View squirrelImageContainer;
    public View squirrelTail;
    public View squirrelLeftEye;
    public View squirrelRightEye;
    public View squirrelLeftNozzle;
    public View squirrelRightNozzle;

    /**
     * No code in this class assigns these fields; createKidEmitter and createSquirrelEmitter
     * return emitters for a caller to store here, and the update listener in onCreate skips any
     * that are still null.
     */
    public ParticleEmitter kidLeftEmitter;
    public ParticleEmitter kidRightEmitter;
    public ParticleEmitter squirrelLeftEmitter;
    public ParticleEmitter squirrelRightEmitter;

    public StyledButton yesButton;
    public StyledButton noButton;
    public StyledButton askMeLaterButton;
    public StyledButton dontShowAgainButton;

    public boolean actorsInitialized;
    public WindMill windMill;
    /**
     * Kept as a field only so that onDestroy can cancel the endlessly repeating tail swing.
     */
    private AnimatorSet tailSet;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent i = new Intent(context, RateAppActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the counters are then reset, so leaving with
        // back has the same effect on the manager as "ask me later", but no analytics event is
        // logged.
        super.onBackPressed();

        RateAppManager.getInstance().resetCounters();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rate_app);

        dontShowAgainButton = (StyledButton) findViewById(R.id.rate_us_dont_show_again);
        // The permanent opt-out: logs DismissType DoNotAskMeAgain, disables the prompt in the
        // manager and closes the screen.
        dontShowAgainButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("FeedbackLoop");
                        AnalyticsManager.addSystemAttributes(event);
                        event.getBundle().putString("DismissType", "DoNotAskMeAgain");
                        AnalyticsManager.logCustomEvent(event);

                        RateAppManager.getInstance().disableRatePrompt();
                        finish();
                    }
                });

        askMeLaterButton = (StyledButton) findViewById(R.id.rate_us_ask_me_later);
        // Unlike the opt-out, this only resets the counters, so the prompt can be shown again
        // later.
        askMeLaterButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("FeedbackLoop");
                        AnalyticsManager.addSystemAttributes(event);
                        event.getBundle().putString("DismissType", "AskMeLater");
                        AnalyticsManager.logCustomEvent(event);

                        RateAppManager.getInstance().resetCounters();
                        finish();
                    }
                });

        yesButton = (StyledButton) findViewById(R.id.rate_us_yes_btn);
        // Logs a Good experience with the device model and OS release and opens the rate dialog.
        // The screen stays open; onResult closes it when the dialog answers.
        yesButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("FeedbackLoop");
                        AnalyticsManager.addSystemAttributes(event);
                        event.getBundle().putString("ExperienceType", "Good");
                        event.getBundle().putString("GoodDeviceModel", Build.MODEL);
                        event.getBundle().putString("GoodDeviceOS", Build.VERSION.RELEASE);
                        AnalyticsManager.logCustomEvent(event);

                        RateAppActivity.showRateDialog(RateAppActivity.this);
                    }
                });

        noButton = (StyledButton) findViewById(R.id.rate_us_no_btn);
        // The prompt is disabled as soon as the help dialog opens, so it stays off whichever
        // button the user picks there; onResult then resets the counters and finishes.
        noButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("FeedbackLoop");
                        AnalyticsManager.addSystemAttributes(event);
                        event.getBundle().putString("ExperienceType", "Bad");
                        event.getBundle().putString("BadDeviceModel", Build.MODEL);
                        event.getBundle().putString("BadDeviceOS", Build.VERSION.RELEASE);
                        AnalyticsManager.logCustomEvent(event);

                        showHelpDialog(RateAppActivity.this);
                        RateAppManager.getInstance().disableRatePrompt();
                    }
                });

        windMill = (WindMill) findViewById(R.id.rate_app_windmill);
        // The windmill fades to full opacity over 200 ms.
        windMill.animate().alpha(1.0f).setDuration(200).start();

        actorsContainer = findViewById(R.id.rate_us_actors_container);
        kidLeftNozzle = findViewById(R.id.rate_us_kid_left_nozzle);
        kidRightNozzle = findViewById(R.id.rate_us_kid_right_nozzle);
        squirrelImageContainer = findViewById(R.id.rate_us_squirrel_image_container);
        squirrelTail = findViewById(R.id.rate_us_squirrel_tail);
        squirrelLeftEye = findViewById(R.id.rate_us_squirrel_left_eye);
        squirrelRightEye = findViewById(R.id.rate_us_squirrel_right_eye);
        squirrelLeftNozzle = findViewById(R.id.rate_us_squirrel_left_nozzle);
        squirrelRightNozzle = findViewById(R.id.rate_us_squirrel_right_nozzle);

        // Bouncing effect for the nozzles.
        bounceView(kidLeftNozzle);
        bounceView(kidRightNozzle);

        // Animate the 2D squirrel eyes for realistic feel.
        ObjectAnimator x1 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationX", -6.0F);
        ObjectAnimator y1 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationY", 0.0F);
        AnimatorSet s1 = new AnimatorSet();
        s1.playTogether(x1, y1);
        s1.setDuration(500);
        s1.setStartDelay(500);

        ObjectAnimator x2 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationX", -11.0F);
        ObjectAnimator y2 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationY", 0.0F);
        AnimatorSet s2 = new AnimatorSet();
        s2.playTogether(x2, y2);
        s2.setDuration(500);
        s2.setStartDelay(500);

        ObjectAnimator x3 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationX", -13.3F);
        ObjectAnimator y3 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationY", -2.3F);
        AnimatorSet s3 = new AnimatorSet();
        s3.playTogether(x3, y3);
        s3.setDuration(500);
        s3.setStartDelay(2000);

        ObjectAnimator x4 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationX", -6.0F);
        ObjectAnimator y4 = ObjectAnimator.ofFloat(squirrelLeftEye, "translationY", 0.0F);
        AnimatorSet s4 = new AnimatorSet();
        s4.playTogether(x4, y4);
        s4.setDuration(500);
        s4.setStartDelay(500);

        AnimatorSet sleft = new AnimatorSet();
        sleft.playSequentially(s2, s3, s4);
        // The listener receives sleft itself as well as the activity, so it can act on the same
        // set; s1 runs only once and is not part of it.
        sleft.addListener(new SquirrelLeftEyeListener(this, sleft));

        AnimatorSet leftEyeAnim = new AnimatorSet();
        leftEyeAnim.setStartDelay(4500);
        leftEyeAnim.playSequentially(s1, sleft);

        // Add action for the right eye.
        ObjectAnimator xr1 = ObjectAnimator.ofFloat(squirrelRightEye, "translationX", -6.0F);
        ObjectAnimator yr1 = ObjectAnimator.ofFloat(squirrelRightEye, "translationY", 0.0F);
        AnimatorSet sr1 = new AnimatorSet();
        sr1.playTogether(xr1, yr1);
        sr1.setDuration(500);
        sr1.setStartDelay(500);

        ObjectAnimator xr2 = ObjectAnimator.ofFloat(squirrelRightEye, "translationX", -11.0F);
        ObjectAnimator yr2 = ObjectAnimator.ofFloat(squirrelRightEye, "translationY", 0.0F);
        AnimatorSet sr2 = new AnimatorSet();
        sr2.playTogether(xr2, yr2);
        sr2.setDuration(500);
        sr2.setStartDelay(500);

        ObjectAnimator xr3 = ObjectAnimator.ofFloat(squirrelRightEye, "translationX", -13.3F);
        ObjectAnimator yr3 = ObjectAnimator.ofFloat(squirrelRightEye, "translationY", -2.3F);
        AnimatorSet sr3 = new AnimatorSet();
        sr3.playTogether(xr3, yr3);
        sr3.setDuration(500);
        sr3.setStartDelay(2000);

        ObjectAnimator xr4 = ObjectAnimator.ofFloat(squirrelRightEye, "translationX", -6.0F);
        ObjectAnimator yr4 = ObjectAnimator.ofFloat(squirrelRightEye, "translationY", 0.0F);
        AnimatorSet sr4 = new AnimatorSet();
        sr4.playTogether(xr4, yr4);
        sr4.setDuration(500);
        sr4.setStartDelay(500);

        AnimatorSet srright = new AnimatorSet();
        srright.playSequentially(sr2, sr3, sr4);
        srright.addListener(new SquirrelRightEyeListener(this, srright));

        AnimatorSet rightEyeAnim = new AnimatorSet();
        rightEyeAnim.setStartDelay(4500);
        rightEyeAnim.playSequentially(sr1, srright);

        AnimatorSet eyesAnim = new AnimatorSet();
        eyesAnim.playTogether(leftEyeAnim, rightEyeAnim);
        eyesAnim.start();

        // Handle the tail.
        squirrelTail.setPivotY(squirrelTail.getMeasuredHeight());
        // tail1 has no duration set, so it uses the animator default while it carries the tail to
        // 10 degrees before tail2 takes over.
        ObjectAnimator tail1 = ObjectAnimator
            .ofFloat(squirrelTail, "rotation", 10.0f);
        ObjectAnimator tail2 = ObjectAnimator
            .ofFloat(squirrelTail, "rotation", -20.0f);
        tail2.setDuration(1000);
        // tail2 starts from tail1's end value, so the tail swings between 10 and -20 degrees every
        // 1000 ms until onDestroy cancels it.
        tail2.setRepeatCount(ValueAnimator.INFINITE);
        tail2.setRepeatMode(ValueAnimator.REVERSE);

        tailSet = new AnimatorSet();
        tailSet.playSequentially(tail1, tail2);
        tailSet.start();

        // Handle the flying animation for the squirrel.
        final float left = squirrelImageContainer.getWidth() * 0.35f;
        final float right = -getResources().getDisplayMetrics().widthPixels;

        ObjectAnimator squirrelAnima1 = ObjectAnimator
            .ofFloat(squirrelImageContainer, "rotation", 15.0f);
        // With a duration of 0, the 15 degree tilt is applied at once, before the slide begins.
        squirrelAnima1.setDuration(0);
        ObjectAnimator squirrelAnima2 = ObjectAnimator
            .ofFloat(squirrelImageContainer, "translationX", right, left);
        squirrelAnima2.setDuration(4000);
        // The slide runs from 2000 ms to 6000 ms; squirrelAnima3 plays alongside it from 3500 ms
        // to 5500 ms, so the squirrel is level again before the slide ends.
        squirrelAnima2.setStartDelay(2000);
        squirrelAnima2.addListener(
            new RateAppAnimatorListener(this));

        AnimatorSet s = new AnimatorSet();
        s.playSequentially(squirrelAnima1, squirrelAnima2);

        ObjectAnimator squirrelAnima3 = ObjectAnimator
            .ofFloat(squirrelImageContainer, "rotation", 0.0f);
        squirrelAnima3.setDuration(2000);
        squirrelAnima3.setStartDelay(3500);

        AnimatorSet allAnim = new AnimatorSet();
        allAnim.playTogether(s, squirrelAnima3);
        allAnim.start();

        // Keep the emitters at their nozzles while the actors move.
        final ValueAnimator.AnimatorUpdateListener emitterAnimUpdate = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Notify the emitters.
                if (null != kidLeftEmitter) {
                    kidLeftEmitter.updateEmitPoint(kidLeftNozzle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }

                if (null != kidRightEmitter) {
                    kidRightEmitter.updateEmitPoint(kidRightNozzle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }

                if (null != squirrelLeftEmitter) {
                    squirrelLeftEmitter.updateEmitPoint(squirrelLeftNozzle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }

                if (null != squirrelRightEmitter) {
                    squirrelRightEmitter.updateEmitPoint(squirrelRightNozzle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }
            }
        };

        // Actor timeline: after finalAnim's 1000 ms delay, kidAnim1 moves the container from its
        // current offset to 50 px over 8000 ms, ending at 9000 ms. animSet then swings it from 50
        // to -50 and back to 50, 8000 ms each, so one pass takes 16000 ms.
        ObjectAnimator kidAnim1 = ObjectAnimator.ofFloat(
            actorsContainer,
            "translationX",
            50.0f);
        kidAnim1.setDuration(8000);
        kidAnim1.addUpdateListener(emitterAnimUpdate);

        ObjectAnimator kidAnim2 = ObjectAnimator.ofFloat(
            actorsContainer,
            "translationX",
            50.0f,
            -50.0f);
        kidAnim2.setDuration(8000);
        kidAnim2.addUpdateListener(emitterAnimUpdate);

        ObjectAnimator kidAnim3 = ObjectAnimator.ofFloat(
            actorsContainer,
            "translationX",
            -50.0f,
            50.0f);
        kidAnim3.setDuration(8000);
        kidAnim3.addUpdateListener(emitterAnimUpdate);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(kidAnim2, kidAnim3);
        // ActorsAnimationListener receives animSet itself as well as the activity, in the same way
        // as the eye sets.
        animSet.addListener(new ActorsAnimationListener(this, animSet));

        AnimatorSet finalAnim = new AnimatorSet();
        finalAnim.setStartDelay(1000);
        finalAnim.playSequentially(kidAnim1, animSet);

        // Rotate the kids gently.
        ObjectAnimator kidRotAnim1 = ObjectAnimator.ofFloat(
            actorsContainer, "rotation", -4.0f);
        kidRotAnim1.setDuration(2000);
        ObjectAnimator kidRotAnim2 = ObjectAnimator.ofFloat(
            actorsContainer, "rotation", 0.0f);
        kidRotAnim2.setDuration(2000);

        AnimatorSet kidRotSet1 = new AnimatorSet();
        kidRotSet1.playSequentially(kidRotAnim1, kidRotAnim2);

        ObjectAnimator kidRotAnim3 = ObjectAnimator.ofFloat(
            actorsContainer, "rotation", 4.0f);
        kidRotAnim3.setDuration(4000);
        ObjectAnimator kidRotAnim4 = ObjectAnimator.ofFloat(
            actorsContainer, "rotation", 0.0f);
        kidRotAnim4.setDuration(4000);
        AnimatorSet kidRotSet2 = new AnimatorSet();
        kidRotSet2.playSequentially(kidRotAnim3, kidRotAnim4);

        ObjectAnimator kidRotAnim5 = ObjectAnimator.ofFloat(
            actorsContainer, "rotation", -4.0f);
        kidRotAnim5.setDuration(4000);
        ObjectAnimator kidRotAnim6 = ObjectAnimator.ofFloat(
            actorsContainer, "rotation", 0.0f);
        kidRotAnim6.setDuration(4000);
        AnimatorSet kidRotSet3 = new AnimatorSet();
        kidRotSet3.playSequentially(kidRotAnim5, kidRotAnim6);

        AnimatorSet kidRotLoop = new AnimatorSet();
        kidRotLoop.playSequentially(kidRotSet2, kidRotSet3);
        // The kids' rotation loop is given to SquirrelRotationListener, which receives both the
        // activity and the loop.
        kidRotLoop.addListener(new SquirrelRotationListener(this, kidRotLoop));

        AnimatorSet rotAnimSet = new AnimatorSet();
        rotAnimSet.playSequentially(kidRotSet1, kidRotLoop);

        AnimatorSet finalActorAnim = new AnimatorSet();
        // The translation and rotation chains start together but on different schedules, so their
        // loops begin at 9000 ms and 4000 ms respectively.
        finalActorAnim.playTogether(finalAnim, rotAnimSet);
        finalActorAnim.start();

        // Hand the actors over to a layout listener once they are laid out.
        final ViewTreeObserver viewTreeObserver = actorsContainer.getViewTreeObserver();
        // Adding a listener to an observer that is no longer alive throws IllegalStateException,
        // so the check comes first.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new RateAppLayoutListener(this));
        }
    }

    /**
     * Only the tail set is cancelled here; the nozzle bounce ends itself through the isFinishing
     * and isDestroyed check in bounceView.
     */
    @Override
    protected void onDestroy() {
        // The tail's swing never ends by itself.
        tailSet.cancel();
        super.onDestroy();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle resultParams) {
        // For the rate dialog, OK logs Rated, opens the store page for this package and disables
        // the prompt; any other result logs NotNow and only resets the counters. The screen
        // finishes in both cases.
        if (requestCode == rateAppRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("FeedbackLoop");
                AnalyticsManager.addSystemAttributes(event);
                event.getBundle().putString("ActionType", "Rated");
                AnalyticsManager.logCustomEvent(event);
                CommonUtils.openStore(this, getPackageName());
                RateAppManager.getInstance().disableRatePrompt();
            } else {
                AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent("FeedbackLoop");
                AnalyticsManager.addSystemAttributes(event);
                event.getBundle().putString("DismissType", "NotNow");
                AnalyticsManager.logCustomEvent(event);
                RateAppManager.getInstance().resetCounters();
            }

            // This branch does not return, so after finish() the result is still passed to
            // super.onResult.
            finish();
        } else if (requestCode == helpRequestCode) {
            // For the help dialog, OK opens the support URL. Whatever the result, the counters are
            // reset and the screen finishes, and the early return keeps the result from reaching
            // the superclass.
            if (resultCode == Activity.RESULT_OK) {
                CommonUtils.openUrlSimple(RateAppActivity.this, Uri.parse(HelpActivity.getSupportUrl(this)));
            }

            RateAppManager.getInstance().resetCounters();
            finish();
            return;
        }

        super.onResult(requestCode, resultCode, resultParams);
    }

    /**
     * The positive button uses the rate_app_button text and the negative button the not-now text;
     * the choice returns to onResult under rateAppRequestCode.
     */
    public static void showRateDialog(RateAppActivity activity) {
        ConfirmationDialogFragment.showRequestDialog(activity.getSupportFragmentManager(), TAG, activity.rateAppRequestCode,
                activity.getString(R.string.rate_app_title),
                activity.getString(R.string.rate_app_message),
                activity.getString(R.string.rate_app_button),
                activity.getString(R.string.not_now_button));

    }

    /**
     * Built the same way as the rate dialog, but the choice returns under helpRequestCode, and its
     * positive button offers help.
     */
    public static void showHelpDialog(RateAppActivity activity) {
        ConfirmationDialogFragment.showRequestDialog(activity.getSupportFragmentManager(),
                TAG,
                activity.helpRequestCode,
                activity.getString(R.string.help_options_can_we_help),
                activity.getString(R.string.rate_us_help_message),
                activity.getString(R.string.get_help_button),
                activity.getString(R.string.close_button));
    }

    /**
     * Bounces the view 4 px down and up by restarting the set from its own onAnimationEnd, until
     * the screen is closing.
     * Only the downward move has an explicit 200 ms duration.
     */
    public final void bounceView(final View view) {
        // Set up the cycle of animations to make the nozzle bounce up and down until the screen
        // closes.
        final float step = 4;

        // translationY is absolute, so each pass moves to +4 and then to -4 from wherever the view
        // is. Starting at 0, the view goes 0, 4, -4, 4, -4, and so on, an 8 px travel after the
        // first half-step; the upward move uses the default duration.
        final ObjectAnimator leftNozzleAnim1 = ObjectAnimator.ofFloat(view,
                "translationY", step);
        leftNozzleAnim1.setDuration(200);
        final ObjectAnimator leftNozzleAnim2 = ObjectAnimator.ofFloat(view, "translationY", -step);

        final AnimatorSet leftAnimSet = new AnimatorSet();
        leftAnimSet.playSequentially(leftNozzleAnim1, leftNozzleAnim2);
        // Each call builds its own set and listener, so the two nozzles loop independently.
        // Cancelling a set also ends it, and the finishing/destroyed check is what keeps it from
        // restarting.
        leftAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Loop it, unless the screen is closing.
                if (!isFinishing() && !isDestroyed()) {
                    leftAnimSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        leftAnimSet.start();
    }

    /**
     * hotSpot is passed through to the emitter unchanged, and emit is called before returning, so
     * the caller gets an emitter already started at the bottom centre of the nozzle.
     */
    public final ParticleEmitter createKidEmitter(View nozzle, int hotSpot) {
        ParticleEmitter emitter = new ParticleEmitter(
            this,
            70,
            R.drawable.graphic_emitter_star_big_yellow,
            700,
            hotSpot);

        emitter.initializers.add(new ScaleInitializer(0.3F, 0.6F));
        int kidMinAngle = 80;
        int kidMaxAngle = 90;
        // The kid emitter uses a narrower angle range (80 to 90) and smaller scales (0.3 to 0.6)
        // than the squirrel emitter; all other settings are the same.
        emitter.setSpeedModuleAndAngleRange(0.07F, 0.16F, kidMinAngle, kidMaxAngle);
        emitter.initializers.add(new RotationInitializer(180, 360));
        emitter.initializers.add(new SpeedInitializer(25.0F, 25.0F));
        AccelerateInterpolator kidInterp = new AccelerateInterpolator();
        emitter.setFadeOut(200L, kidInterp);
        emitter.emit(nozzle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20);

        return emitter;
    }

    public final ParticleEmitter createSquirrelEmitter(View nozzle, int hotSpot) {
        ParticleEmitter emitter = new ParticleEmitter(
            this,
            70,
            R.drawable.graphic_emitter_star_big_yellow,
            700,
            hotSpot);

        // This emitter is identical to the kid emitter except for larger particle scales (0.5 to
        // 1.0) and a wider angle range (80 to 110).
        emitter.initializers.add(new ScaleInitializer(0.5F, 1.0F));
        int squirrelMinAngle = 80;
        int squirrelMaxAngle = 110;
        emitter.setSpeedModuleAndAngleRange(0.07F, 0.16F, squirrelMinAngle, squirrelMaxAngle);
        emitter.initializers.add(new RotationInitializer(180, 360));
        emitter.initializers.add(new SpeedInitializer(25.0F, 25.0F));
        AccelerateInterpolator squirrelInterp = new AccelerateInterpolator();
        emitter.setFadeOut(200L, squirrelInterp);
        emitter.emit(nozzle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20);

        return emitter;
    }
}
