/*
 * Report step that writes a properties title and a four-row table for a diagram. It reuses
 * FrameWriter.getBounds so its bounds match the frame table's.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * Writes the properties of a frame diagram: its name, type, the bounds its elements take and
 * the number of elements it holds.
 */
public class FramePropertyWriter {

	public void write(SectionWriter writer, IDiagramUIModel diagram, ReportContext context) {
		IDiagramElement[] elements = diagram.toDiagramElementArray();
		// A null element array is treated as empty, which gives bounds 0 x 0 and an element count
		// of 0.
		if (elements == null) {
			elements = new IDiagramElement[0];
		}
		java.awt.Rectangle bounds = FrameWriter.getBounds(elements);
		writer.writeTitle(context.labels.propertiesTitle, context);
		PropertyTable table = new PropertyTable(context);
		table.addText(context.labels.nameHeader, diagram.getNickname(), false);
		table.addText(context.labels.typeLabel, DiagramUtil.getTypeName(diagram.getType()), false);
		// Only the size of the bounds is written and the origin is dropped. For example, elements
		// spanning 10,20 to 110,70 give "100 x 50".
		table.addText(Messages.getInstance().getString("Bounds"), bounds.width + " x " + bounds.height, false);
		table.addText(Messages.getInstance().getString("Elements"), String.valueOf(elements.length), false);
		writer.getWriter().add(table);
	}
}
