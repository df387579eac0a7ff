/*
 * Maps device product numbers to enum entries that carry each model's category list, pairing
 * options and an optional helper class name. Each constant lists one or more comma-separated
 * product numbers. When the class initializes, the static block splits these numbers and fills
 * byProductNumber, so any single number resolves to its entry. Entries built with three arguments
 * get NonSetupHandshakeStrategy as their helper whenever their pairing options are non-null.
 * Five-argument entries name their helper explicitly, or pass null for no helper. A product number
 * that appears under two entries stops class initialization, so the map never holds a key that
 * could point to two entries.
 */
package app.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pairing.handshake.NonSetupHandshakeStrategy;
import app.pairing.ble.BtcDeviceStrategy;
import app.pairing.ble.BtcNonSetupStrategy;
import app.pairing.ble.AltBleSetupStrategy;
import app.pairing.ble.LongTimeoutBleSetupStrategy;
import app.pairing.ble.PairingOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants are constructed in declaration order before the enum's static initializers run, so the
 * static block sees the full list through values(). Adding a model means adding a constant whose
 * product numbers are not used by any other constant.
 */
public enum ProductModel {

  /**
   * Marker entry with an empty "" product number.
   */
  NONE("", "", PairingOptions.GENERIC_STRATEGY, null, null),

  /**
   * The three-argument form gives this entry NonSetupHandshakeStrategy's class name as its helper,
   * as long as the PairingOptions constant passed here is non-null.
   */
  EDGE_25("2147,2288,2289", "FITNESS", PairingOptions.EDGE_25_STRATEGY),

