package icons;

/**
 * Marks the object that handles the events a listener ({@link AbstractListener}) receives.
 */
public interface EventHandler {
}
