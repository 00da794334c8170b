/*
 * Supplies the attribute compartment's id, labels and type code to CompartmentToggle, and reads
 * and flips the shape's attributes mode.
 */
package icons;

/**
 * Compartment toggle for the attributes of a classifier: shows all attributes when they are
 * hidden, hides all of them otherwise.
 */
public class AttributeCompartmentToggle extends CompartmentToggle {

	public AttributeCompartmentToggle(DiagramCanvas canvas) {
		super(canvas);
	}

	@Override
	protected String getCompartmentId() {
		// A fixed, untranslated id, unlike the show and hide labels, which go through Messages.
		return "Attribute"; // NORES
	}

	@Override
	protected String getShowText() {
		return Messages.getInstance().getString("Show Attributes");
	}

	@Override
	protected String getHideText() {
		return Messages.getInstance().getString("Hide Attributes");
	}

	@Override
	protected int getCompartmentType() {
		return 2;
	}

	/** The attributes mode of the shape, the diagram's default resolved (2 hides all). */
	@Override
	protected int getCompartmentState(ClassifierPresentationModel element) {
		return ((ClassifierShape) element).getAttributesMode();
	}

	@Override
	protected void toggleCompartment(ClassifierShape element) {
		// Only a hidden compartment goes to 1; any other mode becomes HIDDEN.
		element.setShowAttributesModeProperty(element.getAttributesMode() == HIDDEN ? 1 : HIDDEN);
	}

	@Override
	protected String getCompartmentName() {
		return "Attribute(s)"; // NORES
	}
}
