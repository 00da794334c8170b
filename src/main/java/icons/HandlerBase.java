package icons;

/**
 * Base of the handlers that add nothing of their own (see EmptyHandler).
 */
public abstract class HandlerBase {
}
