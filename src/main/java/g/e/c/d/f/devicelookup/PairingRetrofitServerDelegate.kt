/*
 * Talks to the pairing server over Retrofit for the pairing handshake. It looks up device details,
 * checks software updates and registration, registers a device, optionally marks it as the primary
 * activity tracker and sets it active, and reports its Bluetooth connection info. Requests get
 * their API from serviceFactory through getPairingApi, run asynchronously and return a Cancellable
 * that cancels the underlying call. Most callbacks check isCanceled first and stay silent after a
 * cancel. Non-2xx answers are reported as the shared networkError. The devices field caches the
 * device catalogue so that lookups can be answered from memory once it is filled.
 */
package g.e.c.d.f.devicelookup

import android.annotation.SuppressLint
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.util.CommonUtils
import app.device.ErrorCode
import app.device.PairedDevice
import com.garmin.device.pairing.PairingException
import app.device.ble.DeviceDetails
import app.device.ble.DeviceDto
import app.device.ble.DeviceRegistration
import device.broadcast.Cancellable
import device.broadcast.RegistrationResult
import app.pairing.handshake.DeviceGateway
import app.pairing.handshake.DeviceGateway.DeviceSnapshot
import app.pairing.handshake.DeviceGateway.ResultListener
import app.pairing.handshake.PairingInitializer
import com.garmin.device.pairing.impl.retrofit.network.PairingGcApi
import com.garmin.device.pairing.impl.retrofit.network.PairingStaticApi
import pairing.operation.OperationCallback
import pairing.stub.EmptyPairingListener
import device.sharing.retriever.DeviceRetriever
import device.sharing.retriever.GcDeviceRetriever as GCDeviceRetriever
import device.sharing.retriever.GcDeviceRetriever.RegisteredDevicesResponseCallback
import device.sharing.dto.ConnectionInfoDto
import device.sharing.dto.ConnectionType
import device.sharing.dto.GarminBondingInfo
import app.endpoints.ServerEnvironment
import app.endpoints.ServiceHost as StaticEnvironment
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Open so that getPairingApi can be replaced. A null serviceFactory is accepted, but any request
 * that reaches getPairingApi or fetchBondingBlacklist then throws IllegalArgumentException.
 */
open class PairingRetrofitServerDelegate(val serviceFactory: NetworkServiceFactory?) : DeviceGateway {
  /**
   * Cached device catalogue. While it is null, fetchDeviceInfo downloads the full list and
   * findMatchingDevice returns null.
   */
  var devices: List<DeviceDto>? = null
  val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger("PAIR#RetroServerDelegate")

  /**
   * Resolves a two-letter lower-case country code, then either answers from the cached catalogue
   * or downloads all devices and lets DeviceDtoCallback finish the lookup. modelIdentifier is not
   * read here.
   */
  override fun fetchDeviceInfo(modelIdentifier: Long?, productNumber: String, applicationKey: String?, callback: ResultListener<DeviceDetails?>): Cancellable? {
    val context = PairingInitializer.getDataCallback().context
    var networkCountryIso: String?
    val telephonyManager: TelephonyManager = context.getSystemService("phone") as TelephonyManager
    val simCountryIso: String? = telephonyManager.simCountryIso
    if (simCountryIso != null && simCountryIso.length == 2) {
      networkCountryIso = simCountryIso.lowercase(Locale.US)
    } else if (telephonyManager.phoneType != 2) { // 2 = TelephonyManager.PHONE_TYPE_CDMA
      networkCountryIso = telephonyManager.networkCountryIso
      // A network code that is not exactly two characters is dropped, so the locale fallback is
      // used.
      if (networkCountryIso != null && networkCountryIso.length == 2) {
        networkCountryIso = networkCountryIso.lowercase(Locale.US)
      } else {
        networkCountryIso = null
      }
    } else {
      networkCountryIso = null
    }
    val countryCode: String = if (networkCountryIso != null) networkCountryIso else {
      val country: String = CommonUtils.getLocale(context).country
      // An empty locale country falls back to "us", so countryCode is never empty.
      if (!country.isEmpty()) {
        country.lowercase(Locale.US)
      } else {
        "us"
      }
    }
    // With a cached list, the callback runs on the calling thread before this method returns null.
    // It receives null when no device matches.
    if (devices != null) {
      callback.onSuccess(findMatchingDevice(productNumber, applicationKey, countryCode))
      return null
    }

    // A null snapshot is passed because the catalogue request does not depend on any device.
    val allDevicesCall = getPairingApi(null).getAllGarminDevices()
    allDevicesCall.enqueue(DeviceDtoCallback(this, callback, productNumber, applicationKey, countryCode, allDevicesCall))
    return CancellableCall(allDevicesCall)
  }

