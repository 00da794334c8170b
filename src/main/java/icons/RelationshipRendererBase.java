/*
 * Both checks come down to the group's index: a null group, or a group at index 0 (the first item
 * of its container), is never rendered; for example, index 2 renders.
 */
package icons;

/**
 * Base of the renderers and exporters of {@link ContentGroupItem}s: a group is written (as a
 * space, a paragraph break...) only when content came before it, so that no separation opens a
 * container.
 */
public class RelationshipRendererBase {

	/** Whether the group separates content: some items came before it in its container. */
	protected boolean isRenderable(ContentGroupItem group) {
		return group != null && group.getIndex() > 0;
	}

	/** Same as {@link #isRenderable}. */
	protected boolean shouldRender(ContentGroupItem group) {
		return isRenderable(group);
	}
}
