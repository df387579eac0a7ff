/*
 * Final setup step with no input of its own. It shows a saving message, builds a CymeVio from the
 * PartialKid with a random color, and asks ProfileSaveViewModel to add the kid. The view model's
 * save result is observed on each resume. On success the picture is stored, KidCache is updated
 * and a KidProfile2 is returned under RESULT_KID; on failure a retry dialog is shown. startSave
 * and the view model's pending result decide whether onResume starts a save.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio;
import com.garmin.android.apps.vivokid.network.response.family.AddKidResponse;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.SelectColorActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

import app.util.CommonUtils;

import app.cache.db.KidCache;
import app.util2.ProfileImages;
import core.kid.KidProfile2;

import java.util.Random;

public class ProfileSaveActivity extends AbstractFragmentActivity
{
	public static final String TAG = ProfileSaveActivity.class.getSimpleName();

	public final int savingDialogRequest = nextId();
	public final int errorDialogRequest = nextId();

	public ProfileSaveViewModel      viewModel;
	public PartialKid                partialKid;

	/**
	 * Set in onCreate and cleared in onResume when the save is started.
	 */
	private boolean startSave;

	public static Intent createIntent(final Context context, final PartialKid partialKid)
	{
		Intent intent = new Intent(context, ProfileSaveActivity.class);
		intent.putExtra("PARTIAL_KID_KEY", partialKid);

		return intent;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		viewModel = ViewModelProviders.of(this).get(ProfileSaveViewModel.class);

		Intent launchIntent = getIntent();

		if (savedInstanceState != null)
		{
			partialKid = savedInstanceState.getParcelable("PARTIAL_KID_KEY");
		}
		else if (launchIntent != null)
		{
			partialKid = launchIntent.getParcelableExtra("PARTIAL_KID_KEY");
		}

		if (partialKid == null)
		{
			partialKid = new PartialKid();
		}

		showLoadingMessage(false, getString(R.string.saving));

		// A view model kept across a configuration change already holds or runs the save.
		startSave = getLastNonConfigurationInstance() == null;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The observer is attached on every resume; after a result is handled it is cleared, so
		// this null check and the start condition below see no stale result.
		CommonUtils.reObserve(viewModel.getSaveResult(), this, o ->
		{
			if (o == null)
			{
				return;
			}
			onKidAdded(o.getResult(), o.getError());
			viewModel.clearSaveResult();
		});

		// A save starts once, only for a new view model that holds no result yet.
		if (startSave && viewModel.getSaveResult().getValue() == null)
		{
			startSave = false;
			createCymeVio();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putParcelable("PARTIAL_KID_KEY", partialKid);

		super.onSaveInstanceState(outState);
	}

	public final void createCymeVio()
	{
		// Select a random color for the kid.
		Random random = new Random();
		SelectColorActivity.CymeVioColor[] availColors = SelectColorActivity.CymeVioColor.values();
		// nextInt(length) picks an index from 0 to length - 1, e.g. 0 to 7 for eight colors; each
		// retry draws a new color.
		SelectColorActivity.CymeVioColor randomColor = availColors[random.nextInt(availColors.length)];

		CymeVio kidToAdd = new CymeVio(partialKid.getGender(),
				partialKid.getAge(),
				randomColor.getRgbColor(this),
				partialKid.getWakeTime(),
				partialKid.getSleepTime());

		// The view model's save result reaches the observer set in onResume.
		viewModel.addKid(partialKid, kidToAdd);
	}

	public void onKidAdded(AddKidResponse response, Throwable e)
	{
		// A NotFamilyMemberException gets its own handling; any other error, or a missing
		// response, shows the retry dialog.
		if (e instanceof NotFamilyMemberException)
		{
			this.handleNotFamilyMember();
		}
		else if (e != null || response == null)
		{
			ConfirmationDialogFragment.showRequestDialog(
					getSupportFragmentManager(),
					TAG,
					errorDialogRequest,
					getString(R.string.pairing_network_error_title),
					getString(R.string.we_encountered_an_error),
					getString(R.string.try_again),
					getString(R.string.cancel));
		}
		else
		{
			// The picture is filed under the new kid's id from the response, before the cache is
			// updated and the kid is returned.
			ProfileImages.saveProfileImage(this, response.getKid().getId(), partialKid.getPictureFilePath());

			KidCache.getInstance().updateKid(response.getKid());
			ProfileImages.setKidsWereUpdated(true);

			//complete the profile setup
			{
				Intent resultIntent = new Intent();
				resultIntent.putExtra("RESULT_KID", new KidProfile2(response.getKid()));
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
			}
		}
	}

	@Override
	public void onResult(int requestCode, int resultCode, Bundle arguments)
	{
		if (requestCode == errorDialogRequest)
		{
			// Negative goes back and positive retries with a new random color; any other code does
			// nothing.
			if (resultCode != DialogInterface.BUTTON_NEGATIVE)
			{
				if (resultCode == DialogInterface.BUTTON_POSITIVE)
				{
					createCymeVio();
				}
			}
			else
			{
				onBackPressed();
			}
		}
		else if (requestCode == savingDialogRequest)
		{
			onBackPressed();
		}
		else
		{
			super.onResult(requestCode, resultCode, arguments);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Finishes without setting a result, so the caller receives RESULT_CANCELED, which
		// ProfilePictureActivity ignores, leaving the user on that screen.
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
