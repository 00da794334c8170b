/*
 * Shows a rendered picture of a wireframe in its own panel. show renders the picture once and
 * repaints. paintComponent then scales the stored image on every paint without rendering again. A
 * double click asks the context's editor to open the wireframe. dispose drops the picture and the
 * listener, so the view is not meant to be used afterwards.
 */
package icons;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The step area of a scenario panel while the selected step has a wireframe: a picture of the
 * wireframe, fitted to the area (or at its size, when it is smaller); a double click opens the
 * wireframe for editing.
 */
class PreviewView {
	private final StepViewContext context;
	private DiagramElement3 diagram;
	private Image image;
	/**
	 * True until show sets it; with false the picture is drawn at its own size.
	 */
	private boolean fit = true;
	private final JPanel component = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			if (image == null) {
				return;
			}
			int w = image.getWidth(null);
			int h = image.getHeight(null);
			double scale = 1.0;
			// The size checks skip scaling for an image whose size is not known yet (AWT gives
			// -1).
			if (fit && w > 0 && h > 0) {
				// Never enlarges: an 800x600 picture in a 400x400 area gets min(1, 0.5, 0.667) =
				// 0.5, so it is drawn at 400x300.
				scale = Math.min(1.0, Math.min((double) getWidth() / w, (double) getHeight() / h));
			}
			int sw = (int) (w * scale);
			int sh = (int) (h * scale);
			// Centred: the 400x300 picture above sits at (0, 50).
			g.drawImage(image, (getWidth() - sw) / 2, (getHeight() - sh) / 2, sw, sh, null);
		}
	};
	private final MouseAdapter opener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			// Only a double click, and only while a wireframe is shown.
			if (e.getClickCount() == 2 && diagram != null) {
				context.editor.editWireframe();
			}
		}
	};

	PreviewView(StepViewContext context) {
		this.context = context;
		component.addMouseListener(opener);
	}

	JComponent getComponent() {
		return component;
	}

	/** Shows the wireframe (none for null); with fit, its picture is fitted to the area. */
	void show(DiagramElement3 diagram, boolean fit) {
		this.diagram = diagram;
		this.fit = fit;
		// Rendered once here; resizing the area rescales this image instead of rendering it again.
		image = diagram == null ? null : diagram.getRenderer().render(null);
		component.repaint();
	}

	/** Lets the picture go and stops listening to the area. */
	void dispose() {
		component.removeMouseListener(opener);
		diagram = null;
		image = null;
	}
}
