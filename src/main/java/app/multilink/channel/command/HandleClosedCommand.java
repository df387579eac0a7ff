/*
 * Notice that the peer closed a handle, with the handle and reason bytes from the message.
 */
package app.multilink.channel.command;

public final class HandleClosedCommand extends Command {
    public final int handle;
    public final int reason;

    public HandleClosedCommand(long clientId, int flags, int handle, int reason) {
        super(CommandManager.TYPE_HANDLE_CLOSED, clientId, flags);
        this.handle = handle;
        this.reason = reason;
    }
}
