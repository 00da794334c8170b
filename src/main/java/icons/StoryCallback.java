/*
 * Two handlers a story view calls: one for a ComponentState, one for an AssociationConnection.
 */
package icons;

public interface StoryCallback {
	public void handleModel(ComponentState source);
	public void handleEvent(AssociationConnection e);
}
