/*
 * Identifies an element by the id of its model root plus its own id, either read from a node or
 * given directly; a key counts as resolved only when both ids are non-null.
 */
package icons;

public class ElementKey {

	private final String containerId;
	private final String elementId;
	
	/**
	 * A null link on the way to the root id leaves that id null instead of failing; a null node
	 * gives a key with both ids null.
	 */
	public ElementKey(ComponentNode element) {
		String containerId = null;
		String elementId = null;
		if (element != null) {
			ComponentFactory2 componentFactory = element.getComponentFactory();
			if (componentFactory != null) {
				ModelRoot storyboardModelRepo = componentFactory.getModelRoot();
				if (storyboardModelRepo != null) {
					containerId = storyboardModelRepo.getId();
				}
			}
			elementId = element.getId();
		}
		this.containerId = containerId;
		this.elementId = elementId;
	}
	
	/** A key of the given root and element ids. */
	public ElementKey(String containerId, String elementId) {
		this.containerId = containerId;
		this.elementId = elementId;
	}

	public String getContainerId() {
		return containerId;
	}

	public String getElementId() {
		return elementId;
	}
	
	public boolean isResolved() {
		return this.containerId != null && this.elementId != null;
	}
}
