/*
 * Gives each editor two new link actions: a web address link first, then a model element link that
 * uses the document context.
 */
package icons;

import javax.swing.Action;

/** Offers web address links and links to the elements of the text's model. */
public class ContextLinkActionFactory implements LinkActionFactory {
	private final DocumentContext context;

	public ContextLinkActionFactory(DocumentContext context) {
		this.context = context;
	}

	public Action[] createLinkActions(RichTextEditor editor) {
		return new Action[] { new UrlLinkAction(editor), new ElementLinkAction(editor, context) };
	}
}
