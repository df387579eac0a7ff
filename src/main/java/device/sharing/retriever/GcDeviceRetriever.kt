package device.sharing.retriever

import com.garmin.device.sharing.management.network.SharedGcDeviceApi
import device.sharing.dto.DtoParser
import app.sync.PairingInitialization.ServerConfig
import app.network.retrofit.RetrofitProvider
import g.e.c.d.f.devicelookup.PairingRetrofitServerDelegate.NetworkServiceFactoryAdapter

open class GcDeviceRetriever(
    val networkServiceFactory: GcDeviceRetriever.NetworkServiceFactory,
    parser: DtoParser
) : DeviceRetriever {

    /**
     * Built on first use. Any factory other than NetworkServiceFactoryAdapter, or a provider other
     * than RetrofitProvider, throws ClassCastException on that first access.
     */
    private val deviceService: SharedGcDeviceApi by lazy {
        val factoryAdapter = networkServiceFactory as NetworkServiceFactoryAdapter
        val serverConfig: ServerConfig? = factoryAdapter.serverConfig()
        // Without a base URL in the first configuration, the adapter is asked once more
        val baseUrl = serverConfig?.baseUrl ?: factoryAdapter.serverConfig()?.baseUrl
        (factoryAdapter.retrofitProvider as RetrofitProvider).forBaseUrl(baseUrl)
            .create(SharedGcDeviceApi::class.java)
    }

    interface NetworkServiceFactory

    interface ParserFactory

    fun isDisabled(): Boolean {
        return false
    }

    companion object {
        private val LOG: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger("DM#GCRetriever")
    }
}
