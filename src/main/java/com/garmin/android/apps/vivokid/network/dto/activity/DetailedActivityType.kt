/*
 * Models a tree of detailed activity types. Each entry carries its own id, the id of its parent,
 * and a key that matches its JSON name, with All (parent 0) at the root. Image, frame and coarse
 * ActivityType lookups are answered directly for a few entries. Every other entry is resolved by
 * walking up through valuesById to its parent until a mapped entry or a missing id is reached.
 * Entries with a name resource count as supported, and only those are returned as children or
 * given a non-empty display name.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garmin.android.apps.vivokid.R
import com.squareup.moshi.Json

/**
 * Declaration order matters in two ways. A parent must be declared before any entry whose
 * constructor reads its id, and getSupportedChildActivities returns children in this order. Each
 * id must stay unique, since valuesById keeps only the last entry for a repeated id.
 */
enum class DetailedActivityType(
    val id: Int,
    val parentId: Int,
    val key: String,
    @StringRes val nameRes: Int?
) {
    /**
     * Root of the tree. Its parentId 0 matches no entry, so any lookup that climbs past All stops
     * at its fallback.
     */
    @Json(name = "all")
    All(17, 0, "all", null),

    @Json(name = "uncategorized")
    Uncategorized(12, All.id, "uncategorized", null),

    @Json(name = "running")
    Running(1, All.id, "running", R.string.activity_running),

    /**
     * A null nameRes makes the entry unsupported: it is left out of getSupportedChildActivities,
     * and getName returns an empty string for it.
     */
    @Json(name = "street_running")
    StreetRunning(7, Running.id, "street_running", null),

    @Json(name = "track_running")
    TrackRunning(8, Running.id, "track_running", R.string.track_running),

    @Json(name = "trail_running")
    TrailRunning(6, Running.id, "trail_running", R.string.trail_running),

    @Json(name = "treadmill_running")
    TreadmillRunning(18, Running.id, "treadmill_running", R.string.treadmill_running),

    @Json(name = "cycling")
    Cycling(2, All.id, "cycling", R.string.lbl_biking),

    @Json(name = "cyclocross")
    Cyclocross(19, Cycling.id, "cyclocross", null),

    @Json(name = "downhill_biking")
    DownhillBiking(20, Cycling.id, "downhill_biking", null),

    @Json(name = "indoor_cycling")
    IndoorCycling(25, Cycling.id, "indoor_cycling", R.string.indoor_cycling),

    @Json(name = "mountain_biking")
    MountainBiking(5, Cycling.id, "mountain_biking", R.string.mountain_biking),

    @Json(name = "recumbent_cycling")
    RecumbentCycling(22, Cycling.id, "recumbent_cycling", null),

    @Json(name = "road_biking")
    RoadBiking(10, Cycling.id, "road_biking", null),

    @Json(name = "track_cycling")
    TrackCycling(21, Cycling.id, "track_cycling", null),

    @Json(name = "fitness_equipment")
    FitnessEquipment(29, All.id, "fitness_equipment", R.string.fitness_equip_and_gym),

    @Json(name = "elliptical")
    Elliptical(30, FitnessEquipment.id, "elliptical", R.string.elliptical_activity),

    @Json(name = "indoor_cardio")
    IndoorCardio(11, FitnessEquipment.id, "indoor_cardio", R.string.cardio_activity),

    @Json(name = "indoor_rowing")
    IndoorRowing(32, FitnessEquipment.id, "indoor_rowing", null),

    @Json(name = "stair_climbing")
    StairClimbing(31, FitnessEquipment.id, "stair_climbing", null),

    @Json(name = "strength_training")
    StrengthTraining(13, FitnessEquipment.id, "strength_training", R.string.strength_training),

    @Json(name = "hiking")
    Hiking(3, All.id, "hiking", R.string.lbl_hiking),

    @Json(name = "swimming")
    Swimming(26, All.id, "swimming", R.string.lbl_swimming),

    @Json(name = "lap_swimming")
    LapSwimming(27, Swimming.id, "lap_swimming", null),

    @Json(name = "open_water_swimming")
    OpenWaterSwimming(28, Swimming.id, "open_water_swimming", null),

    @Json(name = "walking")
    Walking(9, All.id, "walking", R.string.walking),

    @Json(name = "casual_walking")
    CasualWalking(15, Walking.id, "casual_walking", null),

    @Json(name = "speed_walking")
    SpeedWalking(16, Walking.id, "speed_walking", null),

    @Json(name = "transition")
    Transition(83, All.id, "transition", null),

    @Json(name = "swimToBikeTransition")
    SwimToBikeTransition(84, Transition.id, "swimToBikeTransition", null),

    @Json(name = "bikeToRunTransition")
    BikeToRunTransition(85, Transition.id, "bikeToRunTransition", null),

    @Json(name = "runToBikeTransition")
    RunToBikeTransition(86, Transition.id, "runToBikeTransition", null),

    @Json(name = "motorcycling")
    Motorcycling(71, All.id, "motorcycling", null),

    @Json(name = "steps")
    Steps(130, All.id, "steps", null),

    @Json(name = "other")
    Other(4, All.id, "other", R.string.other_timed_activity),

    @Json(name = "backcountry_skiing_snowboarding")
    BackcountrySkiingSnowboarding(68, Other.id, "backcountry_skiing_snowboarding", R.string.backcountry_ski_snowboard),

    @Json(name = "boating")
    Boating(75, Other.id, "boating", R.string.boating_activity),

    @Json(name = "cross_country_skiing")
    CrossCountrySkiing(81, Other.id, "cross_country_skiing", R.string.cross_country_skiing),

    @Json(name = "driving_general")
    DrivingGeneral(49, Other.id, "driving_general", null),

    @Json(name = "flying")
    Flying(52, Other.id, "flying", null),

    @Json(name = "golf")
    Golf(88, Other.id, "golf", R.string.golf_activity),

    @Json(name = "horseback_riding")
    HorsebackRiding(44, Other.id, "horseback_riding", R.string.horseback_riding),

    @Json(name = "inline_skating")
    InlineSkating(63, Other.id, "inline_skating", R.string.inline_skating),

    @Json(name = "mountaineering")
    Mountaineering(37, Other.id, "mountaineering", R.string.mountaineering_activity),

    @Json(name = "paddling")
    Paddling(57, Other.id, "paddling", R.string.paddling_activity),

    @Json(name = "resort_skiing_snowboarding")
    ResortSkiingSnowboarding(67, Other.id, "resort_skiing_snowboarding", R.string.resort_ski_snowboard),

    @Json(name = "rowing")
    Rowing(39, Other.id, "rowing", R.string.rowing_activity),

    @Json(name = "sailing")
    Sailing(77, Other.id, "sailing", R.string.sailing_activity),

    @Json(name = "skate_skiing")
    SkateSkiing(82, Other.id, "skate_skiing", null),

    @Json(name = "skating")
    Skating(62, Other.id, "skating", null),

    @Json(name = "snowmobiling")
    Snowmobiling(51, Other.id, "snowmobiling", null),

    @Json(name = "snow_shoe")
    SnowShoe(36, Other.id, "snow_shoe", null),

    @Json(name = "stand_up_paddleboarding")
    StandUpPaddleboarding(87, Other.id, "stand_up_paddleboarding", R.string.standup_paddleboard),

    @Json(name = "whitewater_rafting_kayaking")
    WhitewaterRaftingKayaking(60, Other.id, "whitewater_rafting_kayaking", R.string.whitewater_kayak_rafting),

    @Json(name = "wind_kite_surfing")
    WindKiteSurfing(41, Other.id, "wind_kite_surfing", R.string.wind_kite_surfing),

    @Json(name = "multi_sport")
    MultiSport(89, All.id, "multi_sport", null),

    /**
     * Although Bmx is declared late, its parent is Cycling, so its image, frame and ActivityType
     * all resolve through Cycling.
     */
    @Json(name = "bmx")
    Bmx(131, Cycling.id, "bmx", R.string.bmx_activity),

    /**
     * Motorcycling has no image or ActivityType mapping of its own. Atv therefore climbs through
     * Motorcycling and then All, ending on the "other" image and ActivityType.Other.
     */
    @Json(name = "atv")
    Atv(132, Motorcycling.id, "atv", null),

    @Json(name = "hunting_fishing")
    HuntingFishing(133, Other.id, "hunting_fishing", R.string.hunting_fishing),

    @Json(name = "sky_diving")
    SkyDiving(134, Other.id, "sky_diving", null),

    @Json(name = "motocross")
    Motocross(135, Motorcycling.id, "motocross", null),

    @Json(name = "rc_drone")
    RcDrone(136, Other.id, "rc_drone", R.string.rc_device_drone),

    @Json(name = "surfing")
    Surfing(137, Other.id, "surfing", R.string.surfing_activity),

    @Json(name = "wakeboarding")
    Wakeboarding(138, Other.id, "wakeboarding", R.string.wakeboard_activity),

    @Json(name = "rock_climbing")
    RockClimbing(139, Other.id, "rock_climbing", R.string.rock_climbing),

    @Json(name = "hang_gliding")
    HangGliding(140, Other.id, "hang_gliding", null),

    @Json(name = "wingsuit_flying")
    WingsuitFlying(141, Other.id, "wingsuit_flying", null),

    @Json(name = "tennis")
    Tennis(142, Other.id, "tennis", R.string.tennis_activity),

    @Json(name = "gravel_cycling")
    GravelCycling(143, Cycling.id, "gravel_cycling", null),

    @Json(name = "diving")
    Diving(144, All.id, "diving", null),

    @Json(name = "single_gas_diving")
    SingleGasDiving(145, Diving.id, "single_gas_diving", null),

    @Json(name = "multi_gas_diving")
    MultiGasDiving(146, Diving.id, "multi_gas_diving", null),

    @Json(name = "gauge_diving")
    GaugeDiving(147, Diving.id, "gauge_diving", null),

    @Json(name = "apnea_diving")
    ApneaDiving(148, Diving.id, "apnea_diving", null),

    @Json(name = "floor_climbing")
    FloorClimbing(150, Other.id, "floor_climbing", null),

    @Json(name = "stop_watch")
    StopWatch(151, Other.id, "stop_watch", null),

    @Json(name = "virtual_ride")
    VirtualRide(152, Cycling.id, "virtual_ride", null),

    @Json(name = "virtual_run")
    VirtualRun(153, Running.id, "virtual_run", null),

    @Json(name = "obstacle_run")
    ObstacleRun(154, Running.id, "obstacle_run", null),

    @Json(name = "apnea_hunting")
    ApneaHunting(155, Diving.id, "apnea_hunting", null),

    @Json(name = "indoor_running")
    IndoorRunning(156, Running.id, "indoor_running", R.string.indoor_running),

    @Json(name = "safety")
    Safety(157, All.id, "safety", null),

    @Json(name = "assistance")
    Assistance(158, Safety.id, "assistance", null),

    @Json(name = "incident_detected")
    IncidentDetected(159, Safety.id, "incident_detected", null),

    @Json(name = "pilates")
    Pilates(160, FitnessEquipment.id, "pilates", null),

    @Json(name = "ccr_diving")
    CcrDiving(161, Diving.id, "ccr_diving", null),

    @Json(name = "auto_racing")
    AutoRacing(162, Other.id, "auto_racing", null),

    @Json(name = "yoga")
    Yoga(163, FitnessEquipment.id, "yoga", R.string.yoga_activity),

    @Json(name = "breathwork")
    Breathwork(164, Other.id, "breathwork", null),

    /**
     * The winter sport entries form a separate branch whose children all have a null nameRes. So
     * getSupportedChildActivities on WinterSports returns an empty list, and every entry in this
     * branch resolves to the "other" images and ActivityType.Other.
     */
    @Json(name = "winter_sports")
    WinterSports(165, All.id, "winter_sports", null),

    @Json(name = "snowmobiling_ws")
    SnowmobilingWs(166, WinterSports.id, "snowmobiling_ws", null),

    @Json(name = "snow_shoe_ws")
    SnowShoeWs(167, WinterSports.id, "snow_shoe_ws", null),

    @Json(name = "skating_ws")
    SkatingWs(168, WinterSports.id, "skating_ws", null),

    @Json(name = "backcountry_skiing_snowboarding_ws")
    BackcountrySkiingSnowboardingWs(169, WinterSports.id, "backcountry_skiing_snowboarding_ws", null),

    @Json(name = "skate_skiing_ws")
    SkateSkiingWs(170, WinterSports.id, "skate_skiing_ws", null),

    @Json(name = "cross_country_skiing_ws")
    CrossCountrySkiingWs(171, WinterSports.id, "cross_country_skiing_ws", null),

    @Json(name = "resort_skiing_snowboarding_ws")
    ResortSkiingSnowboardingWs(172, WinterSports.id, "resort_skiing_snowboarding_ws", null);

    /**
     * True only when the entry has a name resource; getSupportedChildActivities uses it to drop
     * unnamed children.
     */
    private val isSupported: Boolean
        get() = (nameRes != null)

    /**
     * Each of the seven top-level categories has its own frame, and any other entry takes its
     * parent's frame recursively. For example, TrailRunning (parent 1) resolves to Running's
     * frame. Uncategorized climbs to All, whose parent 0 has no entry, so it gets the "other"
     * frame.
     */
    @get:DrawableRes
    val frameImage: Int
        get() = when (this) {
            Running -> R.drawable.ic_activity_running_frame
            Walking -> R.drawable.ic_activity_walking_frame
            Cycling -> R.drawable.ic_activity_cycling_frame
            Swimming -> R.drawable.ic_activity_swimming_frame
            Hiking -> R.drawable.ic_activity_hiking_frame
            FitnessEquipment -> R.drawable.ic_activity_fitness_frame
            Other -> R.drawable.ic_activity_other_frame
            else -> valuesById[parentId]?.frameImage ?: R.drawable.ic_activity_other_frame
        }

    /**
     * Resolved the same way as frameImage. LapSwimming (parent 26) gets Swimming's image, while
     * the Diving entries climb through Diving and All to the "other" image.
     */
    @get:DrawableRes
    val image: Int
        get() = when (this) {
            Running -> R.drawable.ic_activity_running_free
            Walking -> R.drawable.ic_activity_walking_free
            Cycling -> R.drawable.ic_activity_cycling_free
            Swimming -> R.drawable.ic_activity_swimming_free
            Hiking -> R.drawable.ic_activity_hiking_free
            FitnessEquipment -> R.drawable.ic_activity_fitness_free
            Other -> R.drawable.ic_activity_other_free
            else -> valuesById[parentId]?.image ?: R.drawable.ic_activity_other_free
        }

    /**
     * Returns an empty string, never null, for entries without a name resource.
     */
    fun getName(context: Context): String {
        return nameRes?.let { context.getString(it) } ?: ""
    }

    /**
     * Scans every entry on each call and keeps only direct children that have a name resource, in
     * declaration order; grandchildren are not included. For Running this yields TrackRunning,
     * TrailRunning, TreadmillRunning and IndoorRunning, while StreetRunning, VirtualRun and
     * ObstacleRun are dropped. For All the order is Running, Cycling, FitnessEquipment, Hiking,
     * Swimming, Walking, Other, which differs from topLevelActivityList.
     */
    fun getSupportedChildActivities(): List<DetailedActivityType> {
        return values().filter { it.parentId == id && it.isSupported }
    }

    /**
     * Only four entries map to their own ActivityType. All maps to Other and ends the climb, and
     * every other entry defers to its parent. So TrackCycling resolves to Cycling, while Hiking
     * and FitnessEquipment, whose parent is All, become Other. The trailing fallback applies only
     * when a parentId has no entry.
     */
    fun toActivityType(): ActivityType {
        return when (this) {
            Running -> ActivityType.Running
            Walking -> ActivityType.Walking
            Cycling -> ActivityType.Cycling
            Swimming -> ActivityType.Swimming
            All -> ActivityType.Other
            else -> valuesById[parentId]?.toActivityType() ?: ActivityType.Other
        }
    }

    /**
     * Copies the entry's id, parentId and key into an ActivityTypeContainer; no name or image is
     * carried.
     */
    fun toActivityTypeContainer() : ActivityTypeContainer {
        return ActivityTypeContainer(id, parentId, key)
    }

    companion object {
        /**
         * Fixed display order of the seven top-level categories, with Walking first, independent
         * of declaration order. These are the same seven entries that have their own image and
         * frame.
         */
        val topLevelActivityList = listOf(
            Walking,
            Running,
            Cycling,
            Swimming,
            Hiking,
            FitnessEquipment,
            Other
        )

        /**
         * Map from id to entry, built once on first access and reused by every upward lookup. Ids
         * absent from it, such as All's parent 0, yield null.
         */
        val valuesById by lazy {
            values().associateBy { it.id }
        }
    }
}
