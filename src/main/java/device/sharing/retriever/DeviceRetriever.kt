package device.sharing.retriever

/**
 * Loads the devices registered to the account from a device-sharing server.
 */
interface DeviceRetriever
