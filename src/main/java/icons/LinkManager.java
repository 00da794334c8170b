/*
 * A process-wide singleton holding one replaceable link controller. getController never returns
 * null, because it substitutes a controller that answers null for every context.
 */
package icons;

import javax.swing.JComponent;

/**
 * Holds the link controller the application registers. Until one is registered, frames get no
 * link panes.
 */
public class LinkManager {
	private static final LinkManager instance = new LinkManager();

	/** Used while no controller is registered: no context gets a link pane. */
	private static final LinkController NO_LINKS = new LinkController() {
		public JComponent createLinkPane(Object context) {
			return null;
		}
	};

	private LinkController controller;

	private LinkManager() {
	}

	public static LinkManager getInstance() {
		return instance;
	}

	/**
	 * Both accessors synchronize on the instance, so a controller set on one thread is seen by the
	 * next get on another.
	 */
	public synchronized void setController(LinkController controller) {
		this.controller = controller;
	}

	public synchronized LinkController getController() {
		return controller != null ? controller : NO_LINKS;
	}
}
