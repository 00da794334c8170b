/*
 * Serves size-specific previews of one diagram and one shared change notifier for it. requestImage
 * wraps the image of the thumbnail the superclass makes for the size. getImageSource finds or
 * creates the diagram's ChangeSource in the static map. That ChangeSource is registered once as a
 * property listener of the diagram, and it passes every change on to its listeners.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out preview pictures of one diagram in a requested size, and the diagram's picture source
 * that tells listeners when a change of the diagram makes the pictures out of date. Every manager
 * of the same diagram shares one source.
 */
public class DiagramImageManager extends ThumbnailSource {
	/**
	 * Keyed weakly by diagram, so a diagram no longer reachable elsewhere can drop out together
	 * with its source; static, so every manager sees the same entry.
	 */
	private static final Map<DiagramElement3, ChangeSource> sources = new WeakHashMap<DiagramElement3, ChangeSource>();

	public DiagramImageManager(DiagramElement3 diagram) {
		super(diagram);
	}

	/** The diagram drawn to fit in width x height. */
	public ImageInfo requestImage(int width, int height) {
		return new ImageInfo(getThumbnail(width, height).image);
	}

	/** The diagram's picture source, made on first use. */
	public Object getImageSource() {
		// Holding the lock makes get, create and put one step, so two threads can't each make a
		// source for one diagram; WeakHashMap itself is not synchronized.
		synchronized (sources) {
			ChangeSource source = sources.get(getDiagram());
			if (source == null) {
				source = new ChangeSource();
				// Registered only when the source is created, so each change reaches the source
				// once.
				getDiagram().addPropertyListener(source);
				sources.put(getDiagram(), source);
			}
			return source;
		}
	}

	/** Tells the listeners of every property change of the diagram. */
	private static final class ChangeSource implements ImageListener3, PropertyChangeListener {
		private final List<MouseTarget> listeners = new CopyOnWriteArrayList<MouseTarget>();

		public void addImageListener(MouseTarget listener) {
			// A listener added twice is still told only once per change.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}

		public void removeImageListener(MouseTarget listener) {
			listeners.remove(listener);
		}

		public void propertyChange(PropertyChangeEvent event) {
			// The copy-on-write list lets listeners add or remove themselves during this loop,
			// which walks a snapshot.
			for (MouseTarget listener : listeners) {
				listener.onImageChanged(this);
			}
		}
	}
}
