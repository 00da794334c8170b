/*
 * Configures a life-line link by setting up each accepted child as a life-line figure and adding
 * it to the link figure. Children are stacked 20 units apart with a width of 100 and marked fixed.
 * An anchor point is computed once, from the connector's first and last points, and decides how
 * every child is anchored.
 */
package icons;

import java.awt.Point;
import java.awt.geom.Point2D;

public class InteractionLifeLineLinkMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "InteractionLifeLineLink";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram,
			ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
		LifeLineLinkFigure linkFigure = (LifeLineLinkFigure) figure;
		ModelElement[] children = element.getChildren();
		if (children != null) {
			Point anchor = null;
			int count = 1;
			for (ModelElement child : children ) {
				// Only children whose type name starts with "M" and that have a name are used.
				// Others are skipped, as are children with no handler or no resulting figure.
				if (!child.getTypeName().startsWith("M") || child.getName() == null)
					continue;
				FigureConfigurer handler = FigureFactory.getInstance().createHandler(child, getDiagramType(), getStyle());
				if (handler == null)
					continue;
	            // Configuring the child through its handler is what produces the figure that is
	            // read back on the next line.
	            handler.configure(child, repository, diagram, context);
	            InteractionLifeLineFigure lifeLineFigure = (InteractionLifeLineFigure) child.getFigure();
				if (lifeLineFigure == null)
					continue;
				linkFigure.addLifeLine(lifeLineFigure);
				// The anchor is computed only once, for the first accepted child. Example: an
				// element at (200, 100) with points (10, 40) and (50, 0) gives (200 + (10 - 50) /
				// 2, 100 + (40 - 0) / 2) = (180, 120).
				if (anchor == null) {
					Point2D[] points = element.getConnectorPoints();
					// With fewer than two connector points, the anchor stays null and every
					// accepted child is anchored instead.
					if (points != null && points.length >= 2) {
						Point2D start = points[0];
						Point2D end = points[points.length - 1];
						anchor = new Point(
							(int) (element.getX() + (start.getX() - end.getX()) / 2),
							(int) (element.getY() + (start.getY() - end.getY()) / 2)
						);	
					}
				}
				lifeLineFigure.setWidth(100);
				// count starts at 1, so the first accepted child sits at y 20 and the next at 40;
				// skipped children do not advance it.
				lifeLineFigure.setY(20 * (count++));
				lifeLineFigure.setFixed(true);
				// When an anchor point exists, the child is unanchored, and its own anchor is
				// placed at its x and at its vertical middle, taken from the figure's own position
				// and height.
				if (anchor != null) {
					lifeLineFigure.setAnchored(false);
					lifeLineFigure.getAnchor().setX(lifeLineFigure.getX());
					lifeLineFigure.getAnchor().setY(lifeLineFigure.getY() + lifeLineFigure.getHeight() / 2);
				} else {
					lifeLineFigure.setAnchored(true);
				}
			}
		}
	}

}
