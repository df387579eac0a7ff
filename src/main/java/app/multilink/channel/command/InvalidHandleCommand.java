/*
 * Rejected-handle notice; client id and flags are 0, so client filtering skips it.
 */
package app.multilink.channel.command;

public class InvalidHandleCommand extends Command {
    public final int handle;

    public InvalidHandleCommand(int handle) {
        super(CommandManager.TYPE_INVALID_HANDLE, 0, 0);
        this.handle = handle;
    }
}
