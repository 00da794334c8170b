/*
 * Holds the tabs of one element's specification in a SpecContainer placed at the centre of the
 * panel. setActive subscribes this panel to the element's property changes and unsubscribes it
 * again; while it is subscribed, propertyChange forwards each change to every tab on the event
 * dispatch thread. apply writes the tabs that report edits into a SpecItem inside one change
 * batch, and reset asks every tab to discard its edits.
 */
package icons;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The specification of one element, ready to be shown: its tabs in a {@link SpecContainer}. While
 * it is active (shown), changes of the element made elsewhere reach the tabs; applying it writes
 * the edits of every tab into the element.
 */
public class ModelLoadResult extends JPanel implements SpecHost, PropertyChangeListener {

	private final ModelRepository repository;

	private final ModelElement2 element;

	private final ModelLoadOptions options;

	/**
	 * The four getters for the tabs all return this same container.
	 */
	private final SpecContainer tabs = new SpecContainer();

	/**
	 * Tracks whether the listener is registered on the element, so that setActive can pair adding
	 * and removing it.
	 */
	private boolean active;

	public ModelLoadResult(ModelRepository repository, ModelElement2 element, ModelLoadOptions options) {
		super(new BorderLayout());
		// A null repository falls back to the element's own, which needs a non-null element.
		this.repository = repository != null ? repository : element.getModelRepository();
		this.element = element;
		// Null options become defaults, so getOptions never gives null.
		this.options = options == null ? new ModelLoadOptions() : options;
		add(tabs, BorderLayout.CENTER);
	}

	public ModelElement2 getElement() {
		return element;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public ModelLoadOptions getOptions() {
		return options;
	}

	/** Adds the tab under the title when it applies to the element. */
	public void addTab(SpecTabs tab, String title) {
		// Tabs that do not apply to the element are dropped, so the container may hold fewer tabs
		// than were offered.
		if (tab.isApplicable()) {
			tabs.addTab(tab, title);
		}
	}

	/** The tabs (found by title there). */
	public SpecContainer getTabs() {
		return tabs;
	}

	/** Same as {@link #getTabs()}. */
	public SpecContainer getPanels() {
		return tabs;
	}

	/** Same as {@link #getTabs()}. */
	public SpecContainer getView() {
		return tabs;
	}

	public SpecContainer getTabbedPane() {
		return tabs;
	}

	/** Whether the specification is shown. */
	public boolean isActive() {
		return active;
	}

	/** Marks the specification shown (it then hears the element's changes) or closed. */
	public void setActive(boolean active) {
		// Returning early on a repeated call keeps the listener from being added twice, or removed
		// when it was never added.
		if (this.active == active) {
			return;
		}
		this.active = active;
		if (active) {
			element.addPropertyChangeListener(this);
		} else {
			element.removePropertyChangeListener(this);
		}
	}

	/** Whether any tab holds edits not yet applied. */
	public boolean isModified() {
		for (SpecTabs tab : tabs.getTabs()) {
			if (tab.isContentModified()) {
				return true;
			}
		}
		return false;
	}

	/** Writes the edits of every tab into the element; returns whether anything was written. */
	public boolean apply() {
		// An element that cannot be modified gets no batch and no writes.
		if (!element.canModify()) {
			return false;
		}
		SpecItem item = new SpecItem(element);
		boolean applied = false;
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			for (SpecTabs tab : tabs.getTabs()) {
				if (tab.isContentModified()) {
					// |= keeps the result true once any modified tab reports that it wrote
					// something; unmodified tabs are not asked at all.
					applied |= tab.applyTo(item);
				}
			}
		} finally {
			// Ended in finally, so a tab that throws cannot leave the batch open.
			batch.end();
		}
		return applied;
	}

	/** Drops the edits of every tab. */
	public void reset() {
		for (SpecTabs tab : tabs.getTabs()) {
			tab.resetContent();
		}
	}

	public void propertyChange(final PropertyChangeEvent event) {
		// The change is built once on the calling thread, so the queued task does not hold on to
		// the event.
		final SpecChange change = new SpecChange(element, event.getPropertyName(), event.getOldValue(), event.getNewValue());
		Runnable task = new Runnable() {
			public void run() {
				for (SpecTabs tab : tabs.getTabs()) {
					tab.handleChange(change);
				}
			}
		};
		// On the dispatch thread the tabs are updated at once; from any other thread the update is
		// queued, so Swing tabs are only touched on that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}
}
