/*
 * Setup step that lets the user give the kid a picture, either from saved images or from the
 * camera, and then saves the kid. Both sources pass through a crop screen. The cropped file path
 * becomes picturePath, which showPicture draws into pictureView once the view's height is known.
 * partialKid carries the setup data in and out: updatePartialKid copies picturePath into it before
 * it is written to saved state, sent back on a back press, or handed to ProfileSaveActivity. A kid
 * profile returned by that save screen is relayed to this activity's caller with RESULT_OK.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton;
import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.yalantis.ucrop.UCrop;

import app.util.CommonUtils;

import app.util2.AvatarImageUtil;
import app.util2.ColorUtil;
import app.util2.FileUtil;
import core.kid.KidProfile2;

import java.io.File;

public class ProfilePictureActivity extends AbstractBannerActivity
{
	public ImageView    pictureView;
	public int          borderWidth;
	public int          borderColor;
	/**
	 * Path of the cropped picture that is shown and saved; null means no picture has been chosen.
	 */
	public String       picturePath;
	/**
	 * Camera output file; it is kept in saved state so the crop step can still find it after the
	 * camera returns, even if this activity was recreated.
	 */
	public String       tempPhotoPath;

	/**
	 * Height of pictureView in pixels; it stays zero until the pre-draw listener measures it, and
	 * showPicture does nothing while it is zero.
	 */
	public int          imageSize;
	public PartialKid   partialKid;

	/**
	 * Request codes that onActivityResult matches to tell the picker, camera, crop and save
	 * results apart.
	 */
	public final int selectSavedRequest = nextId();
	public final int takePhotoRequest = nextId();
	public final int cropRequest = nextId();
	public final int saveRequest = nextId();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile_picture);

		Intent launchIntent = getIntent();
		// Saved state takes priority over the launch intent, and a missing PartialKid becomes an
		// empty one so later code can call its methods.
		if (savedInstanceState != null)
		{
			partialKid = savedInstanceState.getParcelable("PARTIAL_KID_KEY");
			tempPhotoPath = savedInstanceState.getString("TEMP_PHOTO_PATH_KEY");
		}
		else if (launchIntent != null)
		{
			partialKid = launchIntent.getParcelableExtra("PARTIAL_KID_KEY");
		}

		if (partialKid == null)
		{
			partialKid = new PartialKid();
		}

		this.borderWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		this.borderColor = ContextCompat.getColor(this, R.color.old_white);

		this.initSetupToolbar(getString(R.string.profile_picture_sentence), R.drawable.ic_back_android_blue);

		Button pp = (StyledButton) findViewById(R.id.privacy_link);

		pp.setOnClickListener(view -> LegalDocumentActivity.start(this,
				LegalDocumentActivity.LegalPage.PRIVACY_POLICY,
				false));

		pp.setText(getString(R.string.jr_privacy_policy, getString(R.string.app_name)));

		findViewById(R.id.profile_picture_select_saved_link).setOnClickListener(view ->
		{
			Intent intent = AvatarImageUtil.createImagePickerIntent(this);
			if (intent != null)
			{
				startActivityForResult(intent, selectSavedRequest);
			}
		});

		findViewById(R.id.profile_picture_take_photo_link).setOnClickListener(view ->
		{
			// A temp file is created first and its path remembered; if no camera intent is
			// available, the file is deleted again.
			File file = AvatarImageUtil.getTempPhotoFile(this);
			if (file != null)
			{
				tempPhotoPath = file.getAbsolutePath();

				Intent intent = AvatarImageUtil.createCameraIntent(this, file);

				if (intent != null)
				{
					startActivityForResult(intent, takePhotoRequest);
				}
				else
				{
					FileUtil.deleteFile(tempPhotoPath);
				}
			}
		});

		findViewById(R.id.profile_picture_next_button).setOnClickListener(view ->
		{
			updatePartialKid();
			// The picture path is copied into partialKid before it is handed to the save screen.
			startActivityForResult(ProfileSaveActivity.createIntent(this, partialKid), saveRequest);
		});

		this.pictureView = findViewById(R.id.profile_picture_image);
		this.pictureView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				// The first pre-draw with a nonzero height sets the white oval background, removes
				// this listener so this runs only once, and draws the picture.
				imageSize = pictureView.getHeight();
				if (imageSize == 0)
				{
					//wait for next call to this as view is not ready yet
					return true;
				}

				pictureView.setBackground(ColorUtil.createOvalShape(imageSize, imageSize,
						ContextCompat.getColor(ProfilePictureActivity.this, android.R.color.white)));
				pictureView.getViewTreeObserver().removeOnPreDrawListener(this);

				showPicture();

				return true;
			}
		});

		String partialPicturePath = partialKid.getPictureFilePath();
		// A picture path is taken from partialKid only if the file still exists, so a deleted file
		// shows as no picture.
		if (partialPicturePath != null && new File(partialPicturePath).exists())
		{
			picturePath = partialPicturePath;
		}
		// On a fresh create this returns at once because imageSize is still zero; the pre-draw
		// listener draws the picture later.
		showPicture();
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

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Copies picturePath into partialKid first so the saved state holds the current picture.
		updatePartialKid();

		outState.putParcelable("PARTIAL_KID_KEY", partialKid);
		outState.putString("TEMP_PHOTO_PATH_KEY", tempPhotoPath);

		super.onSaveInstanceState(outState);
	}

	public void updatePartialKid()
	{
		// The value returned by withPictureFilePath replaces the field; a null path is passed on
		// as it is.
		partialKid = partialKid.withPictureFilePath(picturePath);
	}

	@Override
	public void onBackPressed()
	{
		Intent resultIntent = new Intent();
		updatePartialKid();
		resultIntent.putExtra("PARTIAL_KID_KEY", partialKid);
		// RESULT_CANCELED still carries the PartialKid, which SelectAvatarActivity keeps so a
		// chosen picture survives going back.
		setResult(Activity.RESULT_CANCELED, resultIntent);
		finish();
	}

	public static Intent createIntent(final Context context, final PartialKid partialKid)
	{
		Intent intent = new Intent(context, ProfilePictureActivity.class);
		intent.putExtra("PARTIAL_KID_KEY", partialKid);

		return intent;
	}

	public final void showPicture()
	{
		if (imageSize == 0)
		{
			//view is not ready yet
			return;
		}

		File file = picturePath != null ? new File(picturePath) : null;

		// The settings combine the measured size with the border set in onCreate: 3dp, e.g. 9px at
		// density 3, in old_white.
		AvatarImageUtil.ImagePaintSettings settings = new AvatarImageUtil.ImagePaintSettings(
				imageSize,
				borderWidth,
				borderColor,
				null);
		AvatarImageUtil.loadAvatarFile(this, pictureView,
				file, settings);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode)
		{
			// Request code 2 opens the image picker once the first permission in the result is
			// granted.
			case 2:
				if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					Intent pickerIntent = AvatarImageUtil.createImagePickerIntent(this);
					if (pickerIntent != null)
					{
						startActivityForResult(pickerIntent, selectSavedRequest);
					}
				}
				break;
			case 0:
				// Request code 0 requires both storage and camera permission before it creates the
				// temp file and starts the camera.
				if (grantResults.length != 0 && CommonUtils.hasStoragePermission(this) && CommonUtils.hasCameraPermission(this))
				{
					File tmp = AvatarImageUtil.getTempPhotoFile(this);
					if (tmp != null)
					{
						tempPhotoPath = tmp.getAbsolutePath();
						startActivityForResult(AvatarImageUtil.createCameraIntent(this, tmp), takePhotoRequest);
					}
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == saveRequest)
		{
			// A kid result is passed up and the screen closes; a non-OK save result is ignored, so
			// the user stays on this screen.
			if (resultCode == Activity.RESULT_OK)
			{
				if (data == null)
				{
					throw new IllegalStateException("Missing result object.");
				}

				KidProfile2 result = (KidProfile2)data.getSerializableExtra("RESULT_KID");
				if (result == null)
				{
					throw new IllegalStateException("Missing kid result.");
				}

				Intent resultIntent = new Intent();
				resultIntent.putExtra("RESULT_KID", result);

				setResult(Activity.RESULT_OK, resultIntent);
				finish();
			}
		}
		else if (requestCode == selectSavedRequest)
		{
			if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
			{
				return;
			}

			// The picked content URI is turned into a file path for the crop screen.
			AvatarImageUtil.startCrop(this, cropRequest, FileUtil.getPathFromUri(this, data.getData()), true);
		}
		else if (requestCode == cropRequest)
		{
			if (resultCode != Activity.RESULT_OK || data == null)
			{
				return;
			}

			Uri imageUri = UCrop.getOutput(data);
			if (imageUri != null)
			{
				// UCrop reports the cropped file as a URI; its path becomes the picture, which is
				// shown at once.
				picturePath = imageUri.getPath();
				showPicture();
			}
		}
		else if (requestCode == takePhotoRequest)
		{
			if (resultCode != Activity.RESULT_OK)
			{
				return;
			}

			// Crops the file the camera wrote to tempPhotoPath.
			AvatarImageUtil.startCrop(this, cropRequest, tempPhotoPath, true);
		}
	}
}
