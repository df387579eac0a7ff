/*
 * Timer task that ends a handshake whose passkey prompt went unanswered: on the Timer's thread it
 * dismisses the prompt and fails the operation with PASSKEY_TIMEOUT. onPasskeyResponse cancels the
 * timer first when an answer arrives.
 */
package pairing.operation2;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;

import java.util.TimerTask;

public class PasskeyTimeoutTask extends TimerTask {
    public final HandshakeOperation handshake;

    public PasskeyTimeoutTask(HandshakeOperation handshake) {
        super();
        this.handshake = handshake;
    }

    @Override
    public void run() {
        handshake.viewModel.dismissPasskeyPrompt();
        handshake.logger.error(".handlePairingPasskeyRequired() > onTimerExpired(): User let pin prompt timer expire.");
        handshake.fail(new PairingException(handshake, ErrorCode.PASSKEY_TIMEOUT, "Garmin Auth timeout"));
    }
}
