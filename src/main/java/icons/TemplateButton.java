/*
 * A drop-down button that keeps the editor and document context for its owner to read when
 * building the template menu.
 */
package icons;

/** The template button of a text toolbar: inserts a template of the editor's context. */
class TemplateButton extends DropDownButton {
	final RichTextEditor editor;
	final DocumentContext context;

	TemplateButton(RichTextEditor editor, DocumentContext context, TemplateButtonOwner owner) {
		super(owner);
		this.editor = editor;
		this.context = context;
	}
}
