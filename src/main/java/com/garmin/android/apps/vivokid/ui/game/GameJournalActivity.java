/*
 * Shows the journal of a game mission as a list of nodes that have card content. onCreate themes
 * the screen with assets from gameService chosen by the map properties. It then requests the
 * player status and a mission definition together: the mission with the given id when it is
 * positive, otherwise the active one. When both arrive, refreshJournal picks the nodes and fills
 * the list on the UI thread. For the active mission the nodes are the mission state's unlocked
 * ones; for any other mission they are the definition's win criteria. The empty text is shown when
 * no node has displayable content. A failed request shows the error dialog at most once per
 * instance.
 */
package com.garmin.android.apps.vivokid.ui.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.analytics.GameDetail;
import com.garmin.android.apps.vivokid.game.MapProperties;
import com.garmin.android.apps.vivokid.game.PlayerManager;
import com.garmin.android.apps.vivokid.game.network.response.MissionDefinitionResponse;
import com.garmin.android.apps.vivokid.game.network.response.MissionState;
import com.garmin.android.apps.vivokid.game.network.response.NodeItem;
import com.garmin.android.apps.vivokid.game.network.response.PlayerStatusResponse;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractGameActivity;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.managers.GameSessionTracker;
import app.managers.VivokidSettingManager;
import app.game.ui.MissionNodeAdapter;
import app.util.CommonUtils;
import app.util2.AudioSettings;
import app.util2.ColorUtil;
import app.util2.FutureUtil;
import app.util2.ViewUtils;

import core.kid.KidProfile2;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * =============================================================================
 *
 * This class is used to show the journal view.
 *
 * =============================================================================
 */

