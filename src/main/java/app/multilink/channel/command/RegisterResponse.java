/*
 * Parsed registration reply with a status and the extras that status carries.
 */
package app.multilink.channel.command;

import java.util.UUID;

public final class RegisterResponse extends Command {
    public final int status;
    public final int pairingMode;
    public final UUID serviceUuid;
    public final int flags2;

    public RegisterResponse(long clientId, int manageFlags, int status, int pairingMode, UUID serviceUuid, int flags2) {
        super(CommandManager.TYPE_REGISTER_RESPONSE, clientId, manageFlags);

        this.status = status;
        this.pairingMode = pairingMode;
        this.serviceUuid = serviceUuid;
        this.flags2 = flags2;
    }

    @Override
    public String toString() {
        return "RegisterResponse: " +  statusName(status) + ", flags:" + flags2;
    }

    /**
     * Negative values from signed status bytes fall to the default text, like any value outside
     * 0-4.
     */
    public static String statusName(int status) {
        switch (status) {
            case 0: return "SUCCESS";
            case 1: return "INVALID_SERVICE_ID";
            case 2: return "PENDING_AUTH";
            case 3: return "ALREADY_IN_USE";
            case 4: return "REJECTED";
            default: return "Unknown Status: " + status;
        }
    }

    /**
     * Tests bit 0 of the optional trailing byte; false when it was absent, since flags2 then stays
     * 0.
     */
    public boolean isFlagSet() {
        return (flags2 & 1) != 0;
    }
}
