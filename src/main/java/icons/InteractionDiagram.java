/*
 * Diagram holding three flags for message operation signatures. Each setter stores the new value
 * and passes the old and new ones to changed. Changed acts only on a real change: it marks the
 * diagram dirty, fires a property change named after the field, then refreshes the view.
 */
package icons;

/**
 * A diagram of interactions (e.g. a sequence diagram) with the options for how operation
 * signatures of messages are shown: parameter names, parameter types and argument values.
 */
public class InteractionDiagram extends DiagramElement3 {
	/**
	 * All three start true, so a new diagram shows names, types and arguments.
	 */
	private boolean showParameterNamesInMessageOperationSignature = true;
	private boolean showParameterTypesInMessageOperationSignature = true;
	private boolean showArgumentsInMessagesOperationSignature = true;

	public InteractionDiagram(String diagramType) {
		super(diagramType);
	}

	public InteractionDiagram(String diagramType, String[] shapeTypes, boolean restrict) {
		super(diagramType, shapeTypes, restrict);
	}

	public boolean isShowParameterNamesInMessageOperationSignature() {
		return showParameterNamesInMessageOperationSignature;
	}

	public void setShowParameterNamesInMessageOperationSignature(boolean show) {
		boolean old = showParameterNamesInMessageOperationSignature;
		showParameterNamesInMessageOperationSignature = show;
		changed("showParameterNamesInMessageOperationSignature", old, show);
	}

	public boolean isShowParameterTypesInMessageOperationSignature() {
		return showParameterTypesInMessageOperationSignature;
	}

	public void setShowParameterTypesInMessageOperationSignature(boolean show) {
		boolean old = showParameterTypesInMessageOperationSignature;
		showParameterTypesInMessageOperationSignature = show;
		changed("showParameterTypesInMessageOperationSignature", old, show);
	}

	public boolean isShowArgumentsInMessagesOperationSignature() {
		return showArgumentsInMessagesOperationSignature;
	}

	public void setShowArgumentsInMessagesOperationSignature(boolean show) {
		boolean old = showArgumentsInMessagesOperationSignature;
		showArgumentsInMessagesOperationSignature = show;
		changed("showArgumentsInMessagesOperationSignature", old, show);
	}

	/**
	 * Setting a flag to the value it already has does nothing: no event fires and the diagram is
	 * not marked dirty. markDirty runs before the event, so listeners already see the diagram as
	 * modified.
	 */
	private void changed(String property, boolean old, boolean value) {
		if (old != value) {
			markDirty();
			firePropertyChange(property, old, value);
			refreshView();
		}
	}
}
