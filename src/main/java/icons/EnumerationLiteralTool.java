/*
 * Supplies the enumeration-literal details to the CompartmentToggle base: the identifier,
 * localized show and hide texts, the display name, the current visibility read from the
 * presentation model, and the toggle call on the shape.
 */
package icons;

/**
 * Compartment toggle for enumeration literals
 */
public class EnumerationLiteralTool extends CompartmentToggle {

	public EnumerationLiteralTool(DiagramCanvas canvas) {
		super(canvas);
	}

	@Override
	protected String getCompartmentId() {
		// The id and the compartment name are fixed, unlocalized strings, unlike the show and hide
		// texts, which go through Messages.
		return "EnumerationLiteral"; // NORES
	}

	@Override
	protected String getShowText() {
		return Messages.getInstance().getString("Show Enumeration Literals");
	}

	@Override
	protected String getHideText() {
		return Messages.getInstance().getString("Hide Enumeration Literals");
	}

	@Override
	protected int getCompartmentType() {
		return 1;
	}

	@Override
	protected int getCompartmentState(ClassifierPresentationModel element) {
		return element.getEnumerationLiteralVisibility();
	}

	@Override
	protected void toggleCompartment(ClassifierShape element) {
		element.toggleEnumerationLiterals();
	}

	@Override
	protected String getCompartmentName() {
		return "Enumeration Literal(s)"; // NORES
	}
}
