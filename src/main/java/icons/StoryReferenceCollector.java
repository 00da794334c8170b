/*
 * Passes each child to the parent collector's collectChild, so references are gathered into the
 * parent's results.
 */
package icons;

/** Collects the references of a user story through the collector it works for. */
public class StoryReferenceCollector extends BaseCollector {

	private final BaseCollector parent;

	public StoryReferenceCollector(BaseCollector parent) {
		this.parent = parent;
	}

	@Override
	protected void collectChild(ModelElement2 child, DiagramElement3 target) {
		parent.collectChild(child, target);
	}
}
