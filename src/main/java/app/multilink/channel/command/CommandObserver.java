package app.multilink.channel.command;

import com.google.common.base.Predicate;

/** A predicate that passes every command through {@link CommandManager#acceptAnyCommand}. */
public final class CommandObserver implements Predicate<Command> {
    /**
     * This is the one shared instance. It holds no state, so every caller can use it.
     */
    public static final CommandObserver INSTANCE = new CommandObserver();

    private CommandObserver() { }

    @Override
    public final boolean apply(Command input) {
        return CommandManager.acceptAnyCommand(input);
    }
}
