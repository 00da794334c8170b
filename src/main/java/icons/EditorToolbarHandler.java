/*
 * Adds bold, italic and underline buttons, each wrapping a StyledEditorKit action. A click runs
 * the action only if formatting is enabled and the editor is in HTML mode and editable, all
 * checked at the time of the click.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.text.StyledEditorKit;

/**
 * Puts the text style buttons (bold, italic, underline) on a documentation editor's toolbar. They
 * work only while the model keeps formatted (HTML) text.
 */
public class EditorToolbarHandler implements EditorExtension {
	private final ModelContext modelContext;
	private final Project project;

	/** Formatting follows the model context's text format. */
	public EditorToolbarHandler(ModelContext context) {
		this.modelContext = context;
		this.project = null;
	}

	/** Formatting follows the project's documentation mode. */
	public EditorToolbarHandler(Project project) {
		this.modelContext = null;
		this.project = project;
	}

	/** Whether the model keeps formatted text now. */
	public boolean isFormattingEnabled() {
		// One of the two fields is always null: a model context, when present, decides, and
		// otherwise only a project in documentation mode 1 enables formatting.
		if (modelContext != null) {
			return modelContext.getFormat() == ModelContext.FORMAT_FORMATTED;
		}
		return project != null && project.getDocumentationMode() == 1;
	}

	public void install(final DocumentationEditor editor) {
		Messages messages = Messages.getInstance();
		addButton(editor, messages.get("B"), messages.get("Bold"), new StyledEditorKit.BoldAction());
		addButton(editor, messages.get("I"), messages.get("Italic"), new StyledEditorKit.ItalicAction());
		addButton(editor, messages.get("U"), messages.get("Underline"), new StyledEditorKit.UnderlineAction());
	}

	private void addButton(final DocumentationEditor editor, String text, String tip, final Action action) {
		JButton button = new JButton(text);
		button.setToolTipText(tip);
		// Not focusable, so clicking a button leaves the focus and the selection in the text.
		button.setFocusable(false);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isFormattingEnabled() && editor.isHtmlMode() && editor.getTextComponent().isEditable()) {
					// The new event names the text component as its source, which the
					// StyledEditorKit actions use as the component to style.
					action.actionPerformed(new ActionEvent(editor.getTextComponent(), ActionEvent.ACTION_PERFORMED, null));
				}
			}
		});
		editor.getToolBar().add(button);
	}
}
