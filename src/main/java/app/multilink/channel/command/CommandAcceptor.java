package app.multilink.channel.command;

import com.google.common.base.Predicate;

/** A predicate that passes every command through {@link CommandManager#acceptCommand}. */
public final class CommandAcceptor implements Predicate<Command> {
    /**
     * This is the one shared instance. It holds no state, so every caller can use it.
     */
    public static final CommandAcceptor INSTANCE = new CommandAcceptor();

    private CommandAcceptor() { }

    @Override
    public final boolean apply(Command input) {
        return CommandManager.acceptCommand(input);
    }
}
