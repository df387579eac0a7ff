package app.util

import android.content.Context
import androidx.fragment.app.Fragment
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.util.launchAndRespond
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.adapters.AnnotatedJodaAdapter
import com.garmin.android.apps.vivokid.network.adapters.ByteStringAdapter
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampAdapter
import com.garmin.android.apps.vivokid.network.adapters.EnumAdapterFactory
import com.garmin.android.apps.vivokid.network.adapters.GcsDateAdapter
import com.garmin.android.apps.vivokid.network.adapters.JodaDateTimeAdapter
import com.garmin.android.apps.vivokid.network.adapters.NullPrimitiveAdapter
import com.garmin.android.apps.vivokid.network.adapters.SyncInfoAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okio.ByteString
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Members of CommonUtils that use classes of other parts which do not build yet (the network
 * JSON adapters and moshi-kotlin, the device reply coroutine, pairing and device classes). Each
 * moves into CommonUtils once what it uses builds; this file then goes.
 */
object CommonUtilsPending {

    /**
     * A Moshi with the app's adapters (enums that tolerate unknown values, Joda dates, the
     * annotated timestamp forms, null primitives) after the given ones, and Kotlin classes last.
     */
    @JvmStatic
    fun buildMoshi(vararg adapters: Any): Moshi = newMoshiBuilder(adapters).build()

    @JvmStatic
    fun getMoshi(vararg adapters: Any): Moshi = buildMoshi(*adapters)

    /**
     * A Moshi with an adapter for each given type ahead of the app's adapters.
     */
    @JvmStatic
    fun getMoshiBuilder(vararg typeAdapters: Pair<Type, JsonAdapter<*>>): Moshi {
        val builder = Moshi.Builder()
        typeAdapters.forEach { (type, adapter) -> builder.add(type, adapter) }
        return addAppAdapters(builder).build()
    }

    private fun newMoshiBuilder(adapters: Array<out Any>): Moshi.Builder {
        val builder = Moshi.Builder()
        adapters.forEach {
            if (it is JsonAdapter.Factory) builder.add(it) else builder.add(it)
        }
        return addAppAdapters(builder)
    }

    private fun addAppAdapters(builder: Moshi.Builder): Moshi.Builder = builder
        .add(EnumAdapterFactory())
        .add(SyncInfoAdapterFactory())
        .add(AnnotatedJodaAdapter())
        .add(ConnectTimestampAdapter())
        .add(GcsDateAdapter())
        .add(NullPrimitiveAdapter())
        .add(DateTime::class.java, JodaDateTimeAdapter())
        .add(ByteString::class.java, ByteStringAdapter())
        .add(KotlinJsonAdapterFactory())

    /**
     * Sends the reply on the scope; a failed send is logged, not thrown.
     */
    @JvmStatic
    @JvmOverloads
    fun launchAndRespond(responder: Responder, scope: CoroutineScope, status: ResponseStatus,
                         payload: ByteArray = ByteArray(0)): Job = scope.launchAndRespond(responder, status, payload)

    @JvmStatic
    @JvmOverloads
    fun respondAsync(responder: Responder, scope: CoroutineScope, status: ResponseStatus,
                     payload: ByteArray = ByteArray(0)): Job = scope.launchAndRespond(responder, status, payload)

    /**
     * The Java form of launchAndRespond with defaults: bit 2 of mask (value 4) means the payload
     * was left out and an empty one is sent.
     */
    @JvmStatic
    fun launchAndRespondDefaults(responder: Responder, scope: CoroutineScope, status: ResponseStatus,
                                 payload: ByteArray?, mask: Int): Job =
        scope.launchAndRespond(responder, status, if (mask and 4 != 0 || payload == null) ByteArray(0) else payload)

    /**
     * The movement day's offset of local time from GMT, 0 without data.
     */
    @JvmStatic
    fun getMovementDuration(payload: com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto?): Long =
        payload?.localOffsetInMillis ?: 0L

    /**
     * True when the payload holds at least one movement pair.
     */
    @JvmStatic
    fun newHolder(payload: com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto): Boolean =
        !payload.movementValues.isNullOrEmpty()

    /**
     * The pairing pre-requisite checker for a fragment: Bluetooth is asked for by the system,
     * location permission, settings and services with the app's prompts and the host's codes.
     */
    @JvmStatic
    internal fun getPrereqChecker(fragment: Fragment,
                                  host: com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingPermissionsFragment.PermissionsHost):
            app.discovery.prereq.PreReqChecker {
        val context = fragment.requireContext()
        val builder = app.discovery.prereq.Prompter.PromptBuilder().apply {
            bluetoothRequestCode = host.bluetoothRequestCode
            permissionRequestCode = host.locationPermissionRequestCode
            permissionMessage = context.getString(R.string.permission_needed)
            permissionPositive = context.getString(R.string.lbl_ok)
            deniedRequestCode = host.appSettingsRequestCode
            deniedMessage = context.getString(R.string.go_to_settings_to, context.getString(R.string.app_name))
            deniedPositive = context.getString(R.string.app_settings)
            deniedNegative = context.getString(R.string.cancel)
            locationRequestCode = host.locationServicesRequestCode
            locationMessage = context.getString(R.string.location_services_required)
            locationPositive = context.getString(R.string.settings_title)
            locationNegative = context.getString(R.string.cancel)
        }
        return app.discovery.prereq.PreReqChecker(app.discovery.prereq.Prompter.PromptBuilder.DefaultPrompter(builder))
    }

    @JvmStatic
    fun errorCodeName(exception: com.garmin.device.pairing.PairingException): String = exception.failureType.name

    /**
     * Pairing still has to configure the band's settings.
     */
    @JvmStatic
    fun needsConfiguredSettings(pairingData: com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData): Boolean =
        pairingData.configuredSettings == null

    /**
     * The unit id of the band paired for the kid, -1 when there is none.
     */
    @JvmStatic
    fun getUnitId(kidId: com.google.common.primitives.UnsignedInteger): Long =
        app.device.dao.LegacyDeviceDataDao.getDeviceByKidId(kidId)?.unitId ?: -1L
}

fun Responder.respond(scope: CoroutineScope, status: ResponseStatus, payload: ByteArray = ByteArray(0)): Job =
    CommonUtilsPending.launchAndRespond(this, scope, status, payload)

fun Responder.launchAndRespondDefaults(scope: CoroutineScope, status: ResponseStatus, payload: ByteArray = ByteArray(0)): Job =
    CommonUtilsPending.launchAndRespond(this, scope, status, payload)

fun moshi(): Moshi = CommonUtilsPending.buildMoshi()
