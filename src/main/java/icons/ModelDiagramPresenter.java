/*
 * Supplies a DiagramViewPanel with the frame's own diagram panel as its content.
 */
package icons;

import javax.swing.JComponent;

/**
 * Presents a model diagram: the frame's diagram panel, refreshed from the model before it is shown.
 */
public class ModelDiagramPresenter extends DiagramViewPanel {

    public ModelDiagramPresenter(DiagramElement3 element) {
        super(element);
    }

    @Override
    protected JComponent createContent(ProjectFrame frame) {
        // The cast requires a DiagramFrame; any other frame throws ClassCastException.
        // prepareForDisplay runs before refresh, and the panel is returned as it is.
        DiagramPanel diagramPane = ((DiagramFrame) frame).getDiagramPanel();
        diagramPane.prepareForDisplay();
        diagramPane.refresh();
        return diagramPane;
    }
}
