/*
 * Back and forward history over a NavigatorManager: position indexes the diagram currently shown
 * in history, and it is -1 until the first navigateTo.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the history of the diagrams navigated to through the workspace's navigator manager, so
 * that the user can go back and forward among them.
 */
public class NavigatorCoordinator {
	private final NavigatorManager manager;
	private final List<DiagramElement3> history = new ArrayList<DiagramElement3>();
	private int position = -1;

	public NavigatorCoordinator(NavigatorManager manager) {
		this.manager = manager;
	}

	/** Opens the diagram and records it after the current place (dropping the forward part). */
	public void navigateTo(DiagramElement3 diagram) {
		// Drops the entries after position, so opening a diagram after going back loses the old
		// forward entries. For example, history A,B,C at position 0 followed by navigateTo(D)
		// gives A,D.
		while (history.size() > position + 1) {
			history.remove(history.size() - 1);
		}
		history.add(diagram);
		position = history.size() - 1;
		manager.navigateTo(diagram);
	}

	public boolean canGoBack() {
		return position > 0;
	}

	public boolean canGoForward() {
		return position < history.size() - 1;
	}

	public void goBack() {
		if (canGoBack()) {
			// Going back or forward reopens a recorded diagram and leaves the history list
			// unchanged.
			manager.navigateTo(history.get(--position));
		}
	}

	public void goForward() {
		if (canGoForward()) {
			manager.navigateTo(history.get(++position));
		}
	}
}
