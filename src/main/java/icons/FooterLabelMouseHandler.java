/*
 * Mouse handler for a footer label that accepts every press and release. On a left double click it
 * opens an inline text editor, but only when the footer is editable and the panel has a canvas.
 */
package icons;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FooterLabelMouseHandler extends ComponentMouseHandler {
    FooterLabelMouseHandler(FooterLabel label, ComponentTarget target, SectionPanel panel) {
        super(target);
        this.label = label;
        this.panel = panel;
    }

    @Override
    protected boolean acceptsPress(MouseEvent e) {
        return true;
    }
    
    @Override
    protected boolean acceptsRelease(MouseEvent e) {
        return true;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
        if (this.label.isEditable() && SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() == 2)) {
            Canvas canvas = this.label.panel.getCanvas();
            if (canvas != null) {
                Font font = this.label.createFont(1.0);
                InlineEditorFactory editor = InlineEditorFactory.create();
                SectionPanel panel = this.label.panel;
                // The editor starts with the label's current text in the unscaled font, and the
                // listener created here commits or cancels back into the label. setEditor must
                // come before layoutEditor, because layoutEditor reads the stored editor.
                TextEditor2 ed = editor.open(new FooterEditListener(this), font, this.label.text, canvas, this.label, canvas);
                this.label.setEditor(ed);
                this.label.layoutEditor();
            }
        }
    }
    
    final SectionPanel panel;
    final FooterLabel label;
}
