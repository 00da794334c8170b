/*
 * Builds a list of the names of the repository's live elements, each name once, and asks the user
 * to pick one in a dialog. It then replaces the editor's current selection with the chosen name
 * wrapped in ModelLinkToken.MARKER on both sides. Nothing happens when the context has no
 * repository or no element has a usable name.
 */
package icons;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Lets the user pick an element of the text's repository by name and inserts a link to it: its
 * name between two link markers (see ModelLinkToken).
 */
class ElementLinkAction extends AbstractAction {
	private final RichTextEditor editor;
	private final DocumentContext context;

	ElementLinkAction(RichTextEditor editor, DocumentContext context) {
		super(Messages.getInstance().translate("Model Element Link..."));
		this.editor = editor;
		this.context = context;
	}

	public void actionPerformed(ActionEvent e) {
		ModelRepository repository = context.getRepository();
		if (repository == null) {
			return;
		}
		// Names keep the repository's order and appear once even when several elements share them,
		// so elements A, B, A give the choices A, B. The first name is the dialog's default.
		List<String> names = new ArrayList<String>();
		for (ModelElement element : repository.getAllElements()) {
			String name = element.getName();
			if (name != null && name.length() > 0 && !element.isDeleted() && !names.contains(name)) {
				names.add(name);
			}
		}
		// An empty list would leave the dialog without a default item, so the action stops here
		// instead.
		if (names.isEmpty()) {
			return;
		}
		Object chosen = Dialogs.chooseItem(SwingUtilities.getRoot(editor), Messages.getInstance().translate("Select model element: "),
				Messages.getInstance().translate("Model Element Link"), JOptionPane.QUESTION_MESSAGE, null, names.toArray(), names.get(0));
		// Any result other than a String, such as null, leaves the text unchanged.
		if (chosen instanceof String) {
			// For the name Order the inserted text is MARKER + "Order" + MARKER, and it overwrites
			// any selected text.
			editor.getEditorPane().replaceSelection(ModelLinkToken.MARKER + (String) chosen + ModelLinkToken.MARKER);
		}
	}
}
