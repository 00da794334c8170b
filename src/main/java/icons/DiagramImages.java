/*
 * Builds the request and response pictures of a REST resource. classesOf turns each message
 * element into a set of classes, starting at its first relationship end and widening through
 * addWithRelated. render looks up each class's view on the diagram and paints those views into one
 * cropped image. The insertion-ordered set ends repeat visits and fixes the order in which views
 * are painted.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Pictures of a REST resource's message classes as a diagram shows them: the request image shows
 * the views of the class the resource receives and the classes it reaches (associations,
 * dependencies, generalizations), the response image those of the class it returns. Each image is
 * cropped to those views with a margin; an image is null when the diagram shows none of them.
 */
public class DiagramImages {
	private static final int MARGIN = 10;

	private final Image requestImage;
	private final Image responseImage;

	public DiagramImages(Image requestImage, Image responseImage) {
		this.requestImage = requestImage;
		this.responseImage = responseImage;
	}

	public Image getRequestImage() {
		return requestImage;
	}

	public Image getResponseImage() {
		return responseImage;
	}

	/** The images of the resource's classes on the diagram; null when neither can be drawn. */
	public static DiagramImages build(DiagramElement3 diagram, RestResourceElement resource) {
		// A null diagram or resource gives null rather than an object holding two null images.
		if (diagram == null || resource == null) {
			return null;
		}
		Image request = render(diagram, classesOf(resource.getSourceElement()));
		Image response = render(diagram, classesOf(resource.getTargetElement()));
		// Null only when both are empty; the returned object may still hold one null image.
		if (request == null && response == null) {
			return null;
		}
		return new DiagramImages(request, response);
	}

	/** The class at the first connection end of the message element and every class it reaches. */
	private static Set<AttributeKey> classesOf(ModelElement message) {
		Set<AttributeKey> classes = new LinkedHashSet<AttributeKey>();
		if (message != null) {
			ConnectionEnd[] ends = RestGeneratorBase.getRelationshipEnds(message);
			// Only the first end is used. A message with no ends, or whose first end has no class,
			// gives an empty set and so a null image.
			if (ends.length > 0 && ends[0].getAttributeKey() != null) {
				addWithRelated(ends[0].getAttributeKey(), classes);
			}
		}
		return classes;
	}

	private static void addWithRelated(AttributeKey type, Set<AttributeKey> classes) {
		// Set.add is false for a class already taken, which ends the recursion and keeps cycles of
		// relationships from looping forever.
		if (!classes.add(type)) {
			return;
		}
		// Classes at the relationship ends of this class are walked recursively, so their own
		// related classes are taken too.
		for (ConnectionEnd end : RestGeneratorBase.getRelationshipEnds(type)) {
			if (end.getAttributeKey() != null) {
				addWithRelated(end.getAttributeKey(), classes);
			}
		}
		// For each Dependency or Generalization in this list, its source element is added when it
		// is an AttributeKey, but it is not walked further.
		for (Relationship relationship : type.toToRelationshipArray()) {
			if (relationship instanceof Dependency || relationship instanceof Generalization) {
				RelationshipElement source = relationship.getSourceElement();
				if (source instanceof AttributeKey) {
					classes.add((AttributeKey) source);
				}
			}
		}
	}

	private static Image render(DiagramElement3 diagram, Set<AttributeKey> classes) {
		List<ComponentState> views = new ArrayList<ComponentState>();
		Rectangle area = null;
		for (AttributeKey key : classes) {
			ComponentState view = diagram.findView(key);
			// Classes with no view on this diagram, or a view without bounds, are left out.
			if (view != null && view.getBounds() != null) {
				views.add(view);
				area = area == null ? new Rectangle(view.getBounds()) : area.union(view.getBounds());
			}
		}
		if (area == null) {
			return null;
		}
		// grow adds MARGIN on every side: one view at (20,30,100,40) gives an area of
		// (10,20,120,60).
		area.grow(MARGIN, MARGIN);
		BufferedImage image = new BufferedImage(Math.max(1, area.width), Math.max(1, area.height), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setColor(Color.white);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Shifts the drawing so the area's corner lands on pixel 0,0.
			g.translate(-area.x, -area.y);
			Canvas.paintViews(g, views.toArray(new ComponentState[views.size()]));
		} finally {
			g.dispose();
		}
		return image;
	}
}
