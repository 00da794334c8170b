/*
 * Lets a text toolbar obtain link actions for a given rich text editor as an array.
 */
package icons;

import javax.swing.Action;

/** Makes the link actions offered by the add button of a text toolbar. */
public interface LinkActionFactory {
	Action[] createLinkActions(RichTextEditor editor);
}
