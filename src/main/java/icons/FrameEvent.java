/*
 * One static FrameEvent stands for the main frame, with a directory store and a listener
 * dispatcher beside it. Code that needs the frame either reads it or queues work through
 * invokeWhenReady. setFrame later installs the frame, posts the queued work to the event thread,
 * and fires frame opened, then started. The same class is also the event the dispatcher passes to
 * each FrameEventListener.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

/**
 * An event of the main frame, and the main frame as the program reaches it: the frame once it is
 * up ({@link #getInstance()}; work waits for it with {@link #invokeWhenReady(Runnable)}), and
 * the directory settings of its file dialogs ({@link #getSettings()}).
 */
public class FrameEvent extends EventObject {

	/**
	 * Made with the class as its source, which is not a Component, so the frame stays null until
	 * setFrame is called.
	 */
	private static final FrameEvent instance = new FrameEvent(FrameEvent.class);
	private static final DirectorySettings settings = new DirectorySettings();
	private static final Dispatcher dispatcher = new Dispatcher();

	/**
	 * Guarded by this object's lock, together with pending.
	 */
	private Component frame;
	private final List<Runnable> pending = new ArrayList<Runnable>();

	public FrameEvent(Object source) {
		super(source);
		if (source instanceof Component) {
			frame = (Component) source;
		}
	}

	/** The main frame of the program. */
	public static FrameEvent getInstance() {
		return instance;
	}

	public static DirectorySettings getSettings() {
		return settings;
	}

	/** The listeners of the main frame and the application's life. */
	public static Dispatcher getDispatcher() {
		return dispatcher;
	}

	/** The frame; null while the main frame is not up yet. */
	public synchronized Component getFrame() {
		return frame;
	}

	/** Whether the main frame is up. */
	public synchronized boolean isReady() {
		return frame != null;
	}

	/** Makes the frame the main frame; work waiting for it then runs on the event thread. */
	public void setFrame(Component frame) {
		final List<Runnable> ready;
		// The frame is set and the queue taken under one lock, so a task added at the same moment
		// either lands in the copy or sees the frame and runs itself; it is never lost.
		synchronized (this) {
			this.frame = frame;
			if (frame == null) {
				// Passing null clears the frame, so isReady turns false again, but it releases no
				// tasks and fires no events.
				return;
			}
			ready = new ArrayList<Runnable>(pending);
			pending.clear();
		}
		// Tasks are posted outside the lock, in the order they were queued, and run later on the
		// event thread.
		for (Runnable task : ready) {
			SwingUtilities.invokeLater(task);
		}
		// The events carry the new frame as their source, and every setFrame with a frame fires
		// both events again.
		FrameEvent event = new FrameEvent(frame);
		dispatcher.fireFrameOpened(event);
		dispatcher.fireStarted(event);
	}

	/** Runs the task once the main frame is up: at once when it is, else when it is set. */
	public void invokeWhenReady(Runnable task) {
		synchronized (this) {
			if (frame == null) {
				pending.add(task);
				return;
			}
		}
		// Once the frame is up the task runs at once on the calling thread, not posted to the
		// event thread as queued tasks are.
		task.run();
	}

	/**
	 * The directory file dialogs start in: the last one a file was taken from (kept in the
	 * user's preferences), else the user's home directory.
	 */
	public static class DirectorySettings {
		private static final String KEY = "lastDirectory";
		/**
		 * Kept in a "files" child of the user preference node for this class's package.
		 */
		private final Preferences preferences = Preferences.userNodeForPackage(FrameEvent.class).node("files");

		public String getDefaultDirectory() {
			String dir = preferences.get(KEY, null);
			// A remembered directory that no longer exists is ignored, and the home directory is
			// used instead.
			if (dir != null && new File(dir).isDirectory()) {
				return dir;
			}
			return System.getProperty("user.home");
		}

		public void rememberDirectory(File directory) {
			if (directory != null) {
				preferences.put(KEY, directory.getAbsolutePath());
			}
		}
	}

	/**
	 * Keeps the {@link FrameEventListener}s and tells each of them, in the order they were
	 * added, of an event. A listener that throws is logged and the others still hear the event.
	 */
	public static class Dispatcher {
		/**
		 * Copy-on-write, so listeners added or removed while an event is being delivered don't
		 * disturb the loop over the current ones.
		 */
		private final List<FrameEventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<FrameEventListener>();

		public void addListener(FrameEventListener listener) {
			// Null and duplicate listeners are ignored, so each listener hears an event once.
			if (listener != null && !listeners.contains(listener)) {
				listeners.add(listener);
			}
		}

		public void removeListener(FrameEventListener listener) {
			listeners.remove(listener);
		}

		public List<FrameEventListener> getListeners() {
			return new ArrayList<FrameEventListener>(listeners);
		}

		private interface Call {
			void on(FrameEventListener listener);
		}

		private void each(Call call) {
			for (FrameEventListener listener : listeners) {
				try {
					call.on(listener);
				}
				catch (RuntimeException e) {
					ErrorLogger.log(e);
				}
			}
		}

		public void fireFrameOpened(FrameEvent event) {
			each(l -> l.onFrameOpened(event));
		}

		public void fireFrameShown(FrameEvent event) {
			each(l -> l.onFrameShown(event));
		}

		public void fireFrameClosing(FrameEvent event) {
			each(l -> l.onFrameClosing(event));
		}

		public void fireFrameClosed(FrameEvent event) {
			each(l -> l.onFrameClosed(event));
		}

		public void fireStarted(FrameEvent event) {
			each(l -> l.onStarted(event));
		}

		public void fireInitialized(FrameEvent event) {
			each(l -> l.onInitialized(event));
		}

		public void fireCloseFinished(FrameEvent event) {
			each(l -> l.onCloseFinished(event));
		}

		public void fireDisposed(FrameEvent event) {
			each(l -> l.onDisposed(event));
		}

		public void fireComponentShown(Component component) {
			each(l -> l.onComponentShown(component));
		}

		public void fireComponentHidden(Component component) {
			each(l -> l.onComponentHidden(component));
		}

		public void fireComponentAttached(Component component) {
			each(l -> l.onComponentAttached(component));
		}

		public void fireComponentDetached(Component component) {
			each(l -> l.onComponentDetached(component));
		}

		/**
		 * The application closes: the listeners hear the frame closing (while it is still up, so
		 * its layout can be kept), then that the close finished, the frame closed and disposed.
		 */
		public void fireApplicationClosing(Component frame) {
			// With no frame, the class itself is the event's source.
			FrameEvent event = new FrameEvent(frame != null ? frame : FrameEvent.class);
			fireFrameClosing(event);
			fireCloseFinished(event);
			fireFrameClosed(event);
			fireDisposed(event);
		}
	}
}
