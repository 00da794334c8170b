/*
 * A listener with one no-op default per event, so an implementation overrides only the events it
 * needs. The dispatcher calls them in a set order: setFrame fires opened, then started.
 * Application closing fires closing, close finished, closed, then disposed, all with the same
 * event.
 */
package icons;

import java.awt.Component;

/**
 * Hears the main frame and the application around it through {@link FrameEvent#getDispatcher()}:
 * the frame opening, being shown, closing and closed; the application started, initialized, done
 * closing and disposed; and components shown, hidden, attached and detached. Every method does
 * nothing unless a listener overrides it, so a listener implements only the events it needs.
 */
public interface FrameEventListener {

	default void onFrameOpened(FrameEvent event) {
	}

	default void onFrameShown(FrameEvent event) {
	}

	default void onFrameClosing(FrameEvent event) {
	}

	default void onFrameClosed(FrameEvent event) {
	}

	default void onStarted(FrameEvent event) {
	}

	default void onInitialized(FrameEvent event) {
	}

	default void onCloseFinished(FrameEvent event) {
	}

	default void onDisposed(FrameEvent event) {
	}

	default void onComponentShown(Component component) {
	}

	default void onComponentHidden(Component component) {
	}

	default void onComponentAttached(Component component) {
	}

	default void onComponentDetached(Component component) {
	}
}
