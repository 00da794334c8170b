package icons;

/**
 * Listener that does nothing.
 */
public class NoOpListener extends AbstractListener {

	/* (non-Javadoc)
	 * @see icons.Listener#run()
	 */
	public void run() {
		// No operation
	}
}
