/*
 * Lazily created singleton that owns one Controller. The controller remembers the last player
 * window, so each play request closes a still-showing previous window before opening the next.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

/**
 * Opens the wireframe player: each play request (a storyboard from a frame, or an element's flow
 * of events) is played in a player window; a new request closes the window of the last one.
 */
public class PlaybackManager {

	private static PlaybackManager instance;

	private final Controller controller = new Controller();

	public static synchronized PlaybackManager getInstance() {
		if (instance == null) {
			instance = new PlaybackManager();
		}
		return instance;
	}

	public Controller getController() {
		return controller;
	}

	/** Plays requests, one window at a time. */
	public static class Controller {
		private PlayWireframesPanel current;

		/** Plays what the options (or request) name in a new player window. */
		public void play(PlayOptions options) {
			// A window that is no longer showing is not closed again, only replaced.
			if (current != null && current.isShowing()) {
				current.requestClose();
			}
			current = new PlayWireframesPanel(WireframeDocument.of(options));
			// The window active at call time owns the new player; getActiveWindow gives null when
			// no window of this application is active.
			Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
			current.showWindow(owner);
		}

		/** The window playing now, or null. */
		public PlayWireframesPanel getCurrent() {
			return current;
		}
	}
}
