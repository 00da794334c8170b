/*
 * Gathers the state that one model import shares while it runs: the target model wrapped for rules
 * and tasks, the importer, a map from file ids to the objects made, entries and diagram entries in
 * reading order, and a queue of deferred tasks. Handlers register objects and entries while the
 * file is read. After reading, runTasks empties the queue in order and then triggers at most one
 * project refresh, however many tasks asked for one. The finding list comes from LoadReport, which
 * is built on the same model.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of one model import: the model imported into, the importer reading the file, the
 * findings reported (see {@link LoadReport}), the imported objects by their file id, the entries
 * read, and the tasks to run once everything is read (checks and fixes that need the whole
 * model, such as a sprint's proposed dates).
 */
public class ImportContext extends LoadReport {

	/** The project imported into, as the import's rules and tasks see it. */
	public static class Target {
		private final ModelRepository model;

		Target(ModelRepository model) {
			this.model = model;
		}

		/** The model that receives the imported elements. */
		public ModelRepository getProjectModel() {
			return model;
		}
	}

	private final Target target;
	private final ModelImporter importer;
	/**
	 * Keyed by file id; a later registration under the same id replaces the earlier object.
	 */
	private final Map<String, Object> imported = new HashMap<String, Object>();
	private final List<ImportEntry> entries = new ArrayList<ImportEntry>();
	private final List<DiagramEntry> diagramEntries = new ArrayList<DiagramEntry>();
	/**
	 * Can grow while runTasks runs, because a task may add another; it is cleared only after the
	 * whole queue has run.
	 */
	private final List<ImportTask> tasks = new ArrayList<ImportTask>();
	/**
	 * Set by refresh, then read and reset at the end of runTasks.
	 */
	private boolean refreshNeeded;

	public ImportContext(ModelRepository model, ModelImporter importer) {
		super(model);
		this.target = new Target(model);
		this.importer = importer;
	}

	public Target getProject() {
		return target;
	}

	public ModelImporter getImporter() {
		return importer;
	}

	// ---------------------------------------------------------------- imported objects

	/** Records what was made from the file object with the id (an element, a type...). */
	public void registerImported(String id, Object object) {
		// Null ids are dropped without notice, so getImportedObject(null) never finds a stored
		// object.
		if (id != null) {
			imported.put(id, object);
		}
	}

	/** What was made from the file object with the id, or null (also for a null id). */
	public Object getImportedObject(String id) {
		return id == null ? null : imported.get(id);
	}

	/** The model element made from the file object with the id, or null. */
	public ModelElement2 getImportedElement(String id) {
		Object object = getImportedObject(id);
		return object instanceof ModelElement2 ? (ModelElement2) object : null;
	}

	// ---------------------------------------------------------------- entries

	public void addEntry(ImportEntry entry) {
		entries.add(entry);
	}

	/** The entries read so far, in reading order. */
	public ImportEntry[] getEntries() {
		// Returns a new array, so callers can change it without touching the list.
		return entries.toArray(new ImportEntry[entries.size()]);
	}

	/** Adds the entry of an imported diagram, found again by its diagram name. */
	public void addDiagramEntry(DiagramEntry entry) {
		diagramEntries.add(entry);
	}

	/** The entry of the imported diagram of the given name (the first one read), or null. */
	public DiagramEntry findDiagramEntry(String name) {
		if (name == null) {
			return null;
		}
		for (DiagramEntry entry : diagramEntries) {
			// equals is called on the argument, so an entry whose getName2 is null simply does not
			// match.
			if (name.equals(entry.getName2())) {
				return entry;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- tasks

	/** Adds a task to run once everything is read, after the tasks added before it. */
	public void addTask(ImportTask task) {
		tasks.add(task);
	}

	/**
	 * Runs the tasks in the order they were added, tasks added meanwhile included, then refreshes
	 * the project's views when a task asked for it.
	 */
	public void runTasks() {
		// The indexed loop reads size again on every pass, so a task added during execution also
		// runs; a for-each loop would throw ConcurrentModificationException here.
		for (int i = 0; i < tasks.size(); i++) {
			tasks.get(i).execute(this);
		}
		tasks.clear();
		if (refreshNeeded) {
			refreshNeeded = false;
			// The refresh is skipped when there is no model or the model has no project.
			Project project = getModel() == null ? null : getModel().getProject();
			if (project != null) {
				project.refresh();
			}
		}
	}

	/** Asks for the project's views to be refreshed once the tasks have run. */
	public void refresh() {
		refreshNeeded = true;
	}
}
