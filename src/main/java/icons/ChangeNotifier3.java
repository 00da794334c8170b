/*
 * Singleton that builds ChangeBatch edits and records model and view changes with the current
 * UndoManager. Each notify method wraps its subject in an edit object and posts it. Posting does
 * nothing when there is no current manager, or when that manager is disabled or busy.
 */
package icons;

/** This class is responsible to post changes to the undo manager.
 */
public class ChangeNotifier3 {
	
	
	// Singleton implementation
	private static ChangeNotifier3 instance = new ChangeNotifier3();
	
	public static ChangeNotifier3 getInstance() {
		return instance;
	}
	
	private ChangeNotifier3 () {
	}
	
	public ChangeBatch createChangeEdit(int kind, String description) {
	    ChangeBatch result = new ChangeBatch();
		result.setDescription(new ChangeDescription(description));
		result.setKind(kind);
		return result;
	}
	
	public void finishEdit(ChangeBatch change) {
		change.commit();
	}
	
	/**
	 * A change posted while the manager is missing, disabled or busy is dropped silently, not
	 * queued.
	 */
	public void postToUndoManager(Object change) {
		UndoManager undoManager = UndoManager.getCurrent();
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
			undoManager.rememberItem(change);
	}

	public String describeObject(Object objectToModify) {
		return new ObjectDescriber().describe(objectToModify);
	}

	public String describeProperty(ModelProperty property) {
		return describeChange(property.getModelPropertyOwner(), property.getName());
	}

	/**
	 * The property name fills {0} and the object's description fills {1}.
	 */
	public String describeChange(Object object, String property) {
		return Messages.getInstance().format("Change {0} of {1}", new String[] { property, new ObjectDescriber().describe(object) });
	}

	public void notifyAdded(ComponentState view) {
		// The flag is true for additions and false for removals; the element commands below follow
		// the same rule.
		postToUndoManager(new ViewCreateEdit(view, true));
	}
	
	public void notifyRemoved(ComponentState view) {
		postToUndoManager(new ViewCreateEdit(view, false));
	}

	public void notifyElementAdded(ModelElement2 modelElement) {
		postToUndoManager(new ElementInsertCommand(modelElement, true));
	}
	
	public void notifyElementRemoved(ModelElement2 modelElement) {
		postToUndoManager(new ElementInsertCommand(modelElement, false));
	}

	/**
	 * The ModelProperty itself is posted as the change record, with no wrapping edit.
	 */
	public void notifyPropertyChanged(ModelProperty property) {
		postToUndoManager(property);
	}
}
