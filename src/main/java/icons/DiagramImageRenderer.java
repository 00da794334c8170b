/*
 * Paints a diagram, or one state's part of it, into a new image at full size. render picks the
 * views from the filter, joins their bounds and paints them onto white shifted to the origin. It
 * then may pass pointer bounds to an OverviewFilter and stores the image in the options.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws a diagram into an image at actual size, cropped to its content. A state filter in the
 * options restricts the drawing to that state's components (the whole diagram in OVERVIEW mode);
 * an {@link OverviewFilter} also gets the pointer bounds recorded. The image is kept in the
 * options' cachedRender and reused until that is cleared.
 */
public class DiagramImageRenderer {
	private final DiagramElement3 diagram;

	public DiagramImageRenderer(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	public Image render(ExportOptions options) {
		// The stored image is returned whatever filter the options now hold, so it stays in use
		// after the diagram changes until cachedRender is cleared.
		if (options != null && options.cachedRender != null) {
			return options.cachedRender;
		}
		DiagramFilter filter = options != null ? options.diagramFilter : null;
		ComponentFactory2 state = filter instanceof StateDiagramFilter ? ((StateDiagramFilter) filter).getState() : null;
		boolean overview = filter instanceof OverviewFilter && ((OverviewFilter) filter).getMode() == DiagramMode.OVERVIEW;
		List<ComponentState> stateViews = new ArrayList<ComponentState>();
		if (state != null) {
			// Only ComponentState elements of the state are kept; other kinds are skipped.
			for (Iterator it = state.getElements(); it.hasNext();) {
				Object view = it.next();
				if (view instanceof ComponentState) {
					stateViews.add((ComponentState) view);
				}
			}
		}
		// The whole diagram is drawn when there is no state filter or the mode is OVERVIEW;
		// otherwise only the state's views.
		ComponentState[] views = (state == null || overview)
				? diagram.getComponents()
				: stateViews.toArray(new ComponentState[stateViews.size()]);
		Rectangle full = union(views);
		// With no views the union is null and a blank white 1x1 image is made.
		if (full == null) {
			full = new Rectangle(0, 0, 1, 1);
		}
		// For views at (100,50,200,80) and (400,300,50,50) the union is (100,50,350,300): a
		// 350x300 image. Math.max keeps a zero-size union from failing the BufferedImage
		// constructor.
		BufferedImage image = new BufferedImage(Math.max(1, full.width), Math.max(1, full.height), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.white);
			// An ARGB image starts transparent; the fill gives the picture an opaque background.
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			// Shifting by the union's corner puts the leftmost view at pixel 0 and the topmost at
			// row 0.
			g.translate(-full.x, -full.y);
			Canvas.paintViews(g, views);
		} finally {
			g.dispose();
		}
		if (filter instanceof OverviewFilter && ((OverviewFilter) filter).isTrackingPointer()) {
			// The pointer bounds come from the state's views even in OVERVIEW mode, and fall back
			// to the full area when there are none.
			Rectangle pointer = union(stateViews.toArray(new ComponentState[stateViews.size()]));
			PointerBounds bounds = new PointerBounds();
			bounds.setViewBounds(full);
			bounds.setStateBounds(pointer != null ? pointer : full);
			((OverviewFilter) filter).setPointerBounds(bounds);
		}
		if (options != null) {
			options.cachedRender = image;
		}
		return image;
	}

	/**
	 * Returns null for an empty array. The first bounds are copied and Rectangle.union returns a
	 * new rectangle, so no view's bounds are changed.
	 */
	private static Rectangle union(ComponentState[] views) {
		Rectangle union = null;
		for (ComponentState view : views) {
			Rectangle r = view.getBounds();
			union = union == null ? new Rectangle(r) : union.union(r);
		}
		return union;
	}
}
