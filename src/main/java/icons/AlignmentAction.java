/*
 * Passes only the name and alignment to StyledEditorKit.AlignmentAction, which sets that alignment
 * on the selected paragraphs of the editor it acts on.
 */
package icons;

import javax.swing.text.StyledEditorKit;

/** Sets the alignment (a StyleConstants.ALIGN_ value) of the paragraphs of the selection. */
class AlignmentAction extends StyledEditorKit.AlignmentAction {
	AlignmentAction(String name, int alignment, RichTextEditor editor) {
		super(name, alignment);
	}
}
