/*
 * Paints a white background and, when the diagram belongs to a project and the component has a
 * size, asks the project to render the diagram at the component's size with its proportions kept
 * and antialiasing on. It passes itself so that its own background colour fills the image.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * The print preview of a diagram: the whole diagram drawn as it prints, scaled to fit the
 * component and centred on a white page.
 */
public class DiagramPreviewPanel extends JComponent {
	private final DiagramElement3 diagram;

	public DiagramPreviewPanel(DiagramElement3 diagram) {
		this.diagram = diagram;
		setOpaque(true);
		setBackground(Color.white);
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		DiagramProject diagrams = diagram.getDiagramProject();
		if (diagrams != null && getWidth() > 0 && getHeight() > 0) {
			// The image is rendered anew on every paint; it has the component's size, so it is
			// drawn at the origin.
			Image image = diagrams.renderImage(diagram, getWidth(), getHeight(), true, true, this, null);
			g.drawImage(image, 0, 0, this);
		}
	}
}
