/*
 * Implements SharingListener without declaring any members of its own.
 */
package pairing.stub;

import device.sharing.dto.SharingListener;

public final class EmptyPairingListener implements SharingListener {}
