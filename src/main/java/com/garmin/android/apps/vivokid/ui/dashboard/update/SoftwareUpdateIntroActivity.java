/*
 * Shows the notes a user reads before a device software update, then launches the update activity
 * for a result. The kid and two flow flags come from the intent. In the pairing flow the screen
 * uses the setup toolbar and starts the update immediately on first creation. Otherwise it shows
 * the kid toolbar and waits for Continue. Continue is blocked while Bluetooth is off, and drops an
 * unsupported cached sync strategy before the launch. Any update result except RESULT_FIRST_USER
 * closes this screen.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.broadcastreceivers.DeviceSyncBroadcastReceiver;
import app.device.dao.LegacyDeviceDataDao;
import app.managers.BannerQueue;
import core.kid.KidProfile2;
import sync.device.SyncStrategy;
import sync.device.SyncStrategyFactory;

import java.text.NumberFormat;

/**
 * =============================================================================
 *
 * This class is used to show an introduction to the software update flow. It contains
 * information about the software update process that must be read before starting the
 * software update process.
 *
 * =============================================================================
 */

public class SoftwareUpdateIntroActivity
	extends AbstractBannerActivity
{
	private static final String DEVICE_CODE_KID = "kidKey";
	/**
	 * createIntentForKid sets only the kid extra. Both flags therefore read as false and its
	 * intents open the standard, non-pairing flow.
	 */
	private static final String PAIRING_FLOW_KEY = "pairingFlowKey";
	private static final String SETUP_FLOW_KEY = "setupFlowKey";
	/**
	 * Shown in the first note through the locale's integer format, so digits follow the user's
	 * locale.
	 */
	private static final int DURATION_IN_MINUTES = 8;
	public KidProfile2 kid;
	public boolean pairingFlow;
	public boolean setupFlow;
	/**
	 * Separate request codes let onDialogResult tell the Bluetooth dialog apart, and let
	 * onActivityResult tell the update activity apart.
	 */
	public final int bluetoothDialogRequestCode = nextRequestCode();
	public final int softwareUpdateRequestCode = nextRequestCode();

	public static Intent createIntentForKid(final Context context, final KidProfile2 kid)
	{
		final Intent intent = new Intent(context, SoftwareUpdateIntroActivity.class);
		intent.putExtra(DEVICE_CODE_KID, kid);

		return intent;
	}

	@Override
	public void requireNonEmpty(final String key)
	{
		// Only the banner key built from the software-update-failed action and this kid is
		// handled. For it, the queue head is polled and the next pending banner is shown; every
		// other key is ignored.
		if (key.equals(BannerQueue.bannerKey(DeviceSyncBroadcastReceiver.SOFTWARE_UPDATE_FAILED_ACTION, this.kid)))
		{
			BannerQueue.getInstance().poll();
			showPendingBanner();
		}
	}

	@Override
	public void checkNotMainThread(final String key)
	{
		if (key.equals(BannerQueue.bannerKey(DeviceSyncBroadcastReceiver.SOFTWARE_UPDATE_FAILED_ACTION, this.kid)))
		{
			// Dismisses just the matching key and leaves other queued banners alone.
			BannerQueue.getInstance().dismiss(key);
		}
	}

	@Override
	public void onActivityResult(
		final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == softwareUpdateRequestCode)
		{
			// RESULT_FIRST_USER keeps the intro open. Every other result code, RESULT_CANCELED
			// included, finishes it.
			if (resultCode != Activity.RESULT_FIRST_USER)
			{
				finish();
			}
		}
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		if (intent != null)
		{
			kid = (KidProfile2) intent.getSerializableExtra(DEVICE_CODE_KID);
			pairingFlow = intent.getBooleanExtra(PAIRING_FLOW_KEY, false);
			setupFlow = intent.getBooleanExtra(SETUP_FLOW_KEY, false);
		}

		setContentView(R.layout.activity_software_update_intro);

		final KidToolbarFragment toolbar = (KidToolbarFragment) getSupportFragmentManager().
			findFragmentById(R.id.software_update_intro_toolbar);
		final ConstraintLayout.LayoutParams toolbarGuidelineLP = (ConstraintLayout.LayoutParams)
			findViewById(R.id.software_update_intro_toolbar_guideline).getLayoutParams();
		if (pairingFlow)
		{
			initSetupToolbar(
				getString(R.string.software_update),
				R.drawable.ic_back_android_blue);
			// In the pairing flow the guideline sits at 0, so the content starts at the top under
			// the setup toolbar.
			toolbarGuidelineLP.guidePercent = 0;
		}
		else
		{
			final TypedValue valueHolder = new TypedValue();
			getResources().getValue(R.dimen.toolbarHeightPercent, valueHolder, true);
			// Otherwise the toolbar share of the screen comes from a dimension resource read as a
			// float, with references resolved.
			toolbarGuidelineLP.guidePercent = valueHolder.getFloat();
			toolbar.configureWithKidName(kid.getKid(), 1, false);
			setCoinsUpdated(false);
		}

		// The device is looked up by kid id. Without it or its paired data the screen cannot
		// proceed and throws.
		final DeviceData deviceData = LegacyDeviceDataDao.getDeviceByKidId(kid.getId());
		if (deviceData == null || deviceData.getPairedDeviceData() == null)
		{
			throw new IllegalStateException("Can't update software for a kid without a device.");
		}

		final String deviceDisplayName = deviceData.getGarminDeviceType().getDisplayName();

		// Set duration template string
		((TextView) findViewById(R.id.notes_text_view_1)).setText(
			getString(R.string.software_note_duration,
				NumberFormat.getIntegerInstance().format(DURATION_IN_MINUTES)));
		((TextView) findViewById(R.id.notes_text_view_2)).setText(
			getString(R.string.software_note_stay_near, deviceDisplayName));
		((TextView) findViewById(R.id.notes_text_view_3)).setText(
			getString(R.string.software_note_dont_press, deviceDisplayName));

		findViewById(R.id.software_update_intro_continue_button).setOnClickListener((v) ->
		{
			final BluetoothManager
				bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager != null)
			{
				final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
				// Only a present adapter in a state other than STATE_ON blocks the update, so
				// STATE_TURNING_ON blocks as well. A missing manager or adapter falls through to
				// the launch.
				if (bluetoothAdapter != null && bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON)
				{
					ConfirmationDialogFragment.showRequestDialog(getSupportFragmentManager(),
						"bluetoothDisabledDialogTag",
						bluetoothDialogRequestCode,
						getString(R.string.bluetooth_is_off),
						getString(R.string.make_sure_bluetooth_on),
						getString(R.string.lbl_ok),
						getString(R.string.settings_title));
					return;
				}
			}

			// Remove a cached sync strategy for this device if it is no longer supported
			final SyncStrategyFactory syncStrategyFactory = SyncStrategyFactory.getInstance();
			// Strategies are cached by the paired device's MAC address. The entry is removed only
			// when one exists and reports itself unsupported.
			final SyncStrategy syncStrategy = syncStrategyFactory.getStrategy(deviceData.getPairedDeviceData().getMacAddress());

			if(syncStrategy != null && !syncStrategy.isSupported())
			{
				syncStrategyFactory.removeStrategy(deviceData.getPairedDeviceData().getMacAddress());
			}

			// The pairing intent also carries setupFlow. The standard intent needs only the kid.
			startActivityForResult(pairingFlow ?
				SoftwareUpdateActivity.Companion.createPairingIntent(SoftwareUpdateIntroActivity.this, kid, setupFlow) :
				SoftwareUpdateActivity.Companion.getStartIntent(SoftwareUpdateIntroActivity.this, kid),
				softwareUpdateRequestCode);
		});

		findViewById(R.id.software_update_intro_cancel_button).setOnClickListener((v) -> onBackPressed());

		// Checking savedInstanceState keeps a recreated activity, such as after rotation, from
		// launching the update a second time.
		if (savedInstanceState == null && pairingFlow)
		{
			startActivityForResult(SoftwareUpdateActivity.Companion.createPairingIntent(this, kid, setupFlow),
				softwareUpdateRequestCode);
		}
	}

	@Override
	public void onDialogResult(final int requestCode, final int resultCode, final Bundle data)
	{
		if (requestCode == bluetoothDialogRequestCode)
		{
			// The negative button of the dialog is its settings button.
			if (resultCode == DialogInterface.BUTTON_NEGATIVE)
			{
				final Intent intent = new Intent();
				intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				// NEW_TASK opens system Bluetooth settings in its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		else
		{
			super.onDialogResult(requestCode, resultCode, data);
		}
	}
}
