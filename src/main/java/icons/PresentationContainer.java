package icons;

/**
 * What holds the presentations of an {@link ElementHolder2} (set with its setContainer). No
 * holder calls a method on it yet; it marks the holder's container.
 */
public interface PresentationContainer {
}
