/*
 * Pairs one wireframe JSON object with the group whose model contains it.
 */
package icons;

class WireframeNode {

	WireframeGroup parent;
	JsonObject element;

	final WireframeSupport owner;

	public WireframeNode(WireframeSupport owner, JsonObject element) {
		super();
		this.owner = owner;
		this.element = element;
	}

}