  /**
   * Posts the device XML to the update check and delivers the raw response text. Without XML it
   * reports success with null at once and returns null.
   */
  fun checkSoftwareUpdate(deviceData: DeviceSnapshot, callback: ResultListener<String?>?): Cancellable? {
    val deviceXml: ByteArray? = deviceData.garminDeviceXMLBytes
    if (deviceXml != null) {
      val macAddress: String? = deviceData.macAddress
      var supportPartialUpdate = false
      if (macAddress != null) {
        try {
          val deviceProfile = PairingInitializer.getAdapter().getDeviceProfile(macAddress)
          // Partial updates are requested only when the adapter's profile for this MAC lists
          // configuration flag 20. Any error while reading the profile leaves the flag false.
          if (deviceProfile != null && deviceProfile.configurationFlags.contains(20)) {
            supportPartialUpdate = true
          }
        } catch (th: Throwable) {
        }
      }
      // The XML is sent as a UTF-8 body, and the partial-update flag is sent as the string "true"
      // or "false".
      val requestBody: RequestBody = RequestBody.create("application/xml; charset=utf-8".toMediaTypeOrNull(), deviceXml)
      val softwareUpdateCall: Call<ResponseBody> = getPairingApi(deviceData).softwareUpdateCheck(requestBody, supportPartialUpdate.toString())
      softwareUpdateCall.enqueue(object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
          // A cancelled call reports nothing, so the cancellation does not reach the listener as a
          // failure.
          if (softwareUpdateCall.isCanceled) return
          callback?.onFailure(t)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
          if (softwareUpdateCall.isCanceled) return
          if (response.isSuccessful) {
            // A successful response with no body yields onSuccess(null).
            callback?.onSuccess(response.body()?.string())
          } else {
            callback?.onFailure(networkError)
          }
        }
      })
      return object : Cancellable {
        override fun cancel() {
          softwareUpdateCall.cancel()
        }
      }
    }
    callback?.onSuccess(null)
    return null
  }

  /**
   * Runs two requests in parallel, the registration status check and the registered-devices list,
   * and both fill one shared DeviceRegistration. Whichever side finishes second delivers
   * onSuccess. A failure on the status side cancels the other call and reports the error.
   */
  fun checkRegistration(deviceData: DeviceSnapshot, callback: ResultListener<DeviceRegistration>): Cancellable {
    val deviceRegistration = DeviceRegistration()
    // Completes once both the status check and the registered devices list have answered
    val requests = AtomicInteger(2)
    var registeredDevicesCall: Call<ResponseBody>? = null
    val registrationStatusCall: Call<JsonObject> = getPairingApi(deviceData).registrationStatusCheck(deviceData.deviceUnitID)
    registrationStatusCall.enqueue(object : Callback<JsonObject> {
      override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
        val count: Int = requests.decrementAndGet()
        if (registrationStatusCall.isCanceled) return
        try {
          // The Gson object is turned back into text and reparsed with org.json. Missing keys read
          // as false or 0 through the opt getters.
          val body: String? = response?.body()?.toString()
          if (!TextUtils.isEmpty(body)) {
            val json = JSONObject(body)
            deviceRegistration.previousAssociationWithOther = json.optBoolean("previousAssociationWithOther")
            deviceRegistration.thisDeviceAATOnOtherAccount = json.optBoolean("thisDeviceAATOnOtherAccount")
            deviceRegistration.deviceID = json.optLong("deviceId")
            deviceRegistration.aatOnThisAccount = json.optBoolean("aatOnThisAccount")
          }
          // The count reaches 0 here only if the devices list has already loaded; otherwise that
          // side delivers the result. For example, if the devices list loads first the counter
          // goes 2 to 1, then the status answer takes it from 1 to 0 and this branch fires.
          if (count <= 0) {
            callback.onSuccess(deviceRegistration)
          }
        } catch (e: Throwable) {
          logger.error("checkRegistration failed", e)
          // registeredDevicesCall is read when the callback runs. It stays null until it is
          // assigned below.
          registeredDevicesCall?.cancel()
          callback.onFailure(e)
        }
      }

      override fun onFailure(call: Call<JsonObject>, e: Throwable) {
        if (registrationStatusCall.isCanceled) return
        registeredDevicesCall?.cancel()
        logger.error("checkRegistration failed", e)
        callback.onFailure(e)
      }
    })
    // createDeviceRetriever uses the delegate held by PairingInitializer, not necessarily this
    // instance. It throws IllegalArgumentException if that delegate or its factory is missing.
    val deviceRetriever = createDeviceRetriever() as GCDeviceRetriever
    val devicesCallback = object : GCDeviceRetriever.RegisteredDevicesCallback {
      override fun onDevicesLoaded(devices: JSONArray) {
        // loadFromJson merges the devices array into the same DeviceRegistration that the status
        // side fills.
        DeviceRegistration.loadFromJson(devices, deviceRegistration, object : OperationCallback {
          override fun onSuccess() {
            if (requests.decrementAndGet() <= 0) {
              callback.onSuccess(deviceRegistration)
            }
          }

          override fun onFailure(e: Exception) {
            callback.onFailure(e)
          }
        })
      }

      override fun onError(t: Throwable) {
        registrationStatusCall.cancel()
        callback.onFailure(t)
      }
    }
    val devicesCall: Call<ResponseBody> = deviceRetriever.deviceService.getRegisteredDevices()
    devicesCall.enqueue(RegisteredDevicesResponseCallback(deviceRetriever, devicesCallback))
    // Stored after enqueue so that the status callbacks and cancel() can reach it.
    registeredDevicesCall = devicesCall
    return object : Cancellable {
      override fun cancel() {
        registrationStatusCall.cancel()
        registeredDevicesCall?.cancel()
      }
    }
  }

  /**
   * A null environment passes a null host to getRetrofit. A missing factory, Retrofit or API all
   * end in IllegalArgumentException, never a null return.
   */
  open fun getPairingApi(deviceData: DeviceSnapshot?): PairingGcApi {
    // A new API proxy is built on every call, so each request uses the factory's current
    // environment. The snapshot argument is not read in this implementation.
    val factory = this.serviceFactory
    if (factory != null) {
      val environment: ServerEnvironment? = factory.getEnvironment()
      val retrofit: Retrofit? = factory.getRetrofit(environment?.connectHost)
      if (retrofit != null) {
        val pairingApi: PairingGcApi? = retrofit.create(PairingGcApi::class.java)
        if (pairingApi != null) {
          return pairingApi
        }
      }
    }
    throw IllegalArgumentException(
        "networkServiceFactory is null and getGcService isn't overridden")
  }

  /**
   * Downloads the bonding blacklist from the static host. The china host is used only for the
   * CHINA environment; every other case, including a null factory or environment, uses the default
   * host.
   */
  @SuppressLint("CheckResult")
  fun fetchBondingBlacklist(callback: ResultListener<String>) {
    val environment: ServerEnvironment? = this.serviceFactory?.getEnvironment()
    val connectHost: String = when (environment) {
      ServerEnvironment.CHINA -> StaticEnvironment.GARMIN.chinaHost
      else -> StaticEnvironment.GARMIN.host
    }
    val factory = this.serviceFactory
    if (factory != null) {
      val retrofit: Retrofit? = factory.getRetrofit(connectHost)
      if (retrofit != null) {
        val staticApi: PairingStaticApi? = retrofit.create(PairingStaticApi::class.java)
        if (staticApi != null) {
          staticApi.getBondingBlacklist().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
              callback.onFailure(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
              // use closes the body after reading. A non-2xx status is reported as the shared
              // network error.
              if (!response.isSuccessful) {
                callback.onFailure(networkError)
                return
              }
              // A successful response with no body calls neither onSuccess nor onFailure.
              response.body()?.use { callback.onSuccess(it.string()) }
            }
          })
          return
        }
      }
    }
    // Reached when the factory, its Retrofit for this host or the API proxy is null, and no
    // request is sent.
    throw IllegalArgumentException("networkServiceFactory is null and getGcService isn't overridden")
  }

  /**
   * Returns the first cached device, in list order, that passes every filter, or null. Country
   * lists are matched by substring, so countryCode "us" is excluded by an excludeCountries text of
   * "us,ca".
   */
  fun findMatchingDevice(productNumber: String, applicationKey: String?, countryCode: String): DeviceDto? {
    val deviceList: List<DeviceDto>? = this.devices
    if (deviceList != null) {
      for (device in deviceList) {
        if (!TextUtils.isEmpty(device.excludeCountries) && device.excludeCountries.contains(countryCode)) {
          continue
        }
        if (!TextUtils.isEmpty(device.includeCountries) && !device.includeCountries.contains(countryCode)) {
          continue
        }
        val partNumber: String? = device.partNumber
        // productNumber must equal the four characters at indices 5 to 8 of the part number,
        // ignoring case. For example, part number "ABCDE1234XY" matches product number "1234";
        // part numbers shorter than 9 characters never match.
        if (partNumber == null || partNumber.length < 9 || !productNumber.equals(partNumber.substring(5, 9), ignoreCase = true)) {
          continue
        }
        // A null or empty application key skips this filter. Otherwise the two keys must match,
        // ignoring case.
        if (!TextUtils.isEmpty(applicationKey) && !applicationKey!!.equals(device.applicationKey, ignoreCase = true)) {
          continue
        }
        return device
      }
    }
    return null
  }

  /**
   * Registers the device by posting its XML with a UserLocale header and, for PairedDevice
   * snapshots, possibly an Override header. A successful answer that is not a new registration
   * also triggers reInitializeDevice. Devices that register as activity trackers go through
   * setActivityTracker before onComplete fires.
   */
  override fun startHandshake(deviceData: DeviceSnapshot, onComplete: ResultListener<RegistrationResult>): Cancellable {
    var override = false
    var activityTracker = false
    if (deviceData is PairedDevice) {
      val deviceDto: DeviceDetails? = deviceData.deviceDto
      // A PairedDevice without details sends the Override header, and one with details follows
      // isWellnessDevice2. Other snapshot types never send it.
      override = deviceDto?.isWellnessDevice2 ?: true
      activityTracker = deviceData.shouldRegisterAsActiveActivityTracker()
    }
    // Thrown synchronously, before any callback runs or any request is sent.
    val deviceXml: ByteArray = deviceData.garminDeviceXMLBytes
        ?: throw IllegalArgumentException("Device XML must be supplied to register")
    val locale: Locale = CommonUtils.getLocale(PairingInitializer.getDataCallback().context)
    var language: String = locale.language
    val country: String = locale.country
    // Language codes are remapped before sending: "nb" becomes "no" and "iw" becomes "he". "zh"
    // becomes "zh_TW" only with country TW; other Chinese locales stay "zh".
    if (language == "nb") {
      language = "no"
    } else if (language == "zh") {
      if (country == "TW") {
        language = "zh_TW"
      }
    } else if (language == "iw") language = "he"
    val requestBody: RequestBody = RequestBody.create("application/xml; charset=utf-8".toMediaTypeOrNull(), deviceXml)
    val headers = HashMap<String, String>()
    headers.put("UserLocale", language)
    if (override) {
      headers.put("Override", "1")
    }
    val deviceInfo = deviceData.deviceInfo
    // The data callback hears about the registration before the request is sent. It receives -1
    // when the snapshot has no device info.
    PairingInitializer.getDataCallback().onDeviceRegistering(deviceInfo?.productNumber ?: -1)
    val registerDeviceCall: Call<ResponseBody> = getPairingApi(deviceData).registerDevice(requestBody, headers)
    registerDeviceCall.enqueue(object : Callback<ResponseBody> {
      override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
        if (registerDeviceCall.isCanceled) return
        // HTTP errors go through handleRegisterError and surface as networkError. Any other
        // throwable is passed on unchanged.
        val httpException = e as? HttpException
        if (httpException != null) {
          handleRegisterError(httpException.response()?.errorBody(), httpException.response()?.code(), onComplete)
        } else {
          logger.error("registerDevice non-server error", e)
          onComplete.onFailure(e)
        }
      }

      override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
        if (registerDeviceCall.isCanceled) return
        if (response != null && response.isSuccessful) {
          var newRegistration = false
          try {
            // An empty or unparseable body throws JSONException, which leaves newRegistration
            // false and skips reInitializeDevice. The error is only logged, and the registration
            // still counts as succeeded.
            val body: String = response.body()?.string() ?: ""
            newRegistration = JSONObject(body).optBoolean("newRegistration", false)
            if (!newRegistration) {
              // Runs on its own with no callback, and its outcome does not affect onComplete.
              reInitializeDevice(deviceData, headers)
            }
          } catch (e: JSONException) {
            logger.error("Error parsing device registration succeeded JSON response.", e)
          }
          // The first flag is false here. setActivityTracker reports it as true once both the
          // tracker and status updates succeed.
          val registrationResult = RegistrationResult(false, newRegistration)
          logger.info("Register device response: " + response.code() + ' ' + response.body()?.string())
          if (activityTracker) {
            setActivityTracker(deviceData, onComplete, registrationResult)
          } else {
            onComplete.onSuccess(registrationResult)
          }
        } else {
          handleRegisterError(response?.errorBody(), response?.code(), onComplete)
        }
      }
    })
    return object : Cancellable {
      override fun cancel() {
        registerDeviceCall.cancel()
      }
    }
  }

  /**
   * Every register error, whatever its code, reaches the listener as networkError. The code and
   * body are only logged.
   */
  fun handleRegisterError(errorBody: ResponseBody?, errorCode: Int?, callback: ResultListener<RegistrationResult>) {
    logger.warn("registerDevice error code: " + errorCode + " message: " + errorBody?.string())
    callback.onFailure(networkError)
  }

  /**
   * Asks the server to re-initialize the unit with the given headers. The optional Retrofit
   * callback receives the raw outcome, including non-2xx responses. There is no cancel check, so a
   * cancel reaches that callback's onFailure.
   */
  fun reInitializeDevice(deviceData: DeviceSnapshot, headers: Map<String, String> = emptyMap(), callback: Callback<Void>? = null): Cancellable {
    val reInitializeCall: Call<Void> = getPairingApi(deviceData).reInitializeDevice(
        deviceData.deviceUnitID, headers)
    reInitializeCall.enqueue(object : Callback<Void> {
      override fun onFailure(call: Call<Void>, t: Throwable) {
        logger.error("ReInitialize device failed", t)
        callback?.onFailure(call, t)
      }

      override fun onResponse(call: Call<Void>, response: Response<Void>) {
        logger.debug("ReInitialize device succeeded")
        callback?.onResponse(call, response)
      }
    })
    return object : Cancellable {
      override fun cancel() {
        reInitializeCall.cancel()
      }
    }
  }

  /**
   * Chains two requests: first it marks the unit as the primary activity tracker, then it sets its
   * status to active. Only when both succeed does onComplete get a RegistrationResult with the
   * first flag true. That result keeps the new-registration flag from onSuccess, or false when
   * onSuccess is null.
   */
  fun setActivityTracker(deviceData: DeviceSnapshot, onComplete: ResultListener<RegistrationResult>, onSuccess: RegistrationResult?): Cancellable {
    val primaryTrackerCall: Call<Void> = getPairingApi(deviceData).updatePrimaryActivityTracker(
        deviceData.deviceUnitID, "true")
    primaryTrackerCall.enqueue(object : Callback<Void> {
      override fun onFailure(call: Call<Void>, e: Throwable) {
        if (primaryTrackerCall.isCanceled) return
        logger.error("setGCActiveActivityTracker PAT failed", e)
        onComplete.onFailure(e)
      }

      override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (primaryTrackerCall.isCanceled) return
        if (!response.isSuccessful) {
          onComplete.onFailure(networkError)
          return
        }
        val statusObject = JsonObject()
        statusObject.addProperty("deviceStatus", DeviceStatus.ACTIVE.statusValue)
        getPairingApi(deviceData).updateDeviceStatus(deviceData.deviceUnitID, statusObject).enqueue(object : Callback<Void?> {
          override fun onFailure(call: Call<Void?>, e: Throwable) {
            // The returned Cancellable covers only the first call, so the status request's
            // callbacks also check that call's cancel flag.
            if (primaryTrackerCall.isCanceled) return
            logger.error("setGCActiveActivityTracker status failed", e)
            onComplete.onFailure(e)
          }

          override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (primaryTrackerCall.isCanceled) return
            if (!response.isSuccessful) {
              onComplete.onFailure(networkError)
              return
            }
            onComplete.onSuccess(RegistrationResult(true, onSuccess?.isNewRegistration ?: false))
          }
        })
      }
    })
    return object : Cancellable {
      override fun cancel() {
        primaryTrackerCall.cancel()
      }
    }
  }

  /**
   * Reports the device's Bluetooth connection info. Without a MAC address it succeeds with null at
   * once and returns null. Any failure, network or HTTP, is reported as networkError, and success
   * always carries null.
   */
  override fun startHandshakeWithParams(deviceData: DeviceSnapshot, deviceCapabilities: String, isBle: Boolean, bondingVersion: String?, gcuid: String?, updateLibVersion: String?, onComplete: ResultListener<JSONObject?>): Cancellable? {
    val btAddress: String? = deviceData.macAddress
    if (btAddress == null) {
      onComplete.onSuccess(null)
      return null
    }
    var garminBondingInfo: GarminBondingInfo? = null
    // Bonding info is sent only when the bonding version, gcuid and update library version are all
    // non-null; otherwise it goes as null.
    if (bondingVersion != null && gcuid != null && updateLibVersion != null) {
      garminBondingInfo = GarminBondingInfo(bondingVersion, gcuid, updateLibVersion)
    }
    val connInfo = ConnectionInfoDto(btAddress, deviceCapabilities, garminBondingInfo)
    // The enum name, LOW_ENERGY or CLASSIC, is sent as the connection type.
    val connectionType: ConnectionType = if (isBle) ConnectionType.LOW_ENERGY else ConnectionType.CLASSIC
    val connectionInfoCall: Call<Void?> = getPairingApi(deviceData).updateBtConnectionInfo(
        deviceData.deviceUnitID, connectionType.name, connInfo)
    connectionInfoCall.enqueue(object : Callback<Void?> {
      override fun onFailure(call: Call<Void?>, e: Throwable) {
        if (connectionInfoCall.isCanceled) return
        logger.error("Failed updateDeviceConnectionInfo", e)
        onComplete.onFailure(networkError)
      }

      override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        if (connectionInfoCall.isCanceled) return
        if (!response.isSuccessful) {
          onComplete.onFailure(networkError)
          return
        }
        onComplete.onSuccess(null)
      }
    })
    return object : Cancellable {
      override fun cancel() {
        connectionInfoCall.cancel()
      }
    }
  }

  /**
   * statusValue is the text sent in the deviceStatus field. Only ACTIVE is used in this class.
   */
  enum class DeviceStatus(var statusValue: String) {
    ACTIVE("active"),
    ACTIVE_OFF("active_activity_tracking_off"),
    RETIRED("retired");
  }

  /**
   * Gives the device retriever the server environment and the Retrofit instances of this
   * delegate's factory.
   */
  class NetworkServiceFactoryAdapter(private val factory: NetworkServiceFactory) : GCDeviceRetriever.NetworkServiceFactory {
    override fun getEnvironment(): ServerEnvironment? {
      return factory.getEnvironment()
    }

    fun getRetrofit(baseUrl: String?): Retrofit? = factory.getRetrofit(baseUrl)
  }

  // Supplies the server environment and the Retrofit instances used for the requests
  interface NetworkServiceFactory {
    /**
     * A null environment makes getPairingApi ask getRetrofit for a null host, while
     * fetchBondingBlacklist falls back to the default static host.
     */
    fun getEnvironment(): ServerEnvironment?

    fun getRetrofit(baseUrl: String?): Retrofit?
  }

  companion object {
    /**
     * One shared instance stands for every failure mapped to ErrorCode.NETWORK, so listeners
     * cannot tell those failures apart by identity.
     */
    val networkError: PairingException = PairingException(null, ErrorCode.NETWORK, null)

    /**
     * Builds a retriever from the delegate that PairingInitializer holds. Its factory is used
     * directly when it already implements the retriever's factory interface and is wrapped
     * otherwise. Each call makes a new retriever with an EmptyPairingListener.
     */
    fun createDeviceRetriever(): DeviceRetriever {
      val serverDelegate = PairingInitializer.getServerDelegate() as? PairingRetrofitServerDelegate
      if (serverDelegate == null) {
        throw IllegalArgumentException(
            "Pairing library is not initialized or not using PairingRetrofitServerDelegate")
      }
      val networkServiceFactory: NetworkServiceFactory? = serverDelegate.serviceFactory
      if (networkServiceFactory == null) {
        throw IllegalArgumentException(
            "PairingRetrofitServerDelegate does not have networkServiceFactory")
      }
      val retrieverServiceFactory: GCDeviceRetriever.NetworkServiceFactory =
          if (networkServiceFactory is GCDeviceRetriever.NetworkServiceFactory) {
            networkServiceFactory
          } else {
            NetworkServiceFactoryAdapter(networkServiceFactory)
          }
      return GCDeviceRetriever(retrieverServiceFactory, EmptyPairingListener())
    }
  }
}
