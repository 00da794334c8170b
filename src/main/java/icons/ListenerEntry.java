/*
 * Adapts a CommandListener to SequenceCallback by forwarding onComplete's redone flag to
 * commandDone; the source argument is not used.
 */
package icons;

import java.lang.ref.WeakReference;

/**
 * A command listener as kept by an event sequence of the undo history. The history outlives the
 * view that recorded it, so the listener is held weakly: once the view is gone it is not told.
 */
class ListenerEntry implements SequenceCallback {
	private final WeakReference<CommandListener> listener;

	ListenerEntry(CommandListener listener) {
		this.listener = new WeakReference<CommandListener>(listener);
	}

	public void onComplete(Object source, boolean redone) {
		// get returns null once the listener has been collected, and the completion is then
		// dropped.
		CommandListener l = listener.get();
		if (l != null) {
			l.commandDone(redone);
		}
	}
}