  /**
   * The five-argument form sets helperClassName from its last argument, here BtcNonSetupStrategy,
   * instead of the default helper the three-argument form would derive.
   */
  EDGE_510("1561,1821,1742,1918", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_520("2067,2260,2261", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_810("1567,1822,1721,1823", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  EDGE_820("2530,2599,2600,2628,2629,2630", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_820_Explore("2531", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  EDGE_1000("1836,2052,2053,2070,2100,2274", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_1000_Touring("2204", "FITNESS", PairingOptions.GPS_BTC_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  /**
   * Pairing options are chosen per entry, independently of the helper. This entry pairs a
   * different PairingOptions constant with the same BtcNonSetupStrategy helper used by the entries
   * above.
   */
  EDGE_1030("2713,2924", "FITNESS", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_1030_BONTRAGER("3095", "FITNESS", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  EDGE_130("2909,3092", "FITNESS", PairingOptions.EDGE_130_STRATEGY),
  EDGE_1030_PLUS("3570,3812", "FITNESS", PairingOptions.EDGE_1030_PLUS_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_130_PLUS("3558,3813", "FITNESS", PairingOptions.EDGE_130_PLUS_STRATEGY),
  EDGE_EXPLORE("3011", "FITNESS", PairingOptions.EDGE_130_STRATEGY),
  EDGE_520_PLUS("3112,3142", "FITNESS", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_530("3121,3349", "FITNESS", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_830("3122,3350", "FITNESS", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  EDGE_1040("3843", "FITNESS", PairingOptions.EDGE_1030_PLUS_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  /**
   * Passes NonSetupHandshakeStrategy explicitly as the helper, the same value the three-argument
   * form would derive from non-null pairing options.
   */
  INDEX_SMART_SCALE("2429", "WELLNESS", PairingOptions.WELLNESS_STRATEGY, AltBleSetupStrategy.class.getName(), NonSetupHandshakeStrategy.class.getName()),

  FORERUNNER_220("1632,1931,1930,2073,2174", "FITNESS", PairingOptions.FITNESS_WELLNESS_STRATEGY),
  FORERUNNER_223("2229", "FITNESS,WELLNESS", PairingOptions.FITNESS_STRATEGY),
  FORERUNNER_225("2153,2219,2220", "FITNESS,WELLNESS", PairingOptions.FITNESS_STRATEGY),
  FORERUNNER_230("2157,2313", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_235("2431,2396,2397,2516,2653,2733", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_235L("3144", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_245("3076,3145,3914", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_245_STRATEGY),
  FORERUNNER_245M("3077,3321,3913", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_245_STRATEGY),

  FORERUNNER_645("2886,3003", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_645M("2888,3004", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),

  FORERUNNER_935("2691,2833", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_945("3113,3441", "FITNESS,WELLNESS,GOLF,OUTDOOR", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  HORNET("3652", "FITNESS,WELLNESS,GOLF,OUTDOOR", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FORERUNNER_620("1623,1929,1928,2072,2173", "FITNESS", PairingOptions.FITNESS_WELLNESS_STRATEGY),
  FORERUNNER_630("2156,2310,2311", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_920XT("1765,2130,2131,2132", "FITNESS,WELLNESS", PairingOptions.FITNESS_STRATEGY),
  FORERUNNER_735XT("2158,2533,2534", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_745("3589,3794", "FITNESS,WELLNESS,GOLF,OUTDOOR", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FORERUNNER_25("2148", "FITNESS,WELLNESS", PairingOptions.FITNESS_STRATEGY),
  FORERUNNER_35("2503,2667,2668,2650,2727,2814", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_30("2891,2977", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FORERUNNER_45("3282,3469", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),

  CUPID("3847", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),
  FOAL("3869", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),

  VIVOFIT("1837", "WELLNESS", PairingOptions.VIVOFIT_STRATEGY),
  VIVOFIT2("2150", "FITNESS,WELLNESS", PairingOptions.VIVOFIT_STRATEGY),
  VIVOFIT3("2406", "FITNESS,WELLNESS", PairingOptions.VIVOFIT3_STRATEGY),
  VIVOFIT4("2878", "FITNESS,WELLNESS", PairingOptions.VIVOFIT4_STRATEGY),

  VIVOMOVE("2368", "WELLNESS", PairingOptions.VIVOFIT_STRATEGY),
  /**
   * A lookup of "2772" or "2945" in byProductNumber returns this entry, whose helperClassName is
   * NonSetupHandshakeStrategy from the fifth argument.
   */
  VIVOMOVE_HR("2772,2945", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY, LongTimeoutBleSetupStrategy.class.getName(), NonSetupHandshakeStrategy.class.getName()),
  VIVOMOVE_3_CLASSIC("3308,3572", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY, LongTimeoutBleSetupStrategy.class.getName(), NonSetupHandshakeStrategy.class.getName()),
  VIVOMOVE_3_SPORT("3378,3422,3573", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY, LongTimeoutBleSetupStrategy.class.getName(), NonSetupHandshakeStrategy.class.getName()),

  /**
   * Passing null as the fifth argument leaves helperClassName null even though pairing options are
   * set, unlike a three-argument entry with the same options.
   */
  VIVOKI("1885", "WELLNESS", PairingOptions.BASIC_STRATEGY, null, null),

  VIVOSMART("1956,2135,2294", "WELLNESS", PairingOptions.VIVOFIT_STRATEGY),
  VIVOSMART_HR("2348,2361", "WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY),
  VIVOSMART_GPS_HR("2347,2362,2639", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY),
  VIVOSMART_3("2622,2831", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY),
  VIVOSMART_4("2927,3218", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY),

  VIVOSPORT("2623,2832", "FITNESS,WELLNESS", PairingOptions.VIVOSMART_HR_STRATEGY),

  VIVOACTIVE("1907,2160", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_HR("2337,2497", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_3("2700,2976", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_3T("3446", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOLIFE("3428", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_3_DAIMLER("3473,3477", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_3_MUSIC("2988,3163", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_3_MUSIC_LTE("3066", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4S("3224,3387", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4_VENU("3226,3389", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4("3225,3388", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4_CAPTAIN_MARVEL("3500,3535", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4_FIRST_AVENGER("3501,3536", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4_REY("3498,3537", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VIVOACTIVE_4_DARTH_VADER("3499,3538", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  LUMEN("3615,3809", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VENU_D2_AIR("2187", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VENU_DAIMLER("3740,3737", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VENU_2("3703", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VENU_2S("3704", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  VENU_2_PLUS("3851", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  ELF("3600,3837", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  ELF_M("3596,3838", "FITNESS,WELLNESS,GOLF", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  FENIX("1551,1676,1677,1678,1679", "FITNESS", PairingOptions.FENIX_STRATEGY),
  FENIX2("1967,2054,2094", "FITNESS", PairingOptions.FENIX_STRATEGY),
  FENIX3("2050,2051,2543,2188,2189,2293,2407,2408", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX3HR("2413,2473,2474,2475,2476,2477", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_CHRONOS("2432,2675", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_INSTINCT("3126,3273", "FITNESS,OUTDOOR,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_5("2697,2796", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_5X("2604,2798,2084,2085,2086", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_5S("2544,2797", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_5_PLUS("3110,3089", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_5S_PLUS("2900,3134", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_5X_PLUS("3111,3135", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  INSTINCT_SOLAR("3466,3778,3779", "FITNESS,OUTDOOR,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  D2_CHARLIE("2819,2994", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  D2_DELTA("3197", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  D2_DELTA_S("3196", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  D2_DELTA_PX("3198,3324", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  /**
   * One entry may own many numbers. Each of the five here becomes its own key in byProductNumber,
   * and all five map to this one constant.
   */
  FENIX_6("3290,3515,3767,3771,3782", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_6S("3288,3513,3765,3769", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_6X("3291,3516,3783", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_6_SPORT("3289,3514,3766", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  FENIX_6S_SPORT("3287,3512,3764", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  ENDURO("3638,3872", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  MAPLE("3906", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  BONSAI("3905", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  SEQUOIA("3907", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  AUSTIN("3943", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  CRANSTON("3888", "FITNESS,OUTDOOR,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  ODENKIRK("3889", "FITNESS,OUTDOOR,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  MARQ_ATHLETE("3251,3451", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_AVIATOR("3247,3421", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_CAPTAIN("3248,3448", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_COMMANDER("3249,3449", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_DRIVER("3246,3420", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_EXPEDITION("3250,3450", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_ADVENTURER("3624,3648", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  MARQ_GOLFER("3739,3850", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  //Outdoor + Wellness
  EPIX("1988,2330,2331,2332,2457", "FITNESS,OUTDOOR,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  D2_BRAVO("2262,2467", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  D2_BRAVO_TITANIUM("2547", "FITNESS,OUTDOOR,GOLF,WELLNESS", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  GPSMAP_64("1859,2123,2124,2281,2285", "OUTDOOR", PairingOptions.GPSMAP_64_STRATEGY),
  GPSMAP_64SC("2614,2763,2764,2765,2766,2767,2937,3115", "OUTDOOR", PairingOptions.GPSMAP_64_STRATEGY),
  GPSMAP_64x("3431,3660,3661", "OUTDOOR", PairingOptions.GPSMAP_64_STRATEGY),
  GPSMAP_64csx("3432,3663,3664,3665,3666,3667,3668", "OUTDOOR", PairingOptions.GPSMAP_64_STRATEGY),
  GPSMAP_65("3725", "OUTDOOR", PairingOptions.GPSMAP_64_STRATEGY),

  GPSMAP_66("3028,3657", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  GPSMAP_66i("3284,3658", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  GPSMAP_66sr("3694", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  GPSMAP_86s("3452", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  GPSMAP_86sc("3453", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  GPSMAP_86I("3454", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  GPSMAP_86scI("3455", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),
  MONTANA_7XX("3459", "OUTDOOR", PairingOptions.GOLF_NEW_TIMESHIFTING_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  ETREX_TOUCH_35("2140,2563,2997", "FITNESS,OUTDOOR", PairingOptions.FENIX_STRATEGY),

  OREGON_7XX("2512,2444,2479,2681,2692,3187,3262", "OUTDOOR", PairingOptions.OREGON_7XX_STRATEGY, BtcDeviceStrategy.class.getName(), BtcNonSetupStrategy.class.getName()),

  FORETREX("2769,3317", "OUTDOOR", PairingOptions.FENIX_STRATEGY),

  //Golf
  APPROACH_G7("1842", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_G8("1917", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_G30("2652", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_S2("1649,1999,1891", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_S4("1811,2035", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_S5("2182", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_S6("1936,2194", "GOLF", PairingOptions.GOLF_STRATEGY),
  APPROACH_S12("3823,3986", "GOLF", PairingOptions.GOLF_STRATEGY),
  //Golf + Wellness
  APPROACH_S20("2266,2559", "GOLF,WELLNESS", PairingOptions.GOLF_STRATEGY),
  APPROACH_S60("2656,2907", "GOLF,WELLNESS", PairingOptions.GOLF_STRATEGY),
  APPROACH_S62("3393,3700", "GOLF,WELLNESS", PairingOptions.GOLF_STRATEGY),

  APPROACH_G80("3085,3519", "GOLF,WELLNESS", PairingOptions.GOLF_TIMESHIFTING_STRATEGY),

  APPROACH_G12("3927,4001", "GOLF,WELLNESS", PairingOptions.GOLF_TIMESHIFTING_STRATEGY),

  APPROACH_Z82("3526,3710", "GOLF", PairingOptions.GOLF_STRATEGY),

  APPROACH_R10("3622", "GOLF", PairingOptions.GOLF_TIMESHIFTING_STRATEGY),

  APPROACH_S40("3314,3447", "GOLF, WELLNESS", PairingOptions.GOLF_WELLNESS_STRATEGY),
  APPROACH_S42("3934,4002", "GOLF, WELLNESS", PairingOptions.GOLF_WELLNESS_STRATEGY),

  //Golf + Wellness
  APPROACH_X40("2292", "GOLF,WELLNESS", PairingOptions.APPROACH_X40_STRATEGY),

  TRU_SWING("2175", "GOLF", PairingOptions.BASIC_STRATEGY, null, null),

  DESCENT("2859,2991", "FITNESS,OUTDOOR,GOLF,WELLNESS,DIVE", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  DESCENT_MK2("3258,3702", "FITNESS,OUTDOOR,GOLF,WELLNESS,DIVE", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),
  DESCENT_MK2S("3542", "FITNESS,OUTDOOR,GOLF,WELLNESS,DIVE", PairingOptions.OUTDOOR_WELLNESS_STRATEGY),

  /**
   * An empty categories string is accepted. Only productNumbers is split and checked, so
   * categories plays no part in building the map.
   */
  SPEED_SENSOR_ORCA("3192", "", PairingOptions.ORCA_STRATEGY),
  SPEED_SENSOR_ORCA_CND("3307", "", PairingOptions.ORCA_STRATEGY),

  GARMIN_SWIM_2("3405,3639", "FITNESS,WELLNESS", PairingOptions.FORERUNNER_630_STRATEGY),

  /**
   * An entry that must have no helper has to use the five-argument form with null, because the
   * three-argument form derives a helper whenever its options are non-null.
   */
  VECTOR_3( "2787", "", PairingOptions.BASIC_STRATEGY, null, null),
  VECTOR_AIR( "2839", "", PairingOptions.BASIC_STRATEGY, null, null),

  // Marker for Vivofit Jr
  VIVOFITJR("2606", "", PairingOptions.VIVOFIT_JR_STRATEGY, null, null),
  VIVOFITJR2("2944", "", PairingOptions.VIVOFIT_JR_STRATEGY, null, null),

  /**
   * Unlike the five-argument wellness entry above, this one uses the three-argument form, so its
   * helper is the derived NonSetupHandshakeStrategy rather than one given explicitly.
   */
  INDEX_SMART_SCALE_2("3461", "WELLNESS", PairingOptions.WELLNESS_STRATEGY),

  HRM_DUAL_ADVANCED("3300", "", PairingOptions.HRM_DUAL_STRATEGY),
  RALLY("3578", "", PairingOptions.RALLY_STRATEGY ),
  MERCURY("3827", "WELLNESS", PairingOptions.WELLNESS_STRATEGY ),

  /**
   * The lone semicolon ends the constant list, which lets the last constant keep its trailing
   * comma. New models can then be appended without editing the previous line.
   */
  ;

  /**
   * Maps every single product number to its product entry.
   */
  public static Map<String, ProductModel> byProductNumber = null;

  /**
   * Comma-separated list of product numbers ("1656,2588" by example).
   * <br><br>
   * Empty for NONE.
   */
  @NonNull
  public final String productNumbers;

  /**
   * Comma-separated list of product categories.
   */
  @NonNull
  public final String categories;

  /**
   * Keeps product pairing capabilities
   */
  @Nullable
  public final PairingOptions capability;

  /**
   * Optionally keeps the class name of the helper class.
   */
  @Nullable
  public final String helperClassName;

  /**
   * Derives the helper from capability. Non-null options yield the fully qualified name of
   * NonSetupHandshakeStrategy, and null options yield no helper. For example, a constant declared
   * with three arguments and a PairingOptions constant ends up with NonSetupHandshakeStrategy's
   * name in helperClassName.
   */
  ProductModel(@NonNull String productNumbers,
               @NonNull String categories,
               @Nullable PairingOptions capability) {
    // Having a capability includes the NonSetupHandshakeStrategy helper,
    // otherwise we won't have a helperClassName
    String strategyAsHelperClassName = capability != null ?  NonSetupHandshakeStrategy.class.getName() : null;
    // The other values are stored as passed, without validation. productNumbers must be non-null,
    // since the static block calls split on it while the class initializes.
    this.productNumbers = productNumbers;
    this.categories = categories;
    this.capability = capability;
    this.helperClassName = strategyAsHelperClassName;
  }

  /**
   * Stores the helper class name exactly as given, including null. capability and helperClassName
   * are set independently here, so an entry may have pairing options with no helper.
   */
  ProductModel(@NonNull String productNumbers,
               @NonNull String categories,
               @Nullable PairingOptions capability,
               @Nullable String strategyAsPairing,
               @Nullable String strategyAsHelperClassName) {
    this.productNumbers = productNumbers;
    this.categories = categories;
    this.capability = capability;
    // The helper comes only from the last parameter, with no fallback based on capability as in
    // the three-argument constructor.
    this.helperClassName = strategyAsHelperClassName;
  }

  /**
   * Special static initializer, which sets up whole
   * mapping between product number and original
   * product family entry.
   */
  static {
    // This block runs after the field initializer that sets byProductNumber to null, because
    // static initializers execute in textual order. If the block were moved above the field
    // declaration, that null assignment would then overwrite the filled map.
    byProductNumber = new HashMap<>();
    // values() returns constants in declaration order. So when a duplicate turns up, the entry
    // reported as already defining the number is the one declared earlier.
    for( ProductModel v : ProductModel.values() ) {
      // Iterate over all product numbers for
      // product family.
      for(String in : v.productNumbers.split(",")) {
        // Map product number to related Model
        // class.
        ProductModel obtained = byProductNumber
            .put(in, v);
        // No duplicates allowed, it basically means
        // erroneous initialisation of this class...
        if(obtained != null) {
          // Throwing from a static initializer shows up as ExceptionInInitializerError on the
          // enum's first use, and later uses fail with NoClassDefFoundError. A duplicate number
          // therefore makes the whole class unusable rather than quietly sending a product number
          // to the wrong entry.
          throw new IllegalArgumentException("Product number " + in + " for " +
              v.name() + " already defined by " +
              obtained.name());
        }
      }
    }
  }
}
