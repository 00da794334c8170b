/*
 * Model element of type "Hotspot" that finds its enclosing Screen by walking its parents and
 * stores its target Screen in the "target" model property.
 */
package icons;

/**
 * A clickable area of a storyboard screen (model type "Hotspot") that leads to another screen.
 */
public class Hotspot extends ModelElement {
	public static final String TARGET_PROPERTY = "target";

	public Hotspot(ModelRepository repository) {
		super("Hotspot", repository);
	}

	/** The screen the hotspot is on: the nearest Screen owning it, or null. */
	public Screen getScreen() {
		// Walks past owners that are not Screens, so a hotspot nested inside other elements still
		// finds its Screen.
		for (ModelElement2 owner = getParent(); owner != null; owner = owner.getParent()) {
			if (owner instanceof Screen) {
				return (Screen) owner;
			}
		}
		return null;
	}

	/** The screen a click on the hotspot goes to, or null. */
	public Screen getTarget() {
		ModelElement2 target = getModelPropertyAsMetaModelElement(TARGET_PROPERTY);
		// A target that is not a Screen reads as null.
		return target instanceof Screen ? (Screen) target : null;
	}

	public void setTarget(Screen target) {
		setModelPropertyAsMetaModelElement(TARGET_PROPERTY, target);
	}
}
