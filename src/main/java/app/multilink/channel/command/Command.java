/*
 * Base for parsed responses: type code, addressed client id, and flags used to match pending
 * requests.
 */
package app.multilink.channel.command;

public abstract class Command {
    public final int type;
    public final long clientId;
    public final int flags;

    public Command(int type, long clientId, int flags) {
        this.type = type;
        this.clientId = clientId;
        this.flags = flags;
    }
}
