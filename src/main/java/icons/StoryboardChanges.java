/*
 * Broadcasts storyboard changes to registered Runnable listeners and leaves an undo marker so that
 * the same broadcast repeats on undo and redo. sync runs every listener at once, then hands a
 * fresh SyncPoint to the recorder, and that marker's undo simply runs them again. The listener
 * list is static and shared by all callers.
 */
package icons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the storyboard views in step with edits made through them. An edit calls {@link #sync}
 * before and after it changes the model: the listeners are told at once, and a marker is recorded
 * in the undo history so that they are told again when the edit is undone or redone (the model is
 * then back in the state before or after it).
 */
public final class StoryboardChanges {

	/**
	 * Copy-on-write, so fire walks a snapshot and a listener may add or remove listeners from
	 * inside its run without disturbing the loop.
	 */
	private static final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

	private StoryboardChanges() {
	}

	/** The listener is run on every sync point, in the order listeners were added. */
	public static void addListener(Runnable listener) {
		// Nulls and duplicates are ignored, so a listener added twice still runs once per sync
		// point.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void removeListener(Runnable listener) {
		listeners.remove(listener);
	}

	/**
	 * A sync point: tells the listeners, and records a marker with the recorder (none when it is
	 * null) that tells them again on undo and redo.
	 */
	public static void sync(ChangeRecorder recorder) {
		fire();
		if (recorder != null) {
			recorder.record(new SyncPoint());
		}
	}

	static void fire() {
		for (Runnable listener : listeners) {
			listener.run();
		}
	}

	/** The undo marker of a sync point: undoing or redoing it tells the listeners. */
	static class SyncPoint extends UndoEdit {
		@Override
		public void undo() {
			fire();
		}

		@Override
		public String describe() {
			return Messages.getInstance().get("Storyboard");
		}
	}
}
