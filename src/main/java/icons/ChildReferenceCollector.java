/*
 * Forwards each child to the parent collector's collectChild, so children are handled exactly as
 * that collector handles them.
 */
package icons;

/** Collects the references of an element's children through the collector it works for. */
public class ChildReferenceCollector extends BaseCollector {

	private final BaseCollector parent;

	public ChildReferenceCollector(BaseCollector parent) {
		this.parent = parent;
	}

	@Override
	protected void collectChild(ModelElement2 child, DiagramElement3 target) {
		parent.collectChild(child, target);
	}
}
