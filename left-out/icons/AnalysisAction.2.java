/*
 * Opens an analysis dialog for the menu's diagram. The dialog is created over the menu's root
 * component, given a model built from the project's controller and a one-element array holding the
 * diagram, and only then shown.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AnalysisAction implements ActionListener {

    final DiagramContextMenu menu;

    AnalysisAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        final AnalysisDialog frame = AnalysisDialog.create(menu.getRootComponent(), true);
        final ProjectController controller =
                menu.diagram.getProject().getController();
        frame.setModel(new AnalysisModel(controller,
                new DiagramElement3[]{menu.diagram}));

        // The model must be set before this call so the dialog opens with the diagram loaded.
        frame.showDialog();
    }
}
