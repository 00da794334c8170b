/*
 * Link-action factory that offers a single URL link action for a rich text editor.
 */
package icons;

import javax.swing.Action;

/** Offers web address links only (for texts that belong to no model). */
public class DefaultLinkActionFactory implements LinkActionFactory {
	public Action[] createLinkActions(RichTextEditor editor) {
		// A new action is made on each call, tied to the given editor.
		return new Action[] { new UrlLinkAction(editor) };
	}
}
