/*
 * Command history that adds to each sequence it creates a callback which forwards the undo or redo
 * of that transaction to the registered views. Views that are SequenceCallbacks are told directly,
 * Swing components are revalidated and repainted, and other objects are kept but ignored.
 * Registering any view makes the hub active again after deactivate.
 */
package icons;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The transaction manager shared by the tabs of a details panel. The views registered with it are
 * told when one of its transactions was undone or redone: a {@link SequenceCallback} through
 * onComplete, a component is laid out and repainted. After {@link #deactivate()} (the panel was
 * detached) nothing is told until a view registers again.
 */
public class EventHub extends CommandHistory {

	/**
	 * Copy-on-write, so the callback can iterate while views register or unregister.
	 */
	private final List<Object> views = new CopyOnWriteArrayList<Object>();
	/**
	 * volatile, so a change is seen by whatever thread runs the callback.
	 */
	private volatile boolean active = true;

	public void register(Object view) {
		if (!views.contains(view)) {
			views.add(view);
		}
		active = true;
	}

	public void unregister(Object view) {
		views.remove(view);
	}

	/** Stops telling the registered views, until the next {@link #register}. */
	public void deactivate() {
		active = false;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public EventSequence newSequence() {
		EventSequence sequence = super.newSequence();
		sequence.addListener(new SequenceCallback() {
			public void onComplete(Object source, boolean redone) {
				// Checked when the undo or redo happens, not when the sequence was made, so
				// deactivating also silences sequences created earlier.
				if (!active) {
					return;
				}
				for (Object view : views) {
					if (view instanceof SequenceCallback) {
						((SequenceCallback) view).onComplete(source, redone);
					} else if (view instanceof Component) {
						((Component) view).revalidate();
						((Component) view).repaint();
					}
				}
			}
		});
		return sequence;
	}
}
