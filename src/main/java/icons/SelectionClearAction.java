/*
 * Swing action that ends editing in the selected component's title editor when that editor is
 * editing; with no selection it does nothing.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectionClearAction extends AbstractAction {
    final StoryBoard canvas;

    SelectionClearAction(StoryBoard canvas) {
        this.canvas = canvas;
    }

    public void actionPerformed(ActionEvent e) {
        if (canvas.selectedComponent != null) {
            DescriptionView tc = canvas.selectedComponent.getTitleEditor();

            if (tc.isEditing()) {
                tc.setEditing(false);
            }
        }
    }
}
