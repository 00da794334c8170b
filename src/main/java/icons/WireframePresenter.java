/*
 * Shows a diagram frame's own diagram panel as content, prepared for display and made read-only
 * when the presenter is a preview.
 */
package icons;

import javax.swing.JComponent;

/**
 * Presents a wireframe: the frame's diagram panel; a preview may not be edited.
 */
public class WireframePresenter extends DiagramViewPanel {

    private final boolean preview;

    public WireframePresenter(DiagramElement3 element, boolean preview) {
        super(element);
        this.preview = preview;
    }

    public boolean isPreview() {
        return preview;
    }

    @Override
    protected JComponent createContent(ProjectFrame frame) {
        // The frame must be a DiagramFrame; any other frame type fails the cast.
        DiagramPanel diagramPane = ((DiagramFrame) frame).getDiagramPanel();
        diagramPane.prepareForDisplay();
        if (preview) {
            // A presenter that is not a preview leaves the panel's read-only state as it was.
            diagramPane.setReadOnly(true);
        }
        return diagramPane;
    }
}
