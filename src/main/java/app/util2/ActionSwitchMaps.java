/*
 * Lookup tables that turn each enum constant's ordinal into a fixed case number starting at 1, so
 * a switch can branch on table[constant.ordinal()]. Each table is sized by values().length, so
 * every constant has a slot, and constants that are not listed keep 0. The static block fills each
 * table right after creating it. The two ActionClass tables hold the same numbers.
 */
package app.util2;

import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent;
import com.garmin.android.apps.vivokid.util.UpsellUtil;

/**
 * Ordinal lookup tables for switches over the upsell enums.
 */
public final class ActionSwitchMaps {
    /**
     * BottomSheet maps to 1, Dialog to 2 and Takeover to 3.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$DisplayType = new int[PromoContent.DisplayType.values().length];
    /**
     * Created and filled in the static block: Website maps to 1 and Dismiss to 2.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$ActionType;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass;
    /**
     * Same contents as the table above: Primary maps to 1 and Secondary to 2.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$DisplayType[PromoContent.DisplayType.BottomSheet.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$DisplayType[PromoContent.DisplayType.Dialog.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$DisplayType[PromoContent.DisplayType.Takeover.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$ActionType = new int[PromoContent.ActionType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$ActionType[PromoContent.ActionType.Website.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$upsell$PromoContent$ActionType[PromoContent.ActionType.Dismiss.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass = new int[UpsellUtil.ActionClass.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass[UpsellUtil.ActionClass.Primary.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass[UpsellUtil.ActionClass.Secondary.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass$ = new int[UpsellUtil.ActionClass.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass$[UpsellUtil.ActionClass.Primary.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$UpsellUtil$ActionClass$[UpsellUtil.ActionClass.Secondary.ordinal()] = 2;
    }
}
