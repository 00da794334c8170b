package icons;

/**
 * Abstract listener class.
 */
public abstract class AbstractListener implements Listener {

	/** Primary event handler */
	private EventHandler handler;

	/**
	 * Sets handler.
	 * @param handler EventHandler
	 */
	protected void setHandler(EventHandler handler) {
		this.handler = handler;
	}
}
