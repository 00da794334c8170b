/*
 * Keeps one diagram element and, in showIn, hands it to a ProjectFrame as its document, then fills
 * itself with the component a subclass builds from that frame.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that shows one diagram: the frame that presents the diagram takes it as its document,
 * and the content that subclasses build from that frame fills the panel.
 */
public abstract class DiagramViewPanel extends JPanel {
    private final DiagramElement3 element;

    protected DiagramViewPanel(DiagramElement3 element) {
        super(new BorderLayout());
        this.element = element;
    }

    public DiagramElement3 getElement() {
        return element;
    }

    /** Shows the diagram as the frame presents it, replacing what the panel showed before. */
    public void showIn(ProjectFrame frame) {
        // The document is set before createContent runs, so the subclass builds from a frame that
        // already presents this diagram.
        frame.setDocument(element);
        JComponent content = createContent(frame);
        // The old content is removed and the layout is revalidated and repainted, so the new
        // component shows at once.
        removeAll();
        add(content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /** Builds the component that presents the diagram of the frame. */
    protected abstract JComponent createContent(ProjectFrame frame);
}