public class GameJournalActivity
	extends AbstractGameActivity
{
	/**
	 * Used as the tag of the error dialog.
	 */
	public static final String className = GameJournalActivity.class.getSimpleName();

	private static final String MISSION_BUNDLE_KEY = "missionBundleKey";
	private static final String MAP_PROPERTIES_BUNDLE_KEY = "mapPropertiesBundleKey";

	public TextView emptyTextView;
	public TextView headerTextView;
	/**
	 * 0 when the extra is missing, which selects the active mission both in onCreate and in
	 * refreshJournal.
	 */
	public int missionId;
	public MapProperties mapProperties;
	/**
	 * Set on the UI thread, so repeated failures still produce a single error dialog.
	 */
	public boolean errorDialogShown;
	// Request code of the error dialog
	public final int errorDialogRequestCode = nextId();

	public static void startJournal(final Context context,
		final KidProfile2 kid,
		final int totalMoves,
		final int missionId,
		final MapProperties mapProperties)
	{
		final Intent intent = new Intent(context, GameJournalActivity.class);
		// These two extras use literal keys and are not read in this class.
		intent.putExtra("gameKidKey", kid);
		intent.putExtra("gameAvailableMovesKey", totalMoves);
		intent.putExtra(MISSION_BUNDLE_KEY, missionId);
		intent.putExtra(MAP_PROPERTIES_BUNDLE_KEY, mapProperties);

		context.startActivity(intent);
	}

	public final void refreshJournal(
		final MissionState missionState,
		final MissionDefinitionResponse missionDefinition)
	{
		runOnUiThread(() ->
		{
			final RecyclerView recyclerView = findViewById(R.id.game_journal_list);
			final View loadingView = findViewById(R.id.game_journal_loading_view);

			if (missionState == null)
			{
				// A null mission state shows the empty text and returns before the fade, so the
				// loading view stays as it was.
				emptyTextView.setVisibility(View.VISIBLE);
				return;
			}

			List<Integer> nodes;
			// Example: with missionId 3 and current mission 3, or with missionId 0, the unlocked
			// nodes of the state are used. With missionId 2 while 3 is active, the definition's
			// win criteria are used instead.
			if (missionId <= 0 || missionState.getCurrentMission() == missionId)
			{
				// User is viewing a page of the mission that is active so get data from mission state.
				final String journalTitleKey = mapProperties.getJournalProperties().getTitleKey();
				// The title is a string resource looked up by the name stored in the journal
				// properties.
				final int journalTitle = getResources().getIdentifier(journalTitleKey, "string", getPackageName());
				headerTextView.setText(journalTitle);
				nodes = missionState.getUnlockedNodes();
			}
			else
			{
				// User is viewing journal of mission that is not active so get data from mission def.
				nodes = missionDefinition.getWinCriteria();
				headerTextView.setText(missionDefinition.getMissionName());
				// Use the map properties that belong to this mission's TMX file, if there are any.
				MapProperties updatedProperties = gameService.getMapResourcesForTmx(missionDefinition.getTmxFileName());
				if (updatedProperties != null)
				{
					// The replaced field is what the adapter below receives. A null lookup keeps
					// the properties from the intent.
					mapProperties = updatedProperties;
				}
			}

			if (nodes == null)
			{
				// A null list becomes empty, which makes nodesHaveContent false and shows the
				// empty text.
				nodes = new ArrayList<>();
			}

			// Show the empty text view if none of the unique nodes has content to display.
			final boolean nodesHaveContent = Iterables.any(new HashSet<>(nodes),
				nodeId -> Iterables.any(missionDefinition.getNodeItemDetails(),
					nodeItem -> {
						// A node counts if some detail entry has its id and at least one item of
						// that entry shows as a card and has content. Example: for nodes [4, 4,
						// 7], where only node 7 has such a card, duplicates collapse to {4, 7} and
						// the result is true.
						if (nodeId != null && nodeItem != null && nodeItem.getNodeId() == nodeId)
						{
							for (NodeItem item : nodeItem.getItemData())
							{
								if (item.displaysAsCard() && item.hasContent()){
									return true;
								}
							}
						}
						return false;
					}));
			emptyTextView.setVisibility(nodesHaveContent ? View.GONE : View.VISIBLE);

			if (nodesHaveContent)
			{
				// The adapter gets the full node list, duplicates included. The set above is only
				// used for the content check.
				MissionNodeAdapter adapter = new MissionNodeAdapter(missionDefinition, nodes, this, mapProperties);
				recyclerView.setLayoutManager(new LinearLayoutManager(this));
				recyclerView.setAdapter(adapter);
			}

			// Fade out intermediate loading indicator
			loadingView.animate()
				.alpha(0f)
				.setDuration(150)
				.start();
		});
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		if (intent == null)
		{
			// Without an intent, the activity returns after super.onCreate with no layout set.
			return;
		}

		missionId = intent.getIntExtra(MISSION_BUNDLE_KEY, 0);
		mapProperties = (MapProperties) intent.getSerializableExtra(MAP_PROPERTIES_BUNDLE_KEY);
		ViewUtils.Companion.setImmersiveMode(this);
		setContentView(R.layout.activity_game_journal);

		// May be null. It is played only if trail map sounds are enabled.
		final MediaPlayer buttonSound = gameService.getSound(mapProperties.getJournalProperties().getButtonSound());

		final ImageButton closeButton = findViewById(R.id.game_journal_close_button);
		final View rootLayout = findViewById(R.id.game_journal_root_layout);
		final View toolbar = findViewById(R.id.game_journal_toolbar);
		final RecyclerView recyclerView = findViewById(R.id.game_journal_list);
		final View loadingView = findViewById(R.id.game_journal_loading_view);
		emptyTextView = findViewById(R.id.game_journal_empty_text);
		headerTextView = findViewById(R.id.game_journal_header);

		closeButton.setOnClickListener((v) ->
		{
			if(buttonSound != null && AudioSettings.INSTANCE.isTrailMapSoundsEnabled())
			{
				buttonSound.start();
			}
			finish();
		});

		final Drawable backButtonDrawable = gameService.getButtonDrawable(
			mapProperties.getJournalProperties().getBackButton(),
			mapProperties.getJournalProperties().getBackButtonPressed());

		if (backButtonDrawable != null)
		{
			closeButton.setImageDrawable(backButtonDrawable);
		}
		else
		{
			Logging.w(this, "Unable to get assets, closing page.");
			// Without the back button asset the page is closed before any request is made.
			finish();
			return;
		}

		if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			// Mirrors the close button horizontally in right-to-left layouts.
			closeButton.setScaleX(-1);
		}

		final Guideline headerGuideline = findViewById(R.id.game_journal_header_bottom_guideline);
		// The header ends at 25% of the height in landscape and 20% in portrait.
		final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		((ConstraintLayout.LayoutParams) headerGuideline.getLayoutParams()).guidePercent = (isLandscape) ? 0.25f : 0.2f;

		rootLayout.setBackground(gameService.getNinePatch(mapProperties.getJournalProperties().getBackground()));
		// Setting a background drawable applies its padding to the view. It is reset to zero so
		// the nine-patch does not inset the content.
		rootLayout.setPadding(0, 0, 0, 0);

		toolbar.setBackground(gameService.getNinePatch(mapProperties.getJournalProperties().getHeader()));

		// Posted so the toolbar has been measured before its height is used as the list's top
		// padding.
		rootLayout.post(() ->
		{
			// Add padding to the top of the recycler view so that the list can scroll under the top bar
			recyclerView.setPadding(0, toolbar.getMeasuredHeight(), 0, 0);
			recyclerView.scrollToPosition(0);
		});

		headerTextView.setTextColor(ColorUtil.parseColorOrBlack(mapProperties.getJournalProperties().getTextColor()));

		// Kept hidden until refreshJournal decides from the results.
		emptyTextView.setVisibility(View.GONE);

		loadingView.setBackgroundColor(ContextCompat.getColor(this, R.color.old_white));
		// Becomes visible only if FutureUtil.withLoadingDeferral runs the callback passed to it
		// below.
		loadingView.setVisibility(View.INVISIBLE);

		final ListenableFuture<PlayerStatusResponse> playerStatusFuture = PlayerManager.getInstance()
			.getPlayerStatus(game, true);

		final int mapResolution = gameService.getMapResolution();
		final ListenableFuture<MissionDefinitionResponse> missionDefinitionFuture;
		if (missionId > 0)
		{
			// If a specific mission page is being viewed, get the mission definition for it
			missionDefinitionFuture = PlayerManager.getInstance()
				.getMissionDefinition(missionId, mapResolution);
		}
		else
		{
			// We are viewing the active mission page
			missionDefinitionFuture = PlayerManager.getInstance()
				.getMissionDefinition(game, mapResolution, true);
		}

		// allAsList fails if either request fails, which routes to onFailure.
		final ListenableFuture<List<Object>> requestFutures = FutureUtil.withLoadingDeferral(
			Futures.allAsList(playerStatusFuture, missionDefinitionFuture),
			() -> runOnUiThread(() -> loadingView.setVisibility(View.VISIBLE)));

		Futures.addCallback(requestFutures, new FutureCallback<List<Object>>()
		{
			@Override
			public void onSuccess(final List<Object> result)
			{
				// Both futures have completed once allAsList succeeds, so these reads do not
				// block.
				final PlayerStatusResponse playerStatus = Futures.getUnchecked(playerStatusFuture);
				final MissionDefinitionResponse missionDefinition = Futures.getUnchecked(missionDefinitionFuture);
				refreshJournal(playerStatus.getCurrentMissionState(), missionDefinition);
			}

			@Override
			public void onFailure(@NonNull final Throwable throwable)
			{
				showErrorDialog();
			}
		}, MoreExecutors.directExecutor());
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// Only the default case exists, so every item goes to the superclass.
		switch (item.getItemId())
		{
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		final GameDetail details = GameSessionTracker.getInstance().getDetails();
		// With session details present, the journal is marked viewed and the details are stored as
		// JSON under "gameSessionDetailsKey". Without them, nothing is recorded.
		if (details != null)
		{
			details.setViewedJournal(true);
			VivokidSettingManager.putString("gameSessionDetailsKey",
				CommonUtils.buildMoshi().adapter(GameDetail.class).toJson(details));
		}
	}

	public final void showErrorDialog()
	{
		runOnUiThread(() ->
		{
			// The flag is checked and set inside the posted runnable, so only the first failure
			// shows the dialog.
			if (!errorDialogShown)
			{
				errorDialogShown = true;
				ConfirmationDialogFragment.showErrorWithRequestCode(
					getSupportFragmentManager(), this, className, errorDialogRequestCode);
			}
		});
	}
}
