/*
 * Renders the editor's diagram, or only the given views, into a buffered image for
 * ImageExportAction, which chooses the file and writes it. exportImage walks from the project to
 * the current diagram's editor and starts that action itself. The action then calls createImage,
 * saying whether the target format keeps transparency.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.image.BufferedImage;

/**
 * Exports the diagram being edited in a project as an image file: the diagram's content is drawn
 * in full size with a margin around it (or only the views given, e.g. the selection), and the
 * user picks the file and format (see ImageExportAction).
 */
final class ImageExporter implements DiagramExportContext {

	private static final int MARGIN = 10;

	private final DiagramEditor editor;

	/** The views drawn; null for the whole diagram. */
	private final ComponentState[] views;

	ImageExporter(DiagramEditor editor) {
		this(editor, null);
	}

	ImageExporter(DiagramEditor editor, ComponentState[] views) {
		this.editor = editor;
		this.views = views;
	}

	/** Exports the project's current diagram; tells the user when no diagram is open. */
	static void exportImage(Window parent, Project project) {
		DiagramProject diagrams = project != null ? project.getDiagramProject() : null;
		DiagramElement3 diagram = diagrams != null ? diagrams.getCurrentDiagram() : null;
		DiagramEditor editor = diagram != null ? diagram.getEditor() : null;
		if (editor == null) {
			Dialogs.showMessage(parent, Messages.getInstance().get("Open a diagram to export it as an image."));
			return;
		}
		new ImageExportAction(new ImageExporter(editor), parent).actionPerformed(null);
	}

	public BufferedImage createImage(Component source, boolean transparent) {
		Rectangle content = views == null ? editor.getContentBounds() : DiagramProject.unionBounds(views);
		// With no content bounds the picture covers a 1 by 1 area at the origin, so the image is
		// still 21 by 21 pixels.
		if (content == null) {
			content = new Rectangle(0, 0, 1, 1);
		}
		int width = content.width + 2 * MARGIN;
		int height = content.height + 2 * MARGIN;
		BufferedImage image = new BufferedImage(width, height,
				transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// A transparent image is left untouched, so everything outside the drawn diagram stays
			// fully transparent.
			if (!transparent) {
				g.setColor(Color.white);
				g.fillRect(0, 0, width, height);
			}
			// Shifts the content's top-left onto the margin: content at 100,50 of size 200 by 80
			// gives a 220 by 100 image drawn with an offset of -90,-40, so it starts at 10,10.
			g.translate(MARGIN - content.x, MARGIN - content.y);
			if (views == null) {
				editor.paintDiagram(g);
			}
			else {
				Canvas.paintViews(g, views);
			}
		} finally {
			g.dispose();
		}
		return image;
	}
}
