/*
 * Prints diagrams through java.awt.print. The public print method picks the project's current
 * diagram. printDiagrams takes a list and prints it with no kept settings. Both go to a private
 * print that names the job, installs a Printable and shows the print dialog. It prints only if the
 * user confirms. The Printable draws one diagram per page index, scaled down so its content bounds
 * fit the page's imageable area.
 */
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
 * given, for the next print. printDiagrams prints several diagrams, one a page.
 */
final class PrintService {

	private PrintService() {
	}

	static void print(Window parent, Project project, PrintRequestAttributeSet settings) {
		DiagramProject diagrams = project != null ? project.getDiagramProject() : null;
		DiagramElement3 diagram = diagrams != null ? diagrams.getCurrentDiagram() : null;
		// Without a current diagram that has an editor open, the user gets a message and nothing
		// is printed.
		if (diagram == null || diagram.getEditor() == null) {
			Dialogs.showMessage(parent, Messages.getInstance().get("Open a diagram to print it."));
			return;
		}
		print(parent, new DiagramElement3[] { diagram }, settings);
	}

	/**
	 * Prints the diagrams, one page each, scaled down to fit the page when larger; the user
	 * confirms the printer and settings first.
	 */
	static void printDiagrams(Window parent, DiagramElement3[] diagrams) {
		// A null or empty array does nothing, with no message.
		if (diagrams != null && diagrams.length > 0) {
			print(parent, diagrams, null);
		}
	}

	private static void print(Window parent, DiagramElement3[] diagrams, PrintRequestAttributeSet settings) {
		PrinterJob job = PrinterJob.getPrinterJob();
		// One diagram names the job after itself; several use the product name.
		job.setJobName(diagrams.length == 1 ? diagrams[0].getName() : ProductInfo.getProductName());
		job.setPrintable(new DiagramsPrintable(diagrams));
		// With a settings set, the dialog edits that set, so the user's choices are there for the
		// next print.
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
			Dialogs.showMessage(parent, Messages.getInstance().get("Cannot print: {0}", e.getMessage()));
		}
	}

	/** The diagrams, one a page, each scaled to fit the imageable area. */
	static class DiagramsPrintable implements Printable {
		private final DiagramElement3[] diagrams;

		DiagramsPrintable(DiagramElement3[] diagrams) {
			this.diagrams = diagrams;
		}

		public int print(Graphics graphics, PageFormat page, int index) {
			// The page count equals the number of diagrams, so index 2 of two diagrams ends the
			// job.
			if (index >= diagrams.length) {
				return NO_SUCH_PAGE;
			}
			Rectangle content = DiagramProject.contentBounds(diagrams[index]);
			if (content == null) {
				// A diagram with no content bounds still takes a page, left blank.
				return PAGE_EXISTS;
			}
			// Draws on a copy that is disposed in finally, so the caller's graphics keep their
			// transform.
			Graphics2D g = (Graphics2D) graphics.create();
			try {
				g.translate(page.getImageableX(), page.getImageableY());
				// Content of 1200x800 on a 600x800 imageable area gives min(1, 0.5, 1.0) = 0.5;
				// smaller content stays at full size.
				double scale = Math.min(1.0, Math.min(page.getImageableWidth() / content.width,
						page.getImageableHeight() / content.height));
				g.scale(scale, scale);
				// Shifts the content's top-left corner to the imageable origin after scaling.
				g.translate(-content.x, -content.y);
				Canvas.paintViews(g, diagrams[index], null);
			} finally {
				g.dispose();
			}
			return PAGE_EXISTS;
		}
	}
}
