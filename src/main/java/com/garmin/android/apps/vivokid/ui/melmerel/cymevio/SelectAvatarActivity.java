/*
 * Lets the user pick a character avatar from ProfileImages.CHARACTER_ICONS, shown in a grid
 * through CircleSelectAdapter. The icon list is rotated by nine places for display. Indexes passed
 * in and returned are in the original order, while the adapter and the saved state use the rotated
 * order: onCreate shifts forward and toOriginalIndex shifts back. In plain mode, going back
 * returns the chosen index. In setup mode a Next button stores the avatar in a PartialKid and
 * opens ProfilePictureActivity, and a finished kid profile from that chain is passed back to this
 * activity's caller.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.cymevio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatarType;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.PartialKid;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.ProfilePictureActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.util2.ProfileImages;
import core.kid.KidProfile2;

import java.util.ArrayList;

public class SelectAvatarActivity extends AbstractBannerActivity
{
	public CircleSelectAdapter    circleAdapter;
	public boolean                setupStyle;
	/**
	 * Request code for the ProfilePictureActivity launch; onActivityResult acts only on results
	 * carrying this code.
	 */
	public final int              requestCode = nextId();

	/**
	 * Used only if the activity is setup style.
	 */
	public PartialKid             partialKid;

	/**
	 * Get the index of the currently selected avatar in the original order, since the adapter is not in its original order.
	 */
	public final int toOriginalIndex(CircleSelectAdapter adapter)
	{
		// Undoes the rotation made in onCreate. With 20 icons the offset is 11, so adapter
		// position 12 maps to (12 + 11) % 20 = 3, the original index that onCreate placed at 12.
		int selectionIndex = adapter.getSelectedPosition();

		// Find position in original order
		int offset = ProfileImages.CHARACTER_ICONS.size() - 9;

		return (selectionIndex + offset) % ProfileImages.CHARACTER_ICONS.size();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent launchIntent = getIntent();

		int selectionIndex;
		if(savedInstanceState != null)
		{
			// Saved state holds the adapter position, which is already rotated, so it is used
			// without the shift applied to the launch extra below.
			selectionIndex = savedInstanceState.getInt("selectionBundleKey");
			partialKid = savedInstanceState.getParcelable("PARTIAL_KID_KEY");
		}
		else if(launchIntent != null)
		{
			// The launch extra is an original-order index or null; null selects the first cell.
			Integer launchSelection = (Integer) launchIntent.getSerializableExtra("selectionBundleKey");

			if(launchSelection == null)
			{
				selectionIndex = 0;
			}
			else
			{
				//The adapter list is rotated so that icon 10 comes first.
				//Shift the selection to account for this.
				selectionIndex = (launchSelection + 9) % ProfileImages.CHARACTER_ICONS.size();
			}

			partialKid = launchIntent.getParcelableExtra("PARTIAL_KID_KEY");
		}
		else
		{
			selectionIndex = 0;
		}

		// Read from the launch intent on every create, including after recreation; when the extra
		// is absent the screen uses plain mode.
		setupStyle = launchIntent.getBooleanExtra("setupStyleBundleKey", false);

		setContentView(R.layout.activity_select_avatar);

		ArrayList<Integer> items = new ArrayList<>(ProfileImages.CHARACTER_ICONS);
		int startIndex = 9;
		// Each pass moves the last icon to the front, so nine passes rotate the list right by
		// nine: original index k ends at (k + 9) % size, which matches the launch shift above.
		for (int i = 0; i < startIndex; ++i)
		{
			items.add(0, items.get(items.size() - 1));
			items.remove(items.size() - 1);
		}

		circleAdapter = new CircleSelectAdapter(
				items,
				selectionIndex,
				this,
				CircleSelectAdapter.CircleType.AVATAR);

		RecyclerView selectAvatarList = findViewById(R.id.select_avatar_list);
		// The column count is the size_bucket integer resource plus two.
		GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.size_bucket) + 2);
		selectAvatarList.setLayoutManager(layoutManager);
		selectAvatarList.setAdapter(circleAdapter);
		// Scrolls so the launched or restored selection is visible.
		selectAvatarList.scrollToPosition(selectionIndex);

		View nextButton = findViewById(R.id.select_avatar_next_button);
		StyledTextView usageText = findViewById(R.id.avatar_usage_text);
		if(setupStyle)
		{
			initSetupToolbar(getString(R.string.avatar), R.drawable.ic_back_android_blue);
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					Intent resultIntent = new Intent();

					// toOriginalIndex converts the adapter position back to the icon order used
					// outside this screen.
					resultIntent.putExtra("selectionBundleKey", toOriginalIndex(circleAdapter));

					setResult(Activity.RESULT_OK, resultIntent);

					KidAvatar selectedAvatar = new KidAvatar(KidAvatarType.Avatar, toOriginalIndex(circleAdapter), 0);
					// The PartialKid returned by withAvatar replaces the field and is the one
					// handed to ProfilePictureActivity.
					partialKid = partialKid.withAvatar(selectedAvatar);
					startActivityForResult(ProfilePictureActivity.createIntent(SelectAvatarActivity.this, partialKid), requestCode);
				}
			});
		}
		else
		{
			initHeaderToolbar(getString(R.string.avatars), R.drawable.ic_back_android);

			nextButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == this.requestCode)
		{
			// A kid result is passed straight through to this activity's caller and the screen
			// closes; missing data at this point throws.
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
			else if (data != null)
			{
				// A non-OK return with data carries the PartialKid sent back by
				// ProfilePictureActivity's back handling, including any picture path, so the next
				// Next press sends it on again.
				PartialKid resultPartialKid = data.getParcelableExtra("PARTIAL_KID_KEY");
				if (resultPartialKid != null)
				{
					partialKid = resultPartialKid;
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every menu item, including the toolbar's home button, acts as back.
		onBackPressed();

		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		if (circleAdapter != null)
		{
			// Stores the adapter position, which onCreate restores without the launch shift.
			outState.putInt("selectionBundleKey", circleAdapter.getSelectedPosition());
		}
		outState.putParcelable("PARTIAL_KID_KEY", partialKid);

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed()
	{
		// Setup mode cancels without returning a selection; plain mode returns the original-order
		// index with RESULT_OK.
		if(setupStyle)
		{
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
		else
		{
			Intent resultIntent = new Intent();
			resultIntent.putExtra("selectionBundleKey", toOriginalIndex(circleAdapter));
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
		}
	}

	public static Intent createIntent(Context context, Integer selection)
	{
		Intent intent = new Intent(context, SelectAvatarActivity.class);
		intent.putExtra("selectionBundleKey", selection);
		intent.putExtra("setupStyleBundleKey", false);

		return intent;
	}

	/**
	 * You can create this intent alone or if you have an existing partialKid you can pass it or null.
	 */
	public static Intent createSetupIntent(Context context, Integer selection, PartialKid partialKid)
	{
		Intent intent = new Intent(context, SelectAvatarActivity.class);
		intent.putExtra("selectionBundleKey", selection);
		intent.putExtra("setupStyleBundleKey", true);
		// A missing PartialKid is replaced by an empty one, so a setup launch carries one for the
		// Next handler to extend.
		intent.putExtra("PARTIAL_KID_KEY", partialKid == null ? new PartialKid() : partialKid);

		return intent;
	}
}
