/*
 * Each context owns one list, and getAnimations hands out that live list itself, so whatever views
 * add is seen by the code that plays them.
 */
package icons;

import java.util.ArrayList;

/**
 * The context a view is shown in while it is attached to or detached from its container (see
 * AbstractModelView.attachView / detachView): the views put the animations that move them in or
 * out into it, first to run at the front, and the caller then plays them.
 */
public class ViewContext {

	private final ArrayList animations = new ArrayList();

	/** The animations to play, in order; views add to this list. */
	public ArrayList getAnimations() {
		return animations;
	}
}
