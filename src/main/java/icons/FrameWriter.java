/*
 * Report step that feeds a diagram's elements to a FrameRowHandler. It computes the bounding box,
 * starts the frame, adds each element in rising z-order and ends the frame under the "Frame"
 * title.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Writes the frame of a diagram: the bounds that hold all its elements, then the elements from
 * back to front (by z-order), each as a row through the row handler.
 */
public class FrameWriter {

	public void write(SectionWriter writer, IDiagramUIModel diagram, ReportContext context, FrameRowHandler rows) {
		IDiagramElement[] elements = diagram.toDiagramElementArray();
		if (elements == null) {
			elements = new IDiagramElement[0];
		}
		// Sorting a copy leaves the array handed out by the diagram model unchanged.
		elements = elements.clone();
		// Arrays.sort on objects is stable, so elements with equal z-order keep the model's order.
		Arrays.sort(elements, Comparator.comparingInt(IDiagramElement::getZOrder));
		rows.startFrame(diagram.getNickname(), getBounds(elements), context);
		for (IDiagramElement element : elements) {
			rows.addElement(element);
		}
		rows.endFrame(Messages.getInstance().getString("Frame"), context);
	}

	/** The smallest rectangle holding all the elements (empty at 0,0 when there are none). */
	static Rectangle getBounds(IDiagramElement[] elements) {
		// Starts as null so the first element's rectangle becomes the box as it is, instead of
		// being united with a 0,0 rectangle.
		Rectangle bounds = null;
		for (IDiagramElement element : elements) {
			Rectangle r = new Rectangle(element.getX(), element.getY(), element.getWidth(), element.getHeight());
			// union grows the box. For example, 0,0 10x10 and 20,5 10x10 give 0,0 30x15.
			bounds = bounds == null ? r : bounds.union(r);
		}
		return bounds == null ? new Rectangle() : bounds;
	}
}
