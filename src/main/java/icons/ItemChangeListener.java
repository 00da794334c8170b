/*
 * Callback the panel uses to report that a story's confirmations changed.
 */
package icons;

public interface ItemChangeListener {

	public void notifyChanged(UserStory element);
	
}
