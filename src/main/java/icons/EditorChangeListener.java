/*
 * A one-method callback interface; implementers receive both full arrays rather than a difference.
 */
package icons;

/**
 * Told by a state editor after each edit of its list of states: the states before and after the
 * edit, and where the focus stood.
 */
public interface EditorChangeListener
{
	void applyChanges(StateElement[] oldItems, StateElement[] newItems, EditorStatus focusStatus);
}
