/*
 * Extends ModelElement4 with a one-character kind, an optional target name and two lists filled
 * while reading. Nodes are only stored, while each container is also made a child of the element.
 * Both getters return fresh arrays, so changing an array leaves the lists as they are.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * An element read from the code (or another input) that is passed along a chain of handlers
 * ({@link Notifier}s): it has a name and a kind, and holds the package nodes and classes read
 * with it.
 */
public class InputEvent2 extends ModelElement4 {

	private char type;

	private final List<ModelNode3> nodes = new ArrayList<ModelNode3>();

	private final List<ModelObject> containers = new ArrayList<ModelObject>();

	public InputEvent2(String name, char type) {
		super(name);
		this.type = type;
	}

	/** The name the handlers match against. */
	public String getElementName() {
		return getName();
	}

	/**
	 * Null until set; setting it back to null makes getTargetName return the element's own name
	 * again.
	 */
	private String targetName;

	/** The name of the element the input is meant for; its own name unless another was given. */
	public String getTargetName() {
		return targetName != null ? targetName : getName();
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/** The kind of the input ('o' for an element to collect as it is). */
	public char getType() {
		return type;
	}

	public void setType(char type) {
		this.type = type;
	}

	public void addNode(ModelNode3 node) {
		nodes.add(node);
	}

	/** The package nodes read with the element. */
	public ModelNode3[] getNodes() {
		return nodes.toArray(new ModelNode3[nodes.size()]);
	}

	/** Adds a class read with the element; it becomes a child of the element too. */
	public void addContainer(ModelObject container) {
		// Kept in its own list as well as added as a child, so getContainers returns only these
		// and not the element's other children.
		containers.add(container);
		addChild(container);
	}

	/** The classes read with the element. */
	public ModelObject[] getContainers() {
		return containers.toArray(new ModelObject[containers.size()]);
	}
}
