/*
 * Writes one diagram into a report section in two steps, picture first and element table after,
 * both through the given section writer. The picture goes through a temporary PNG file that is
 * read back and then deleted, and its pixel size is turned into points by the image options, which
 * subclasses may replace. The table step also records each listed model element in the report
 * context's model index under the diagram's id.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes the content of a diagram into a report document: the diagram's picture, then a table of
 * the elements drawn on it (name and type). The tables are made by the section writer, so the
 * writer decides how they look.
 */
public class ImageDiagramExporter {

	/** The options the picture is written with; by default at screen resolution. */
	protected ImageOptions createImageOptions() {
		return new ImageOptions(ImageOptions.SCREEN_RESOLUTION);
	}

	public void writeContent(IDiagramUIModel diagram, ReportContext context, IProject project, SectionWriter writer) {
		writeImage(diagram, createImageOptions(), writer);
		writeElements(diagram, context, writer);
	}

	/**
	 * Adds the diagram's picture to the section's document, sized for the options' resolution.
	 * A diagram that cannot be painted is written as its name.
	 */
	protected void writeImage(IDiagramUIModel diagram, ImageOptions options, SectionWriter writer) {
		BufferedImage image = null;
		File file = null;
		// Any failure, and ImageIO.read finding no reader for the file, leaves image null, so the
		// diagram's name is written instead; the finally removes the temporary file on every path.
		try {
			file = File.createTempFile("diagram", ".png");
			new PluginModelConvertionManager().exportDiagramAsImage(diagram, file, options.createExportOption(), null);
			image = ImageIO.read(file);
		} catch (IOException e) {
			ErrorLogger.warn(e);
		} catch (RuntimeException e) {
			ErrorLogger.logException(e);
		} finally {
			if (file != null) {
				file.delete();
			}
		}
		if (image != null) {
			// Example: a 960 by 480 pixel picture at 96 dpi is placed as 720 by 360 points.
			writer.getWriter().add(new ImageInfo(null, options.toPoints(image.getWidth()), options.toPoints(image.getHeight()), image));
		} else {
			Paragraph paragraph = new Paragraph();
			paragraph.setText(diagram.getNickname());
			writer.getWriter().addParagraph(paragraph);
		}
	}

	/** A table of the model elements drawn on the diagram, each recorded in the context's model index. */
	protected void writeElements(IDiagramUIModel diagram, ReportContext context, SectionWriter writer) {
		IDiagramElement[] elements = diagram.toDiagramElementArray();
		if (elements == null || elements.length == 0) {
			return;
		}
		ReportTable table = null;
		for (IDiagramElement element : elements) {
			IModelElement model = element.getMetaModelElement();
			if (model == null) {
				continue;
			}
			// The table and its header row are made only at the first element that has a model, so
			// a diagram whose elements have none gets no table at all.
			if (table == null) {
				table = writer.createTable(2, context);
				table.addRow(new String[] { context.labels.nameHeader, context.labels.typeLabel });
			}
			context.getModelIndex().add(diagram.getId(), model);
			table.addRow(new String[] { model.getNickname(), DiagramUtil.getTypeDisplayName(model.getModelType()) });
		}
	}
}
