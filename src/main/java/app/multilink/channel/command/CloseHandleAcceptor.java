package app.multilink.channel.command;

import com.google.common.base.Predicate;

/** A predicate that takes any reply to a close-handle request, through {@link CommandManager#acceptAnyCommand}. */
public final class CloseHandleAcceptor implements Predicate<Command> {
    /** The one shared instance; it holds no state. */
    public static final CloseHandleAcceptor INSTANCE = new CloseHandleAcceptor();

    private CloseHandleAcceptor() { }

    @Override
    public final boolean apply(Command input) {
        return CommandManager.acceptAnyCommand(input);
    }
}
