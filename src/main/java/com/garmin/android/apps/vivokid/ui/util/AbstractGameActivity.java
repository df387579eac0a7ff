/*
 * Base for game screens that reads the game's KidProfile2 and move count from the launching
 * intent, gets a GameService, and asks GameSessionTracker for a session on every start. A
 * pageViewed flag, kept in saved instance state, lets this screen record a page view once per
 * session.
 */
package com.garmin.android.apps.vivokid.ui.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.game.GameService;

import core.kid.KidProfile2;
import app.managers.GameSessionTracker;

abstract public class AbstractGameActivity extends AbstractBannerActivity {

    public KidProfile2 game;
    public int availableMoves;

    public GameService gameService;
    /**
     * Restored in onCreate, so recreating the activity inside the same session does not count the
     * page twice.
     */
    public boolean pageViewed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameService = GameService.from(this);

        Intent intent = getIntent();
        game = (KidProfile2) intent.getSerializableExtra("gameKidKey");
        availableMoves = intent.getIntExtra("gameAvailableMovesKey", 0);

        if (savedInstanceState != null) {
            pageViewed = savedInstanceState.getBoolean("gamePageViewedKey");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("gamePageViewedKey", pageViewed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        boolean usingExistingSession = GameSessionTracker.getInstance().ensureSession(game, availableMoves, gameService);
        // Example: after a rotation pageViewed is restored as true, so nothing is recorded unless
        // ensureSession returns false.
        if (!usingExistingSession || !pageViewed) {
            // always count page view in new session
            GameSessionTracker.getInstance().recordPageView();
            pageViewed = true;
        }
    }
}
