package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Prints the diagram being edited in a project on one page, scaled down to fit the page when it
 * is larger. The user confirms the printer and settings first; the settings are kept in the set
 * given, for the next print.
 */
final class PrintService {

	private PrintService() {
	}

	static void print(Window parent, Project project, PrintRequestAttributeSet settings) {
		DiagramProject diagrams = project != null ? project.getDiagramProject() : null;
		DiagramElement3 diagram = diagrams != null ? diagrams.getCurrentDiagram() : null;
		final DiagramEditor editor = diagram != null ? diagram.getEditor() : null;
		Messages messages = Messages.getInstance();
		if (editor == null) {
			Dialogs.showMessage(parent, messages.get("Open a diagram to print it."));
			return;
		}
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setJobName(diagram.getName());
		job.setPrintable(new DiagramPrintable(editor));
		boolean confirmed = settings != null ? job.printDialog(settings) : job.printDialog();
		if (!confirmed) {
			return;
		}
		try {
			if (settings != null) {
				job.print(settings);
			} else {
				job.print();
			}
		} catch (PrinterException e) {
			ErrorLogger.logError(e);
			Dialogs.showMessage(parent, messages.get("Cannot print: {0}", e.getMessage()));
		}
	}

	/** The diagram on one page, scaled to fit the imageable area. */
	private static class DiagramPrintable implements Printable {
		private final DiagramEditor editor;

		DiagramPrintable(DiagramEditor editor) {
			this.editor = editor;
		}

		public int print(Graphics graphics, PageFormat page, int index) {
			if (index > 0) {
				return NO_SUCH_PAGE;
			}
			Rectangle content = editor.getContentBounds();
			if (content == null) {
				return PAGE_EXISTS;
			}
			Graphics2D g = (Graphics2D) graphics.create();
			try {
				g.translate(page.getImageableX(), page.getImageableY());
				double scale = Math.min(1.0, Math.min(page.getImageableWidth() / content.width,
						page.getImageableHeight() / content.height));
				g.scale(scale, scale);
				g.translate(-content.x, -content.y);
				editor.paintDiagram(g);
			} finally {
				g.dispose();
			}
			return PAGE_EXISTS;
		}
	}
}
