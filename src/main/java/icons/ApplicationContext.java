/*
 * A single shared object through which undo finds the item class that records a given kind of
 * state. It keeps a registry from state classes to item classes, seeded with the model-property
 * mapping, and looks classes up through their type hierarchy. It also hands out the current undo
 * manager and the open project, and passes save and export requests for that project on to
 * StartupCommands and ExportService against the program's frame.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application's shared context. For undo it maps the class of a recorded state to the class
 * of the undo item that restores it (a model property to PropertyValueItem), and gives the
 * current undo manager.
 */
public class ApplicationContext {
	private static final ApplicationContext instance = new ApplicationContext();

	/**
	 * The keys are state classes and the values are item classes. Insertion order is kept, and
	 * registering the same state class again replaces its item class.
	 */
	private final Map itemClasses = new LinkedHashMap();

	public static ApplicationContext getInstance() {
		return instance;
	}

	/** The application's controller (see ApplicationController). */
	public ApplicationController getController() {
		return ApplicationController.getInstance();
	}

	private ApplicationContext() {
		// This entry is what makes edits of model properties undoable without any other
		// registration.
		registerItemClass(ModelProperty.class, PropertyValueItem.class);
	}

	/**
	 * Makes states of stateClass (and of its subclasses) recorded through items of itemClass,
	 * which needs a public constructor without arguments.
	 */
	public synchronized void registerItemClass(Class stateClass, Class itemClass) {
		itemClasses.put(stateClass, itemClass);
	}

	/**
	 * The item class registered for stateClass or for the nearest of its superclasses and
	 * interfaces; null when there is none.
	 */
	public synchronized Class getItemClass(Class stateClass) {
		// Each class is checked first, then its interfaces (recursively, through their own
		// superinterfaces), and only then its superclass. A subclass of ModelProperty with no
		// entry of its own therefore resolves to PropertyValueItem.
		for (Class c = stateClass; c != null; c = c.getSuperclass()) {
			Class item = (Class) itemClasses.get(c);
			if (item != null) {
				return item;
			}
			Class[] interfaces = c.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				item = getItemClass(interfaces[i]);
				if (item != null) {
					return item;
				}
			}
		}
		return null;
	}

	public UndoManager getUndoManager() {
		return UndoContext.getInstance().getCurrentManager();
	}

	/** The document the user works on: the open project; null when none is open. */
	public Project getDocument() {
		return AppState.getInstance().getProject();
	}

	/** Saves the document to its file (one without a file asks for it); false when not saved. */
	public boolean saveDocument(Project document) {
		// Passing the project's own file saves in place. A null document returns false without
		// asking anything.
		return document != null && StartupCommands.save(ProgramOperations.frame(), document, document.getFile());
	}

	/** Saves the document to a file the user chooses; false when not saved. */
	public boolean saveDocumentAs(Project document) {
		// A null file makes StartupCommands.save ask the user where to save.
		return document != null && StartupCommands.save(ProgramOperations.frame(), document, null);
	}

	/** Exports the document (a copy of its saved file) as the program's export does. */
	public void exportDocument(Project document) {
		if (document != null) {
			ExportService.export(ProgramOperations.frame(), document);
		}
	}

	/** Saving chosen elements on their own has no class in this build. */
	public void saveElements(ModelElement[] elements) {
		ProgramOperations.unavailable("Save elements");
	}

	/** Exporting chosen elements on their own has no class in this build. */
	public void exportElements(ModelElement[] elements) {
		ProgramOperations.unavailable("Export elements");
	}
}
