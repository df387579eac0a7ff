/*
 * Supplies the device layer with everything it needs for one device kind: listeners, session
 * handlers, an auth delegate, the app name, a version code and capability flags. Each getter
 * builds new objects on every call. The only state kept is the message callback from the
 * constructor, which every VivofitJrMessageHandler made here receives. Arguments are checked
 * through Kotlin Intrinsics, which throw on null before any work is done.
 */
package app.firmware.message;

import android.content.Context;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.sync.ConnectivityCapability;
import com.garmin.android.gfdi.DefaultAuthDelegate;

import app.rensalia.device.DeviceCapabilityProvider;
import app.rensalia.device.DeviceInfo;
import app.rensalia.device.SessionHandler;
import app.rensalia.auth.KeyStore2;
import g.e.g.settings.SetDeviceSettingsManager;
import g.e.g.status.SmartListener;
import app.sync.wifi.WifiMessageHandler;
import sync.device.DeviceSyncManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class VivofitJrDeviceSupport implements DeviceCapabilityProvider {

  /**
   * Passed unchanged to each message handler that getHandlers builds, and it is not null after
   * construction.
   */
  public final VivofitJrMessageHandler.MessageCallback callback;

  public VivofitJrDeviceSupport(VivofitJrMessageHandler.MessageCallback mVivofitJrCallback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mVivofitJrCallback, "mVivofitJrCallback");
    this.callback = mVivofitJrCallback;
  }

  @Override public List<SmartListener> getServices(DeviceInfo deviceInfo) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
    // Returns a fixed two-element list built fresh on each call: a Wi-Fi message handler followed
    // by an OAuth credentials request handler.
    SmartListener listener = new WifiMessageHandler();
    SmartListener listener2 = new OAuthCredentialsRequestHandler();
    SmartListener listeners[] = new SmartListener[]{listener,listener2};
    return kotlin.collections.CollectionsKt.listOf(listeners);
  }

  @Override
  public List<SessionHandler> getHandlers(DeviceInfo deviceInfo) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");

    // Handlers are added in a fixed order: the device message handler first, then the sync
    // manager's handlers for this device, then a settings manager last.
    List<SessionHandler> handlers = new ArrayList<>();
    handlers.add(new VivofitJrMessageHandler(deviceInfo, this.callback));
    Collection<SessionHandler> syncHandlers = DeviceSyncManager.createSessionHandlers(deviceInfo);
    // This throws if createSessionHandlers returns null, before addAll is reached.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(syncHandlers, "DeviceSyncManager.createSessionHandlers(deviceInfo)");
    handlers.addAll(syncHandlers);
    handlers.add(new SetDeviceSettingsManager());
    return handlers;
  }

  @Override
  public KeyStore2 getConnectionState(String connectionId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionId, "connectionId");
    // A new DefaultAuthDelegate bound to the application context and the given connection id is
    // returned through the KeyStore2 type.
    Context appContext = VivokidApp.Companion.getAppContext();
    return new DefaultAuthDelegate(appContext, connectionId);
  }

  @Override
  public String getVersionName() {
    // The name is read from a string resource on the application context, and a null result throws
    // at the check below.
    String appName = VivokidApp.Companion.getAppContext().getString(R.string.configured_app_name);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "VivokidApp.appContext.ge\u2026ring.configured_app_name)");
    return appName;
  }

  @Override
  public int getVersionCode() {
    return 208;
  }

  @Override
  public Set<Integer> getSupportedFlags(DeviceInfo deviceInfo) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
    // Three capabilities, JrFitLink, Sync and DeviceInitiatesSync, are turned into their flag
    // indices and returned as a set. Duplicate indices collapse, so the set can hold fewer than
    // three entries.
    Iterable capabilities = kotlin.collections.CollectionsKt.listOf(new ConnectivityCapability[]{ConnectivityCapability.JrFitLink, ConnectivityCapability.Sync, ConnectivityCapability.DeviceInitiatesSync});
    // The capacity comes from the list's size, which is 3 here, and 10 would be used only for a
    // non-collection iterable.
    Collection flags = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(capabilities, 10));
    Iterator iterator = capabilities.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      ConnectivityCapability it = (ConnectivityCapability)element;
      Integer flag = it.getFlagIndex();
      flags.add(flag);
    }
    return kotlin.collections.CollectionsKt.toSet(flags);
  }
}
