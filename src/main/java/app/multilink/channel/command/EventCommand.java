/*
 * Event notice with its single event byte; flags are always 0.
 */
package app.multilink.channel.command;

public class EventCommand extends Command {
    public final int value;

    public EventCommand(long clientId, int value) {
        super(CommandManager.TYPE_MULTI_LINK_EVENT, clientId, 0);
        this.value = value;
    }
}
