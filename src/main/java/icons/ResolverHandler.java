package icons;

/**
 * The handler a {@link TextResolver} is given (setHandler). No resolver calls a method on it
 * yet; it marks what a resolver reports to.
 */
public interface ResolverHandler {
}
