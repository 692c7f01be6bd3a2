package unnamed;

/**
 * Base of messages that are written by hand and keep the fields they don't know.
 */
public abstract class MessageBase<M extends MessageBase<M>> extends MessageSerializer {
}
