package icons;

/**
 * A listener that stays registered with a repository until it is disposed.
 */
public interface ViewpointRegistration {

	/** Stops listening. */
	void dispose();
}
