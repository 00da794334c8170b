/*
 * Diagram view panel whose content is the frame's own diagram panel, prepared for display before
 * it is returned. The frame passed in must be a DiagramFrame.
 */
package icons;

import javax.swing.JComponent;

public class TeamworkComponentPanel extends DiagramViewPanel {
    public TeamworkComponentPanel(DiagramElement3 element) {
        super(element);
    }

    @Override
    protected JComponent createContent(ProjectFrame frame) {
        DiagramPanel diagramPane = ((DiagramFrame) frame).getDiagramPanel();
        diagramPane.prepareForDisplay();
        return diagramPane;
    }
}
