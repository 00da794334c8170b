/*
 * Singleton that turns model and diagram changes into undo edits for the current undo manager.
 * Each record method builds an edit object and passes it to recordEdit, which drops it when there
 * is no current manager, or the manager is disabled or busy. Compound edits are batches created
 * with a kind and a description and committed by endCompoundEdit.
 */
package icons;

import java.awt.Color;

public class UndoEditRecorder {
	private static UndoEditRecorder instance = new UndoEditRecorder();

	public static UndoEditRecorder getInstance() {
		return instance;
	}

	private UndoEditRecorder() {
	}

	/**
	 * The batch is only built here, not registered; the caller must pass it to endCompoundEdit for
	 * it to be committed.
	 */
	public ChangeBatch beginCompoundEdit(int kind, String description) {
		ChangeBatch batch = new ChangeBatch();
		batch.setDescriptor(new ChangeDescription(description));
		batch.setKind(kind);
		return batch;
	}

	public void endCompoundEdit(final ChangeBatch batch) {
		batch.commit();
	}

	private void recordEdit(Object edit) {
		UndoManager undoManager = UndoManager
				.getCurrent();

		// When any check fails the edit is dropped, not queued.
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			undoManager.recordEdit(edit);
		}
	}

	public String describeObject(final Object object) {
		return new ObjectDescriber().describe(object);
	}

	public String describePropertyChange(final ModelProperty property) {
		return describeValueChange(property.getModelPropertyOwner(),
				property.getName());
	}

	/**
	 * The pattern gets the property name as {0} and the owner's description as {1}; for a name
	 * property this gives "Change name of" followed by the owner's description.
	 */
	public String describeValueChange(Object owner, String propertyName) {
		return Messages.getInstance().format("Change {0} of {1}",
				new String[] { propertyName,
						new ObjectDescriber().describe(owner) });
	}

	/**
	 * Added and removed edits differ only in the flag, which is true for addition. The model
	 * element methods below follow the same rule.
	 */
	public void recordDiagramElementAdded(final ComponentState element) {
		recordEdit(new ViewCreateEdit(element, true));
	}

	public void recordDiagramElementRemoved(final ComponentState element) {
		recordEdit(new ViewCreateEdit(element, false));
	}

	public void recordModelElementAdded(final ModelElement2 element) {
		recordEdit(new ElementInsertCommand(element, true));
	}

	public void recordModelElementRemoved(final ModelElement2 element) {
		recordEdit(new ElementInsertCommand(element, false));
	}

	/**
	 * The property object itself is recorded as the edit.
	 */
	public void recordPropertyChange(final ModelProperty property) {
		recordEdit(property);
	}

	public void recordLinkAdded(final AssociationConnection connection) {
		recordEdit(new ConnectorCreateEdit(connection));
	}

	public void recordLinkRemoved(final AssociationConnection connection) {
		recordEdit(new ConnectorCreateEdit(connection));
	}

	public void recordModelElementRenamed(final ModelElement2 element) {
		recordEdit(new ElementRenameEdit(element));
	}

	public void recordRelationshipChange(final ModelElement2 element,
			final DiagramElement3 diagramElement) {
		// The flag passed is always true here.
		recordEdit(new RelationshipChangeEdit(element, diagramElement,
				true));
	}

	public void recordCollectionAdded(final ModelCollection collection) {
		recordEdit(new CollectionChangeEdit(collection));
	}

	public void recordCollectionRemoved(final ModelCollection collection) {
		recordEdit(new CollectionChangeEdit(collection));
	}

	public void recordModelElementMoved(final ModelElement2 element) {
		recordEdit(new ElementMoveEdit(element));
	}

	public void recordAttributeChange(final ComponentState element,
			final PropertyDef attribute) {
		char kind = attribute.getKind();
		Class valueType = null;
		// map the attribute kind to the type of its value
		switch (kind) {
		// For example kind 'd' falls through to int, so the edit records an int-valued change.
		case 'a':
			valueType = Boolean.TYPE;
			break;

		case 'b':
			valueType = Color.class;
			break;

		case 'c':
		case 'd':
		case 'e':
			valueType = Integer.TYPE;
			break;

		case 'f':
		case 'g':
			valueType = ModelElement2.class;
			break;

		case 'h':
		case 'i':
		case 'j':
			valueType = String[].class;
			break;

		case 'k':
			valueType = String.class;
			break;

		default:
		}

		// Any kind without a case leaves the type null and nothing is recorded.
		if (valueType != null) {
			// The edit holds the element, the attribute key and the value type.
			recordEdit(new PropertyChange(element, attribute.getKey(),
					valueType));
		}
	}

	public void recordStyleChange(final StyleInfo style) {
		recordEdit(new StyleChangeEdit(style));
	}

	public void recordTextChange(final TextInfo text) {
		recordEdit(new TextChangeEdit(text));
	}

	public void recordDiagramElementChanged(final ComponentState element) {
		recordEdit(new DiagramElementChangeEdit(element));
	}

	public void recordBoundsChange(final ClassFigure figure) {
		recordEdit(new BoundsChangeEdit(figure));
	}
}
