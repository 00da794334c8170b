/*
 * Abstract base for text editors: a BorderLayout panel that subclasses fill with their components.
 * Each subclass supplies its window title and a commit that copies the edit back to the model.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * An editor of a model element's text, shown in the editor window of its project (see
 * {@link EditorWindowController#openEditor(TextEditor, Project)}). Its edits reach the model when
 * the window commits them: on closing, or when another editor takes its place.
 */
public abstract class TextEditor extends JPanel {

	protected TextEditor() {
		super(new BorderLayout());
	}

	/** The title of the editor's window. */
	public abstract String getTitle();

	/** Writes the edited text back to the model. */
	public abstract void commit();
}
