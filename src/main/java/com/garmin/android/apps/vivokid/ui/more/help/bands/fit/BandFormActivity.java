/*
 * Collects a mailing address and a band colour for a replacement band order, sends it through
 * FamilyDataManager.orderBand and reports the outcome. onCreate reads the kid id and an optional
 * preselected colour name from the intent, fills in a default colour and country, and attaches
 * text watchers so the send button turns on only when the required fields hold text. Tapping the
 * colour or country field opens a NumberPickerDialog built with a listener that is given this
 * activity. Tapping send runs submitOrder, which builds the address, swaps the form for a loading
 * view and handles the response in a UI callback. A successful order finishes with RESULT_OK so
 * the screens that started it can close in turn, and onStop cancels a pending order.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.controls.StatusBanner;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.garmin.android.apps.vivokid.util.enums.CountryCode;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.collect.Lists;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.util.CommonUtils;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidCache;
import app.ui.dialog.DialogResultListener;
import app.ui.dialog.NumberPickerDialog;
import help.bands.fit.form.BandColorMapper;
import help.bands.fit.form.BandValueChangeListener;
import help.bands.fit.form.CountryCodeValueChangeListener;
import app.util2.FutureUtil;
import core.kid.KidProfile2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

public class BandFormActivity extends AbstractBottomBarActivity implements View.OnClickListener, TextWatcher, DialogResultListener {
    public static final String TAG = BandFormActivity.class.getSimpleName();

    /**
     * Request code for the address-error dialog, matched in onResult to tell that dialog's buttons
     * from other dialog results.
     */
    public final int requestCode = nextId();
    public View formView;
    public Button sendButton;
    public View loadingView;
    public TextView colorTextView;
    public EditText firstNameEdit;
    public EditText lastNameEdit;
    public EditText address1Edit;
    public EditText address2Edit;
    public EditText cityEdit;
    public EditText stateEdit;
    public EditText zipEdit;
    public TextView countryTextView;
    public KidProfile2 kid;
    public String bandColorName;
    /**
     * Sorted by localized display name in onCreate, so picker positions and the default at index 0
     * follow alphabetical order.
     */
    public BandColor[] bandColors;
    public CountryCode country;
    /**
     * Built in CountryCode declaration order, so a picker index equals the constant's ordinal.
     */
    public String[] countryNames;
    /**
     * Null until the first submit; held so onStop can cancel the request while it is in flight.
     */
    public ListenableFuture<FamilyManagement.OrderBandResponse> orderFuture;

    /**
     * Only the kid id and wrist size are set here; BandOptionsActivity adds the preselected colour
     * extra to the returned intent itself.
     */
    public static Intent createIntent(Context context, UnsignedInteger kidId, String wristSize) {
        Intent intent = new Intent(context, BandFormActivity.class);
        intent.putExtra("kidIdKey", kidId);
        intent.putExtra("wristSizeKey", wristSize);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_form);

        formView = findViewById(R.id.band_support_view);
        loadingView = findViewById(R.id.band_support_loading_view);

        // Stays ZERO when there is no launching intent, and that id is then looked up in the
        // cache.
        UnsignedInteger kidId = UnsignedInteger.ZERO;

        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("wristSizeKey");
            kidId = (UnsignedInteger) intent.getSerializableExtra("kidIdKey");
            // Set by BandOptionsActivity. When present, the colour picker is hidden and
            // submitOrder derives the SKU from this name instead of from colorTextView.
            bandColorName = intent.getStringExtra("bandSupportVF3ColorBundleKey");
        }

        // The kid is needed later to find its device and to name the child in the
        // unable-to-fulfill message.
        kid = KidCache.getInstance().getKid(kidId);

        CountryCode[] countries = CountryCode.values();
        String[] countryNames = new String[countries.length];
        for (int i = 0; i < countries.length; ++i) {
            countryNames[i] = countries[i].getCountry();
        }
        this.countryNames = countryNames;

        setSelectedTab(BottomBarView.Tab.MORE);
        initHeaderToolbar(getString(R.string.order_form), R.drawable.ic_back_android);

        BandColor[] bandColors = BandColor.BAND_COLORS;
        // Both sides are compared by their localized names, so the order depends on the device
        // language.
        Arrays.sort(bandColors, (color1, color2) -> color1.getDisplayName(getResources()).compareTo(color2.getDisplayName(getResources())));
        this.bandColors = bandColors;

        colorTextView = findViewById(R.id.band_support_color_text_view);
        colorTextView.setText(bandColors[0].getDisplayName(getResources()));
        colorTextView.setOnClickListener(this);

        // With a colour already chosen upstream, both the label and the picker field are hidden,
        // so colorTextView cannot change the order.
        if (!TextUtils.isEmpty(bandColorName)){
            findViewById(R.id.band_support_color_label_text_view).setVisibility(View.GONE);
            colorTextView.setVisibility(View.GONE);
        }

        firstNameEdit = findViewById(R.id.band_support_first_name_edit_text);
        firstNameEdit.addTextChangedListener(this);

        lastNameEdit = findViewById(R.id.band_support_last_name_edit_text);
        lastNameEdit.addTextChangedListener(this);

        address1Edit = findViewById(R.id.band_support_address_1_edit_text);
        address1Edit.addTextChangedListener(this);

        address2Edit = findViewById(R.id.band_support_address_2_edit_text);

        cityEdit = findViewById(R.id.band_support_city_edit_text);
        cityEdit.addTextChangedListener(this);

        stateEdit = findViewById(R.id.band_support_state_edit_text);

        zipEdit = findViewById(R.id.band_support_zip_edit_text);

        // Default to the locale's country, falling back to the US
        Locale locale = Locale.getDefault();
        // A locale country such as "CA" is picked only if a CountryCode constant has exactly that
        // name; otherwise US stays.
        CountryCode defaultCountry = CountryCode.US;
        for (CountryCode code : CountryCode.values()) {
            if (code.name().equals(locale.getCountry())) {
                defaultCountry = code;
                break;
            }
        }
        country = defaultCountry;

        countryTextView = findViewById(R.id.band_support_country_text_view);
        countryTextView.setText(country.getCountry());
        countryTextView.setOnClickListener(this);

        sendButton = findViewById(R.id.band_support_send_button);
        sendButton.setOnClickListener(this);
        // Starts disabled until onTextChanged finds every required field filled.
        sendButton.setEnabled(false);

        // Shows the form and hides the loading view.
        setLoading(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.band_support_color_text_view:
                List<String> colorNames = Lists.transform(Arrays.asList(bandColors), new BandColorMapper(this));
                String[] colors = colorNames.toArray(new String[colorNames.size()]);
                BandValueChangeListener changeListener = new BandValueChangeListener(this);
                String colorText = colorTextView.getText().toString();
                // Stays -1 when the current text matches no colour name, and is passed to the
                // dialog as is.
                int index = -1;
                if (colors != null && colors.length != 0 && !TextUtils.isEmpty(colorText)) {
                    for (int i = 0; i < colors.length; i++) {
                        if (colorText.equalsIgnoreCase(colors[i])) {
                            index = i;
                            break;
                        }
                    }
                }
                NumberPickerDialog colorDialog = new NumberPickerDialog(this, changeListener, colors, index);
                colorDialog.setTitle(R.string.band_form_band_color_label);
                colorDialog.show();
                break;
            case R.id.band_support_country_text_view:
                CountryCode[] countries = CountryCode.values();
                CountryCodeValueChangeListener countryChangeListener = new CountryCodeValueChangeListener(this, countries);
                // binarySearch works because values() is in ordinal order, which is the enum's
                // natural order, and the resulting index lines up with countryNames.
                index = Arrays.binarySearch(countries, country);
                NumberPickerDialog countryDialog = new NumberPickerDialog(this, countryChangeListener, countryNames, index);
                countryDialog.setTitle(R.string.band_form_country_label);
                countryDialog.show();
                break;
            case R.id.band_support_send_button:
                submitOrder();
        }
    }

    public void submitOrder() {
        // Disabling first blocks a second submit; both callback paths turn it back on, except the
        // not-family-member path.
        sendButton.setEnabled(false);
        String bandSku = "";
        String colorText = colorTextView.getText().toString();
        // Without a preselected name, the displayed text is matched back to a BandColor
        // case-insensitively, and BLACK is used if none matches.
        if (bandColorName == null){
            Resources resources = getResources();
            BandColor bandColor = BandColor.BLACK;
            for (BandColor iBandColor : BandColor.BAND_COLORS) {
                if (colorText.equalsIgnoreCase(iBandColor.getDisplayName(resources))) {
                    bandColor = iBandColor;
                    break;
                }
            }

            bandSku = bandColor.getPartNumber();
        }else{
            // The preselected name is compared with the same localized strings BandOptionsActivity
            // stores. A name matching neither leaves the SKU empty.
            if (bandColorName.equalsIgnoreCase(getString(R.string.band_color_black))){
                bandSku = "S00-00515-29";
            }else if (bandColorName.equalsIgnoreCase(getString(R.string.band_color_white))){
                bandSku = "S00-00515-31";
            }
        }

        FamilyManagement.Address.Builder addressBuilder = FamilyManagement.Address.newBuilder();
        // Long first lines are split at 35 characters. For example, a 50-character line sends
        // characters 0–34 to address1 and the remaining 15 to address2, and the second edit field
        // moves to address3.
        if (address1Edit.getText().toString().length() > 35){
            String address = address1Edit.getText().toString();

            addressBuilder.setAddress1(address.substring(0, 35));
            addressBuilder.setAddress2(address.substring(35, address.length()));
            addressBuilder.setAddress3(address2Edit.getText().toString());
        }else{
            addressBuilder.setAddress1(address1Edit.getText().toString());
            addressBuilder.setAddress2(address2Edit.getText().toString());
        }
        addressBuilder.setCity(cityEdit.getText().toString());
        addressBuilder.setState(stateEdit.getText().toString());
        addressBuilder.setPostalCode(zipEdit.getText().toString());
        addressBuilder.setCountryCode(country.getCountryCode());

        final String sku = bandSku;
        // Thrown before setLoading(true), so no request starts and the form stays visible.
        DeviceData currentDevice = LegacyDeviceDataDao.getDeviceByKidId(kid.getId());
        if (currentDevice == null) {
            throw new IllegalStateException("Unable to order a replacement band for a kid without a device.");
        }
        String emailAddr = UserUtil.getUserEmail();
        setLoading(true);

        orderFuture = FamilyDataManager.orderBand(bandSku, firstNameEdit.getText().toString(), lastNameEdit.getText().toString(), addressBuilder.build(), emailAddr, currentDevice.getUnitId());
        // The wrapped future replaces the field, so onStop cancels the wrapped one.
        orderFuture = FutureUtil.withLoadingDeferral(orderFuture, MinimumExecutionCall.STANDARD_EXECUTION);
        // Runs on the direct executor, so the callback runs on whichever thread completes the
        // future.
        FluentFuture.from(orderFuture).addCallback(new AbstractUICallback<FamilyManagement.OrderBandResponse>(this) {
            @Override
            public void doOnSuccess(FamilyManagement.OrderBandResponse result) {
                setLoading(false);
                sendButton.setEnabled(true);

                // Dispatches on the status ordinal. Ordinal 0 logs an analytics event and finishes
                // with RESULT_OK. Ordinals 1 and 2 show the address dialog under requestCode.
                // Ordinal 3 shows a message naming the kid. Any other ordinal only restores the
                // form.
                switch (result.getStatusCode().ordinal()) {
                    case 0:
                        // notify fb band request
                        AnalyticsManager.FirebaseEvent firebaseEvent = new AnalyticsManager.FirebaseEvent("BandFit");
                        firebaseEvent.getBundle().putString("sku", sku);
                        AnalyticsManager.logCustomEvent(firebaseEvent);

                        setResult(RESULT_OK, new Intent("BAND_ORDER_SUCCESS"));
                        finish();
                        break;
                    case 1:
                    case 2:
                        ConfirmationDialogFragment.showRequestDialog(getSupportFragmentManager(),
                                TAG,
                                requestCode,
                                getString(R.string.cannot_ship_to_address),
                                getString(R.string.address_error_message),
                                getString(R.string.lbl_ok),
                                getString(R.string.pref_contact_us_title));
                        break;
                    case 3:
                        ConfirmationDialogFragment.showMessage(getSupportFragmentManager(), getString(R.string.unable_to_fulfill), getString(R.string.unable_to_fulfill_request, kid.getName()));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void doOnFailure(Throwable t) {
                // Returns before setLoading(false), leaving the loading view up while
                // showFamilyNotFound takes over.
                if (t instanceof NotFamilyMemberException) {
                    showFamilyNotFound();
                    return;
                }
                setLoading(false);
                sendButton.setEnabled(true);
                StatusBanner statusBanner = findViewById(R.id.band_support_status_bar);

                // HTTP 426 is the only status treated as out of stock. It logs an analytics event
                // with the SKU; every other failure shows a generic error banner.
                if (t instanceof HttpException && ((HttpException) t).code() == 426){
                    // notify fb band out of stock
                    AnalyticsManager.FirebaseEvent firebaseEvent = new AnalyticsManager.FirebaseEvent("BandFitStock");
                    firebaseEvent.getBundle().putString("sku", sku);
                    AnalyticsManager.logCustomEvent(firebaseEvent);
                    statusBanner.showMessage(getString(R.string.item_out_of_stock_select), false);
                }else {
                    statusBanner.showMessage(getString(R.string.error_sending_request), false);
                }
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * The two base-class calls get opposite flags, and exactly one of the loading view and the
     * form is visible.
     */
    public final void setLoading(boolean loading) {
        setCoinsUpdated(!loading);
        setFingerprintEnabled(loading);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        formView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStop() {
        FutureUtil.cancelFuture(orderFuture);
        super.onStop();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFieldEmpty(firstNameEdit) || isFieldEmpty(lastNameEdit) || isFieldEmpty(address1Edit) || isFieldEmpty(cityEdit)) {
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(true);
        }
    }

    public final boolean isFieldEmpty(EditText editText) {
        // A null field counts as empty.
        return editText == null || TextUtils.isEmpty(editText.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onResult(int requestCode, int result, Bundle data) {
        // Only this activity's dialog is handled here; other request codes go to the superclass.
        if (requestCode == this.requestCode) {
            switch (result) {
                // OK only dismisses the dialog.
                case DialogInterface.BUTTON_POSITIVE:
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // The negative button is the contact-us action
                    CommonUtils.openUrlSimple(this, Uri.parse("http://www.support.example/contact"));
                    break;
            }
            return;
        }
        super.onResult(requestCode, result, data);
    }
}
