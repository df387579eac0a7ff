/*
 * Discovers which multi-link services the device supports by reading the multi-link info
 * characteristic. Each read is interpreted by its first byte: page 0 carries a service bitmap,
 * page 1 a data page. Until the bitmap is known, readInfoPage writes a one-byte page selector and
 * reads again, failing after five fruitless reads in a row. discoverServices restarts that loop
 * after a BleCommunicationException, up to five failures. The counters, the flag and the cached
 * results are shared by all these recursive calls.
 */
package app.multilink.channel;

import com.garmin.device.ble.BleCommunicationException;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import ble.connection2.GattDevice;


import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InfoPageReader {
    /**
     * Failures seen by discoverServices; the fifth one is rethrown instead of retried.
     */
    public final AtomicInteger readAttempts = new AtomicInteger();
    /**
     * Consecutive reads that stored nothing new; reset to 0 whenever a page is stored, and
     * readInfoPage fails once it reaches 5.
     */
    public final AtomicInteger writeAttempts = new AtomicInteger();
    /**
     * When true, discoverServices rethrows the next failure instead of retrying.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final GattDevice gatt;
    /**
     * Copy of page 1, set at most once because it is only stored while null.
     */
    public byte[] infoPage;
    /**
     * Services decoded from page 0; once set it is kept, and each later readInfoPage returns it.
     */
    public Set<ServiceType> supportedServices;

    /**
     * Read, decode, then either finish or write a selector and recurse. Recursion ends when the
     * bitmap is known or writeAttempts reaches 5.
     */
    public final ListenableFuture<ServiceList> readInfoPage() {
        return Futures.transformAsync(this.gatt.readCharacteristic(MultiLinkUtils.MULTILINK_SERVICE_UUID, MultiLinkUtils.MULTILINK_INFO_UUID), (AsyncFunction<byte[], ServiceList>) bytes -> {
            if (bytes != null && bytes.length != 0) {
                if (bytes[0] == 0) {
                    if (this.supportedServices == null && bytes.length > 1) {
                        // From byte 1 on, one bit per service type id
                        EnumSet<ServiceType> services = EnumSet.noneOf(ServiceType.class);
                        for (ServiceType serviceType : ServiceType.values()) {
                            int typeId = serviceType.typeId;
                            // Service typeId n sits in byte n/8 + 1 at bit n % 8: HEALTH_SDK (3)
                            // is byte 1 with mask 0x08, and KEEP_ALIVE (22) is byte 3 with mask
                            // 0x40.
                            int index = typeId / 8 + 1;
                            // values() runs in ascending typeId order, so once one index is past
                            // the end every later one is too, and the loop can stop.
                            if (index >= bytes.length) {
                                break;
                            }
                            byte value = bytes[index];
                            int mask = 1 << typeId % 8;
                            if ((value & mask) == mask) {
                                services.add(serviceType);
                            }
                        }
                        this.supportedServices = services;
                        this.writeAttempts.set(0);
                    } else {
                        // A page 0 that was already decoded, or one with no bitmap bytes, counts
                        // as a fruitless read.
                        this.writeAttempts.incrementAndGet();
                    }
                } else if (bytes[0] == 1) {
                    if (this.infoPage == null && bytes.length > 1) {
                        // The copy is one byte longer than the read: payload bytes 1 onward land
                        // at index 2 onward, leaving indices 0 and 1 zero. A 5-byte read gives a
                        // 6-byte page with the payload at 2..5.
                        byte[] page = new byte[bytes.length + 1];
                        System.arraycopy(bytes, 1, page, 2, bytes.length - 1);
                        this.infoPage = page;
                        this.writeAttempts.set(0);
                    } else {
                        this.writeAttempts.incrementAndGet();
                    }
                }
            } else {
                // An empty or null read also counts as fruitless; a first byte other than 0 or 1
                // changes no counter.
                this.writeAttempts.incrementAndGet();
            }
            Set<ServiceType> services = this.supportedServices;
            if (services != null) {
                return Futures.immediateFuture(new ServiceList(services));
            }
            ListenableFuture future;
            // Five fruitless reads in a row end the loop with a BleCommunicationException, which
            // discoverServices may catch and retry.
            if (this.writeAttempts.get() >= 5) {
                future = Futures.immediateFailedFuture(new BleCommunicationException("Device failed to change multi-link info page"));
            } else {
                int page = this.supportedServices == null ? 0 : 1;
                // The selector is written without response, and the page is then read again
                // through a fresh readInfoPage.
                future = Futures.transformAsync(this.gatt.writeCharacteristicNoResponse(MultiLinkUtils.MULTILINK_SERVICE_UUID, MultiLinkUtils.MULTILINK_INFO_UUID, new byte[]{(byte) page}),
                        (AsyncFunction<Void, ServiceList>) v -> readInfoPage(), MoreExecutors.directExecutor());
            }
            return future;
        }, MoreExecutors.directExecutor());
    }

    public InfoPageReader(GattDevice gattDevice) {
        if (gattDevice != null) {
            this.gatt = gattDevice;
            return;
        }
        throw new IllegalArgumentException("bleGatt is null");
    }

    public ListenableFuture<ServiceList> discoverServices() {
        // Only BleCommunicationException is caught; other failures pass through. With cancelled
        // false, failures 1 to 4 restart discovery and the fifth is rethrown. writeAttempts is not
        // reset here, so a restart after five fruitless reads fails again at once unless its first
        // read stores a page.
        return Futures.catchingAsync(readInfoPage(), BleCommunicationException.class, (AsyncFunction<BleCommunicationException, ServiceList>) e -> {
            if (this.cancelled.get() || this.readAttempts.incrementAndGet() >= 5) {
                throw e;
            }
            return discoverServices();
        }, MoreExecutors.directExecutor());
    }
}
