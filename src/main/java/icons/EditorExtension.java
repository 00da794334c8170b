/*
 * One-method hook interface; install receives the documentation editor the extension joins.
 */
package icons;

/**
 * A part added to a documentation editor (toolbar buttons, link handling...): it hooks itself
 * into the editor once, when added.
 */
public interface EditorExtension {
	void install(DocumentationEditor editor);
}
