package icons;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one WFDState element record with its parsed model, its parent and child groups, and every
 * wireframe node found in that model, keyed by the node's id.
 */
class WireframeGroup {

	ElementRecord element;
	JsonObject model;
	WireframeGroup parent;
	ArrayList children;
	HashMap nodesByName;

	final WireframeSupport owner;

	public WireframeGroup(WireframeSupport owner, ElementRecord element, JsonObject model) {
		super();
		this.owner = owner;
		this.children = new ArrayList();
		this.nodesByName = new HashMap();
		this.element = element;
		this.model = model;
	}

}
