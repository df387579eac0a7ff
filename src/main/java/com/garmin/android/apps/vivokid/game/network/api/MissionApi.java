/*
 * Declares the mission service's HTTP endpoints as a Retrofit interface: each constant is a
 * relative path template, and each method binds one template to an HTTP verb, fills its
 * {placeholders} from @Path arguments and, for POSTs with @Body, serializes the given object as
 * the request body. Every call returns a ListenableFuture, so the Retrofit instance that creates
 * this interface needs a call adapter for Guava futures, and callers attach listeners or block on
 * get(). Responses are decoded into the classes of the game.network.response package, except calls
 * typed Void, whose bodies are not read, and the minigame scores call, which returns the raw body.
 */
package com.garmin.android.apps.vivokid.game.network.api;

import com.garmin.android.apps.vivokid.game.GameHighScoreRequest;
import com.garmin.android.apps.vivokid.game.GemAck;
import com.garmin.android.apps.vivokid.game.MinigameAckable;
import com.garmin.android.apps.vivokid.game.UnlockableAckable;
import com.garmin.android.apps.vivokid.game.network.response.AchievementListResponse;
import com.garmin.android.apps.vivokid.game.network.response.MissionDefinitionResponse;
import com.garmin.android.apps.vivokid.game.network.response.PlayerProgressResponse;
import com.garmin.android.apps.vivokid.game.network.response.PlayerStatusResponse;
import com.garmin.android.apps.vivokid.game.network.response.WorldListResponse;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.MissionListResponse;
import com.google.common.util.concurrent.ListenableFuture;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MissionApi {
    String GET_MISSIONS = "mission-api/powerup/missionList/{worldPartNumber}";
    String SET_PLAYER_WORLD = "mission-api/player/{kidConnectId}/world/{partNumber}/set";
    String GET_PLAYER_MOVE_LIST = "mission-api/player/{kidConnectId}/move/list/{todaysGoalMetDate}/{activeMins}";
    String GET_PLAYER_STATUS = "mission-api/player/{kidConnectId}/status";
    String GET_MISSION_DEFINITION = "mission-api/player/{kidConnectId}/mission/game/{scale}/{locale}";
    String GET_SPECIFIC_MISSION_DEFINITION = "mission-api/mission/{id}/definition/game/{resolution}/{locale}";
    String POST_GEM_ACK = "mission-api/player/{kidConnectId}/gem/ack";
    String POST_UNLOCKABLE_ACK = "mission-api/player/{kidConnectId}/mapunlockable/ack";
    String GET_WORLD_LIST = "mission-api/player/{kidConnectId}/world/list/{locale}";
    String GET_PLAYER_ACHIEVEMENT_LIST = "mission-api/player/{kidConnectId}/achievement/list";

    /**
     * Sent as a GET, so the acknowledgement carries no body; the player, move and node all travel
     * as path segments.
     */
    String GET_PLAYER_MOVE_ACK = "mission-api/player/{kidConnectId}/move/{moveId}/ack/{nodeId}";

    // For Dev Panel
    String GET_NEW_MISSION = "mission-api/powerup/newMission/{kidConnectId}/{missionId}";
    /**
     * The first placeholder is named playerConnectId here, so addGems binds its kidConnectId
     * argument to that name; renaming either side alone breaks the binding.
     */
    String ADD_GEMS = "mission-api/powerup/addGems/{playerConnectId}/{worldPartNumber}/{gems}";
    String START_NEW_MISSION = "mission-api/powerup/startDate/{kidConnectId}";
    String SET_PLAYER_WORLD_DEV = "/mission-api/powerup/setWorld/{kidConnectId}/{worldPartNumber}";
    String SET_ACTIVE_MINUTES = "mission-api/powerup/activeMins/{kidConnectId}/{activeMinutes}/{activityDate}";
    String ADD_MOVES = "mission-api/powerup/addMoves/{kidConnectId}/{activeMinutes}/{numMoves}";

    // For Minigames
    String GET_MINIGAME_SCORES = "mission-api/player/minigame/{kidConnectId}/scores";
    /**
     * Has no path placeholders, so the score data the server receives comes from the request body.
     */
    String POST_MINIGAME_SCORE = "mission-api/player/minigame/score/save";
    String POST_MINIGAME_PLAY_ACK = "mission-api/player/minigame/{kidConnectId}/ack";

    @GET(GET_PLAYER_STATUS)
    ListenableFuture<PlayerStatusResponse> getPlayerStatus(@Path("kidConnectId") String kidConnectId);

    @GET(SET_PLAYER_WORLD)
    ListenableFuture<Void> setPlayerWorld(@Path("kidConnectId") String kidConnectId, @Path("partNumber") String worldPartNumber);

    /**
     * All three values are passed as strings and inserted as given apart from URL encoding, so
     * callers must format the date and minutes as the server expects; Retrofit encodes a '/'
     * inside a value instead of treating it as a separator.
     */
    @GET(GET_PLAYER_MOVE_LIST)
    ListenableFuture<PlayerProgressResponse> getPlayerMoveList(@Path("kidConnectId") String kidConnectId,
                                                               @Path("todaysGoalMetDate") String todaysGoalMetDate,
                                                               @Path("activeMins") String activeMins);

    @GET(GET_MISSIONS)
    ListenableFuture<MissionListResponse> getMissionList(@Path("worldPartNumber") String worldPartNumber);

    /**
     * The int scale is converted to its decimal text, so a scale of 2 becomes the segment "2".
     */
    @GET(GET_MISSION_DEFINITION)
    ListenableFuture<MissionDefinitionResponse> getMissionDefinition(@Path("kidConnectId") String kidConnectId,
                                                                     @Path("scale") int scale,
                                                                     @Path("locale") String locale);

    /**
     * The Java parameter scale fills the {resolution} segment and missionId fills {id}; the
     * argument names differ from the template names.
     */
    @GET(GET_SPECIFIC_MISSION_DEFINITION)
    ListenableFuture<MissionDefinitionResponse> getSpecificMissionDefinition(@Path("id") int missionId,
                                                                     @Path("resolution") int scale,
                                                                     @Path("locale") String locale);

    /**
     * The GemAck body is serialized by the converter configured on the Retrofit instance; the Void
     * result only signals success or failure.
     */
    @POST(POST_GEM_ACK)
    ListenableFuture<Void> postGemAck(@Path("kidConnectId") String kidConnectId, @Body GemAck gemAck);

    @POST(POST_UNLOCKABLE_ACK)
    ListenableFuture<Void> postUnlockableAck(@Path("kidConnectId") String kidConnectId, @Body UnlockableAckable unlockableAckable);

    @GET(GET_WORLD_LIST)
    ListenableFuture<WorldListResponse> getWorldList(@Path("kidConnectId") String kidConnectId, @Path("locale") String locale);

    @GET(GET_PLAYER_ACHIEVEMENT_LIST)
    ListenableFuture<AchievementListResponse> getPlayerAchievementList(@Path("kidConnectId") String kidConnectId);

    @GET(GET_PLAYER_MOVE_ACK)
    ListenableFuture<Void> getPlayerMoveAck(@Path("kidConnectId") String kidConnectId, @Path("moveId") String moveId, @Path("nodeId") String nodeId);

    @GET(GET_NEW_MISSION)
    ListenableFuture<Void> getNewMission(@Path("kidConnectId") String kidConnectId, @Path("missionId") String newMissionId);

    /**
     * With kid "k", part "p" and gems 5 the request path becomes
     * mission-api/powerup/addGems/k/p/5.
     */
    @POST(ADD_GEMS)
    ListenableFuture<Void> addGems(@Path("playerConnectId") String kidConnectId, @Path("worldPartNumber") String partNumber, @Path("gems") int gems);

    @GET(START_NEW_MISSION)
    ListenableFuture<Void> startNewMission(@Path("kidConnectId") String kidConnectId);

    @GET(SET_PLAYER_WORLD_DEV)
    ListenableFuture<Void> setPlayerWorldDev(@Path("kidConnectId") String kidConnectId, @Path("worldPartNumber") String worldPartNumber);

    @POST(SET_ACTIVE_MINUTES)
    ListenableFuture<Void> setActiveMinutes(@Path("kidConnectId") String kidConnectId,
                                            @Path("activeMinutes") int activeMinutes,
                                            @Path("activityDate") String activityDate);

    @POST(ADD_MOVES)
    ListenableFuture<Void> addMoves(@Path("kidConnectId") String kidConnectId,
                                    @Path("activeMinutes") int activeMinutes,
                                    @Path("numMoves") int numMoves);

    /**
     * Returns the undecoded body, so the caller parses it and must close the ResponseBody to
     * release the connection.
     */
    @GET(GET_MINIGAME_SCORES)
    ListenableFuture<ResponseBody> getMinigameScores(@Path("kidConnectId") String kidConnectId);

    @POST(POST_MINIGAME_SCORE)
    ListenableFuture<Void> postSaveMinigameScore(@Body GameHighScoreRequest gameHighScoreRequest);

    @POST(POST_MINIGAME_PLAY_ACK)
    ListenableFuture<Void> postMinigamePlayAck(@Path("kidConnectId") String kidConnectId, @Body MinigameAckable minigameAckable);
}
