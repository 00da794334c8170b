/*
 * Pairs a fixed component state with a model properties handle that stays null until set;
 * setModelHandle and assignModelHandle make the same assignment.
 */
package icons;

public class DiagramElementHandle {
	private final ComponentState element;

	private ElementProperties modelHandle;

	public DiagramElementHandle(final ComponentState element) {
		this.element = element;
	}

	public ElementProperties getModelHandle() {
		return modelHandle;
	}

	public void setModelHandle(ElementProperties modelHandle) {
		this.modelHandle = modelHandle;
	}

	public void assignModelHandle(ElementProperties modelHandle) {
		this.modelHandle = modelHandle;
	}

	public ComponentState getElement() {
		return element;
	}
}
