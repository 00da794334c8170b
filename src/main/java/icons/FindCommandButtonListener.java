/*
 * Same toggle as the plain find button's listener, typed for the command-bar button.
 */
package icons;

/** A click on the command bar's find button: shows the search bar, or hides it when it is shown. */
class FindCommandButtonListener extends FindButtonListener {

	FindCommandButtonListener(TextToolBar toolBar, FindCommandButton button) {
		super(toolBar, button);
	}
}
