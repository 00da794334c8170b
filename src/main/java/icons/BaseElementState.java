/*
 * Snapshots a node edit's source and target with their hints so that restore can set them back
 * later. Calling restore before any capture passes null ends and zero hints.
 */
package icons;

/** Records the ends of a node edit's link, with their hints. */
public class BaseElementState implements ElementState {

	private NodeElement source;
	private NodeElement target;
	private int sourceHint;
	private int targetHint;

	public void capture(AbstractNodeEdit edit) {
		source = edit.getSource();
		target = edit.getTarget();
		sourceHint = edit.getSourceHint();
		targetHint = edit.getTargetHint();
	}

	public void restore(AbstractNodeEdit edit) {
		edit.setSource(source, sourceHint);
		edit.setTarget(target, targetHint);
	}
}
