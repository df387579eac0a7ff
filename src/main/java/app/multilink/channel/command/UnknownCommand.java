/*
 * Reply to an unrecognised command; handle is used as the response type when matching requests.
 */
package app.multilink.channel.command;

public class UnknownCommand extends Command {
    public final int handle;

    public UnknownCommand(long clientId, int flags, int invalidHandle) {
        super(-1, clientId, flags);
        this.handle = invalidHandle;
    }
}
