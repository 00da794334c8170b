/*
 * Gathers, for one batch of teamwork changes, the project-scoped services the changes need and the
 * records they leave behind. The project and repository are fixed at construction. The diagram
 * lookup and file store are read from the project on each call and are null without a project,
 * while the load session is made once and reused. The accepted-history methods keep two
 * collections in step: a non-null id sits either in the map or in the removed list, and moves
 * between them as it is added, linked or removed. BatchState and EventSupport are owned here and
 * handed out for the batch's code to set and fire.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a teamwork change works on while it is created, applied or undone in a project: the
 * project, its repository, diagrams and file store, the session that loads elements, the ids of
 * accepted-change histories touched (and the links between them), and the state of the batch the
 * changes run in.
 */
public class ChangeContext implements ElementContext {

	/** Whether the batch left the project modified, and whether its refreshes are deferred to its end. */
	public static class BatchState {
		private boolean dirty;
		private boolean deferred;

		public boolean isDirty() {
			return dirty;
		}

		public void markDirty(boolean dirty) {
			this.dirty = dirty;
		}

		public boolean isDeferred() {
			return deferred;
		}

		public void setDeferred(boolean deferred) {
			this.deferred = deferred;
		}
	}

	/** Tells listeners ("changed", new value: whether the model changed) that changes were applied. */
	public static class EventSupport {
		/**
		 * PropertyChangeSupport skips an event only when old and new values are equal and
		 * non-null; the old value here is always null, so every fireChanged call reaches the
		 * listeners.
		 */
		private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

		public void addPropertyChangeListener(PropertyChangeListener listener) {
			listeners.addPropertyChangeListener(listener);
		}

		public void removePropertyChangeListener(PropertyChangeListener listener) {
			listeners.removePropertyChangeListener(listener);
		}

		public void fireChanged(boolean modelChanged) {
			listeners.firePropertyChange(new java.beans.PropertyChangeEvent(this, "changed", null, Boolean.valueOf(modelChanged)));
		}
	}

	private final Project project;
	private final ModelRepository repository;
	private LoadSession loadSession;
	private final BatchState batchState = new BatchState();
	private final EventSupport eventSupport = new EventSupport();
	/**
	 * Insertion-ordered map from a history id to the id it is linked to; a fresh entry maps to
	 * itself, and a null value means it was linked to nothing.
	 */
	private final Map<String, String> acceptHistories = new LinkedHashMap<String, String>();
	/**
	 * Ids removed during this batch, each listed at most once, in the order they were removed.
	 */
	private final List<String> removedAcceptHistories = new ArrayList<String>();

	public ChangeContext(Project project) {
		// This form needs a non-null project; the two-argument form accepts null, and the project
		// getters then return null.
		this(project, project.getModelRepository());
	}

	public ChangeContext(Project project, ModelRepository repository) {
		this.project = project;
		this.repository = repository;
	}

	public Project getProject() {
		return project;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** Same as {@link #getRepository()}. */
	public ModelRepository getModelRepository() {
		return repository;
	}

	/** The diagrams of the project, looked up by id. */
	public DiagramProject getDiagramLookup() {
		return project == null ? null : project.getDiagramProject();
	}

	public FileStore getFileStore() {
		return project == null ? null : project.getFileStore();
	}

	/** The session elements are loaded with while changes apply (made on first use). */
	public LoadSession getLoadSession() {
		if (loadSession == null) {
			// Made on first use and then kept, so every change in the batch loads elements through
			// the same session.
			loadSession = new LoadSession(repository);
		}
		return loadSession;
	}

	/** The names of the repository's elements, for the name checks of changes. */
	public NameService getNameService() {
		// Unlike the load session, a new service is made on every call.
		return new NameService(repository);
	}

	public BatchState getBatchState() {
		return batchState;
	}

	public EventSupport getEventSupport() {
		return eventSupport;
	}

	/** Records that the accepted-change history of the id was made or touched. */
	public void addAcceptHistory(TextValue history) {
		String id = history == null ? null : history.getId();
		// An id already present keeps its existing link; only a new id is mapped to itself.
		if (id != null && !acceptHistories.containsKey(id)) {
			acceptHistories.put(id, id);
		}
		removedAcceptHistories.remove(id);
	}

	/** Links a history to the one it continues (a history linked to itself stands alone). */
	public void linkAcceptHistory(TextValue history, TextValue linked) {
		String id = history == null ? null : history.getId();
		if (id != null) {
			// Overwrites any earlier link, including the self-link made by addAcceptHistory;
			// linking B to A stores B -> A.
			acceptHistories.put(id, linked == null ? null : linked.getId());
			removedAcceptHistories.remove(id);
		}
	}

	/** Records that the history (by its id) was removed. */
	public void removeAcceptHistory(TextValue history) {
		String id = history == null ? null : history.getId();
		if (id != null) {
			acceptHistories.remove(id);
			if (!removedAcceptHistories.contains(id)) {
				removedAcceptHistories.add(id);
			}
		}
	}

	/** The histories added or touched, each with the id of the history it is linked to. */
	public Map<String, String> getAcceptHistories() {
		// Read-only views over the live collections, so they show the effect of later calls.
		return Collections.unmodifiableMap(acceptHistories);
	}

	public List<String> getRemovedAcceptHistories() {
		return Collections.unmodifiableList(removedAcceptHistories);
	}
}
