/*
 * Puts a DocumentationEditor's toolbar above its text, which sits in a scroll pane. Both public
 * constructors reduce their argument to an HTML flag for the private one. A SearchFocusListener on
 * the text is given this panel. The other setters are aliases that forward to setHtmlMode or
 * setEditable, and readOnly is the flag that DocumentationSupport checks before it stores text.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A documentation editor with its text style toolbar above it. The toolbar shows only while the
 * text has the focus.
 */
public class DocumentationPanel extends JPanel {
	private final DocumentationEditor editor = new DocumentationEditor();
	/** The toolbar shown while the text has the focus. */
	final JComponent focusPanel;
	private boolean readOnly;

	/** Starts in HTML mode when the project keeps HTML documentation. */
	public DocumentationPanel(Project project) {
		// Mode 1 selects HTML; any other mode, or a null project, starts in plain text.
		this(project != null && project.getDocumentationMode() == 1);
	}

	/** Starts in HTML mode when the model keeps formatted text. */
	public DocumentationPanel(ModelContext context) {
		// A null context starts in plain text.
		this(context != null && context.getFormat() == ModelContext.FORMAT_FORMATTED);
	}

	private DocumentationPanel(boolean html) {
		super(new BorderLayout());
		focusPanel = editor.getToolBar();
		// Hidden at first; it is hidden again whenever editing is turned off.
		focusPanel.setVisible(false);
		add(focusPanel, BorderLayout.NORTH);
		add(new JScrollPane(editor.getTextComponent()), BorderLayout.CENTER);
		editor.getTextComponent().addFocusListener(new SearchFocusListener(this));
		editor.setHtmlMode(html);
	}

	public DocumentationEditor getEditor() {
		return editor;
	}

	/** Same as {@link #getEditor()}. */
	public DocumentationEditor getTextEditor() {
		return editor;
	}

	public boolean isHtmlMode() {
		return editor.isHtmlMode();
	}

	public void setHtmlMode(boolean html) {
		editor.setHtmlMode(html);
	}

	/** Same as {@link #setHtmlMode(boolean)}. */
	public void setRichText(boolean html) {
		setHtmlMode(html);
	}

	/** Same as {@link #setHtmlMode(boolean)}. */
	public void setPreviewMode(boolean html) {
		setHtmlMode(html);
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setEditable(boolean editable) {
		// readOnly is set before the editor changes, so isReadOnly already gives the new state
		// while the editor is being switched.
		readOnly = !editable;
		if (editable) {
			editor.enableEditing();
		}
		else {
			editor.disableEditing();
			// Hides the toolbar here, so it does not stay up on a pane that can no longer be
			// edited.
			focusPanel.setVisible(false);
		}
	}

	/** Same as {@link #setEditable(boolean)}. */
	public void setEditingEnabled(boolean editable) {
		setEditable(editable);
	}
}
