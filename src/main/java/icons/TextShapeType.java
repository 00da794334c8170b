/*
 * Abstract node spec that keeps a list of feature objects, at most one per exact class. Subclasses
 * register features through addFeature and create the views, and callers look features up by
 * class.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec of a kind of wireframe node that shows a line of text (e.g. "WFWebTextField"). Besides
 * its sizes it carries features: helpers such as the text measuring and inline editing of its views,
 * found by their class.
 */
public abstract class TextShapeType extends NodeSpec {

	private final List<Object> features = new ArrayList<Object>();

	protected TextShapeType(String typeName) {
		super(typeName);
	}

	@Override
	public abstract ShapeView createView(Canvas canvas);

	/** Adds a feature; a feature of a class already added replaces it. */
	protected void addFeature(Object feature) {
		for (int i = 0; i < features.size(); i++) {
			// Matches on exact class, so a subclass's feature is added beside a feature of its
			// parent class rather than replacing it.
			if (features.get(i).getClass() == feature.getClass()) {
				features.set(i, feature);
				return;
			}
		}
		features.add(feature);
	}

	/** The feature of the class (or a subclass), or null when the type has none. */
	public <T> T getFeature(Class<T> type) {
		// Returns the first instance in the order features were added, so when a class and its
		// subclass are both added, asking for the parent class gives whichever came first.
		for (Object feature : features) {
			if (type.isInstance(feature)) {
				return type.cast(feature);
			}
		}
		return null;
	}
}
