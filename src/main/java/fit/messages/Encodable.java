package fit.messages;

/**
 * A value that writes itself to a stream and reports a count.
 */
public abstract class Encodable extends Countable {
}
