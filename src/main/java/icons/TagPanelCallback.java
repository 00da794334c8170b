/*
 * Single-callback listener a tag panel calls after its shown tags change.
 */
package icons;

/**
 * Told when the tags shown in a tag panel changed (a tag added to or removed from the story), so
 * the card holding the panel can lay itself out again.
 */
public interface TagPanelCallback {

	void onChange();
}
