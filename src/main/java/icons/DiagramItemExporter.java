/*
 * Turns a diagram item into a paragraph of the exported XML. The plug-in converter writes a PNG
 * named after the diagram id, and the paragraph points to it with an img element or falls back to
 * the name. The diagram id becomes the paragraph's id and is added to the anchor names.
 */
package icons;

import java.io.File;

import com.vp.plugin.ExportDiagramAsImageOption;
import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * Writes a diagram of the content ({@link DiagramItem}) as its picture: the diagram is painted
 * into a PNG file beside the export's files and shown by an img element. A diagram that cannot be
 * painted is written as its name.
 */
public class DiagramItemExporter implements ItemExporter {

	public void export(ContentItem source, XmlElement target, AnchorContext names, ExportContext context) {
		IDiagramUIModel diagram = ((DiagramItem) source).getDiagram();
		if (diagram == null) {
			return;
		}
		XmlElement paragraph = target.add("p");
		String id = diagram.getId();
		// The src attribute holds only the file name, so the link is relative. A null id gives
		// "diagram_null.png".
		File image = new File(context.getOutputFolder(), "diagram_" + id + ".png");
		try {
			new PluginModelConvertionManager().exportDiagramAsImage(diagram, image,
					new ExportDiagramAsImageOption(ExportDiagramAsImageOption.IMAGE_TYPE_PNG), null);
			XmlElement img = paragraph.add("img");
			img.setAttribute("src", image.getName());
			img.setAttribute("alt", diagram.getName() == null ? "" : diagram.getName());
		} catch (RuntimeException e) {
			ErrorLogger.logException(e);
			ExportUtil.writePlain(paragraph, diagram.getName());
		}
		if (id != null) {
			paragraph.setAttribute("id", id);
			if (names != null) {
				names.add(new AnchorContext(diagram.getName(), id));
			}
		}
	}
}
