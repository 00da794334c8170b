/*
 * Holds a diagram's display options for components, artifacts and port multiplicities. Each setter
 * changes its value only when the new one differs, marks the diagram dirty and then tells property
 * listeners the old and new value. Setting an option to its current value does nothing, so
 * repeated calls neither dirty the diagram nor fire events.
 */
package icons;

/**
 * A component diagram, with its options for showing components (their attributes, operations
 * and display option), artifacts and port multiplicities.
 */
public class ComponentDiagram extends DiagramElement3 {
	public static final String TYPE = "ComponentDiagram";

	private int showComponentOption;
	private boolean showComponentAttributes;
	private boolean showComponentOperations;
	private int showArtifactOption;
	private int showPortMultiplicityOption;

	public ComponentDiagram() {
		super(TYPE);
	}

	/** For diagram kinds that show components too (deployment diagrams). */
	protected ComponentDiagram(String diagramType) {
		super(diagramType);
	}

	public int getShowComponentOption() {
		return showComponentOption;
	}

	public void setShowComponentOption(int option) {
		int old = showComponentOption;
		if (old != option) {
			showComponentOption = option;
			// The diagram is marked dirty before listeners are told of the change.
			markDirty();
			firePropertyChange("showComponentOption", old, option);
		}
	}

	public boolean isShowComponentAttributes() {
		return showComponentAttributes;
	}

	public void setShowComponentAttributes(boolean show) {
		if (showComponentAttributes != show) {
			showComponentAttributes = show;
			markDirty();
			// The old value is !show because this line runs only when the flag flipped, so the
			// previous value was its opposite.
			firePropertyChange("showComponentAttributes", !show, show);
		}
	}

	public boolean isShowComponentOperations() {
		return showComponentOperations;
	}

	public void setShowComponentOperations(boolean show) {
		if (showComponentOperations != show) {
			showComponentOperations = show;
			markDirty();
			firePropertyChange("showComponentOperations", !show, show);
		}
	}

	public int getShowArtifactOption() {
		return showArtifactOption;
	}

	public void setShowArtifactOption(int option) {
		int old = showArtifactOption;
		if (old != option) {
			showArtifactOption = option;
			markDirty();
			firePropertyChange("showArtifactOption", old, option);
		}
	}

	public int getShowPortMultiplicityOption() {
		return showPortMultiplicityOption;
	}

	public void setShowPortMultiplicityOption(int option) {
		int old = showPortMultiplicityOption;
		if (old != option) {
			showPortMultiplicityOption = option;
			markDirty();
			firePropertyChange("showPortMultiplicityOption", old, option);
		}
	}
}
