/*
 * Value object holding a change kind and four pane flags. The message pane builds it and it
 * reaches StateChangeListeners through EventDispatcher.fireStateChanged. The flags are stored as
 * given; nothing here checks that they agree with each other or with the kind.
 */
package icons;

/**
 * A change of the message pane's state, as sent to {@link StateChangeListener}s: the kind of
 * change (4 opened, 3 docked, 2 floated, 1 hidden) and the pane's state after it.
 */
public class EventState {

	private final int type;

	private final boolean paneOpen;

	private final boolean paneDocked;

	private final boolean paneFloating;

	private final boolean paneHidden;

	public EventState(int type, boolean paneOpen, boolean paneDocked, boolean paneFloating, boolean paneHidden) {
		this.type = type;
		this.paneOpen = paneOpen;
		this.paneDocked = paneDocked;
		this.paneFloating = paneFloating;
		this.paneHidden = paneHidden;
	}

	public int getType() {
		return type;
	}

	public boolean isPaneOpen() {
		return paneOpen;
	}

	public boolean isPaneDocked() {
		return paneDocked;
	}

	public boolean isPaneFloating() {
		return paneFloating;
	}

	public boolean isPaneHidden() {
		return paneHidden;
	}
}
