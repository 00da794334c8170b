/*
 * Holds one process-wide map from model type to ReportElementWriter. The constructor maps every
 * DEFAULT_TYPES entry to one shared default writer, and register can later replace or remove any
 * entry. Lookups and changes are synchronized on the single instance.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The report writers of model element sections, by model type. Types without a writer are not
 * written in the element sections of diagrams.
 */
public class ElementWriterRegistry {
	/**
	 * Created eagerly when the class loads, so the default entries exist before the first
	 * getInstance call.
	 */
	private static final ElementWriterRegistry instance = new ElementWriterRegistry();

	/** The element types written with the default writer. */
	private static final String[] DEFAULT_TYPES = {
		"Actor", "UseCase", "Class", "Interface", "Package", "Component", "Node", "Requirement",
		"BusinessRule", "Task", "Activity", "Action", "State", "DBTable", "Entity", "Glossary", "Term"
	};

	private final Map<String, ReportElementWriter> writers = new HashMap<String, ReportElementWriter>();

	public static ElementWriterRegistry getInstance() {
		return instance;
	}

	private ElementWriterRegistry() {
		ReportElementWriter writer = new ReportElementWriter();
		// All default types share this one writer object; registering a type replaces only that
		// type's entry.
		for (String type : DEFAULT_TYPES) {
			writers.put(type, writer);
		}
	}

	/** Sets the writer of the type (null removes it). */
	public synchronized void register(String modelType, ReportElementWriter writer) {
		if (writer == null) {
			writers.remove(modelType);
		} else {
			writers.put(modelType, writer);
		}
	}

	/** The writer of the type, or null (also for a null type). */
	public synchronized ReportElementWriter getWriter(String modelType) {
		return modelType == null ? null : writers.get(modelType);
	}
}
