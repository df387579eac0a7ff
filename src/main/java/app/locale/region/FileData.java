/*
 * Lists the drawable IDs of country flags, keyed by lowercase two-letter code, plus one alert
 * banner icon, all as int literals. The flags form one unbroken run in alphabetical code order. A
 * caller can therefore test whether an ID is a flag with flag_ae <= id <= flag_zw, and turn a flag
 * ID into a zero-based position by subtracting flag_ae. Nothing here maps a code string to an ID
 * at run time, so each flag is reached by its constant name.
 */
package app.locale.region;

/** Drawable resource IDs of the country flag icons and the alert banner icon. */
public final class FileData {

    /**
     * The flag IDs are consecutive and follow code order, from flag_ae 2131165371 to flag_zw
     * 2131165491, making 121 entries. For example, flag_ca is flag_ae + 18.
     */
    public static final int flag_ae = 2131165371;
    /**
     * Positions start at 0 with flag_ae, so flag_al is position 1 even though many codes between
     * ae and al have no flag. A position therefore cannot be worked out from the code's letters.
     */
    public static final int flag_al = 2131165372;
    public static final int flag_am = 2131165373;
    public static final int flag_ao = 2131165374;
    public static final int flag_ar = 2131165375;
    public static final int flag_at = 2131165376;
    public static final int flag_au = 2131165377;
    public static final int flag_aw = 2131165378;
    public static final int flag_az = 2131165379;
    /**
     * flag_ba at position 9 starts the b codes. Each starting letter forms a contiguous sub-range,
     * here 2131165380 through 2131165388 for ba to bz.
     */
    public static final int flag_ba = 2131165380;
    public static final int flag_be = 2131165381;
    public static final int flag_bg = 2131165382;
    public static final int flag_bh = 2131165383;
    public static final int flag_bo = 2131165384;
    public static final int flag_br = 2131165385;
    public static final int flag_bw = 2131165386;
    public static final int flag_by = 2131165387;
    public static final int flag_bz = 2131165388;
    public static final int flag_ca = 2131165389;
    public static final int flag_ch = 2131165390;
    public static final int flag_ci = 2131165391;
    public static final int flag_cl = 2131165392;
    public static final int flag_cm = 2131165393;
    public static final int flag_cn = 2131165394;
    public static final int flag_co = 2131165395;
    public static final int flag_cr = 2131165396;
    public static final int flag_cw = 2131165397;
    public static final int flag_cy = 2131165398;
    public static final int flag_cz = 2131165399;
    /**
     * flag_de is position 29, that is 2131165400 minus 2131165371. Each value is a literal, so
     * adding a flag whose code sorts earlier means raising this and every later value by one to
     * keep the run unbroken.
     */
    public static final int flag_de = 2131165400;
    public static final int flag_dk = 2131165401;
    public static final int flag_do = 2131165402;
    public static final int flag_dz = 2131165403;
    public static final int flag_ec = 2131165404;
    public static final int flag_ee = 2131165405;
    public static final int flag_eg = 2131165406;
    public static final int flag_es = 2131165407;
    public static final int flag_fi = 2131165408;
    public static final int flag_fr = 2131165409;
    /**
     * flag_gb, position 39, comes right after flag_fr. Only codes with a drawable appear, so
     * neighbours in the run need not be neighbours in the alphabet.
     */
    public static final int flag_gb = 2131165410;
    public static final int flag_gr = 2131165411;
    public static final int flag_gt = 2131165412;
    public static final int flag_hk = 2131165413;
    public static final int flag_hn = 2131165414;
    public static final int flag_hr = 2131165415;
    public static final int flag_ht = 2131165416;
    public static final int flag_hu = 2131165417;
    public static final int flag_id = 2131165418;
    public static final int flag_ie = 2131165419;
    public static final int flag_il = 2131165420;
    public static final int flag_in = 2131165421;
    public static final int flag_is = 2131165422;
    public static final int flag_it = 2131165423;
    public static final int flag_jm = 2131165424;
    /**
     * flag_jp is 2131165425, position 54, which is also the number of flags before it.
     */
    public static final int flag_jp = 2131165425;
    public static final int flag_ke = 2131165426;
    public static final int flag_kg = 2131165427;
    public static final int flag_kh = 2131165428;
    public static final int flag_kr = 2131165429;
    public static final int flag_kw = 2131165430;
    public static final int flag_kz = 2131165431;
    public static final int flag_lb = 2131165432;
    public static final int flag_lc = 2131165433;
    public static final int flag_li = 2131165434;
    public static final int flag_lk = 2131165435;
    public static final int flag_lt = 2131165436;
    public static final int flag_lu = 2131165437;
    public static final int flag_lv = 2131165438;
    public static final int flag_ma = 2131165439;
    public static final int flag_md = 2131165440;
    public static final int flag_mg = 2131165441;
    public static final int flag_mk = 2131165442;
    public static final int flag_mo = 2131165443;
    public static final int flag_mt = 2131165444;
    public static final int flag_mu = 2131165445;
    /**
     * flag_mx is position 75 and lies 123 above banner_icon_alert.
     */
    public static final int flag_mx = 2131165446;
    public static final int flag_my = 2131165447;
    public static final int flag_mz = 2131165448;
    public static final int flag_na = 2131165449;
    public static final int flag_ng = 2131165450;
    public static final int flag_ni = 2131165451;
    public static final int flag_nl = 2131165452;
    /**
     * flag_no is 2131165453, position 82.
     */
    public static final int flag_no = 2131165453;
    public static final int flag_np = 2131165454;
    public static final int flag_nz = 2131165455;
    public static final int flag_om = 2131165456;
    public static final int flag_pa = 2131165457;
    public static final int flag_pe = 2131165458;
    public static final int flag_ph = 2131165459;
    public static final int flag_pl = 2131165460;
    public static final int flag_pt = 2131165461;
    public static final int flag_py = 2131165462;
    public static final int flag_qa = 2131165463;
    /**
     * flag_ro is position 93, that is 2131165464 minus 2131165371.
     */
    public static final int flag_ro = 2131165464;
    public static final int flag_rs = 2131165465;
    public static final int flag_ru = 2131165466;
    public static final int flag_rw = 2131165467;
    public static final int flag_sa = 2131165468;
    public static final int flag_se = 2131165469;
    public static final int flag_sg = 2131165470;
    public static final int flag_si = 2131165471;
    public static final int flag_sk = 2131165472;
    public static final int flag_sn = 2131165473;
    public static final int flag_sr = 2131165474;
    public static final int flag_sv = 2131165475;
    public static final int flag_sx = 2131165476;
    public static final int flag_th = 2131165477;
    public static final int flag_tr = 2131165478;
    public static final int flag_tt = 2131165479;
    public static final int flag_tw = 2131165480;
    public static final int flag_tz = 2131165481;
    public static final int flag_ua = 2131165482;
    public static final int flag_ug = 2131165483;
    /**
     * flag_us is position 113, so flag_ae + 113 gives the same value.
     */
    public static final int flag_us = 2131165484;
    public static final int flag_uy = 2131165485;
    public static final int flag_ve = 2131165486;
    public static final int flag_vn = 2131165487;
    public static final int flag_ye = 2131165488;
    public static final int flag_za = 2131165489;
    /**
     * flag_zm is position 119 and flag_zw is 120, the highest position, one less than the flag
     * count.
     */
    public static final int flag_zm = 2131165490;
    /**
     * Last flag; no flag ID exceeds 2131165491.
     */
    public static final int flag_zw = 2131165491;

    /**
     * Outside the flag run: it is 48 below flag_ae, so a range check over the flag IDs excludes
     * it.
     */
    public static final int banner_icon_alert = 2131165323;

}
