package icons;

/**
 * Compartment toggle for the operations of a classifier: shows all operations when they are
 * hidden, hides all of them otherwise.
 */
public class OperationCompartmentToggle extends CompartmentToggle {

	public OperationCompartmentToggle(DiagramCanvas canvas) {
		super(canvas);
	}

	@Override
	protected String getCompartmentId() {
		return "Operation"; // NORES
	}

	@Override
	protected String getShowText() {
		return Messages.getInstance().getString("Show Operations");
	}

	@Override
	protected String getHideText() {
		return Messages.getInstance().getString("Hide Operations");
	}

	@Override
	protected int getCompartmentType() {
		return 3;
	}

	/** The operations mode of the shape, the diagram's default resolved (2 hides all). */
	@Override
	protected int getCompartmentState(ClassifierPresentationModel element) {
		return ((ClassifierShape) element).getOperationsMode();
	}

	@Override
	protected void toggleCompartment(ClassifierShape element) {
		element.setShowOperationsModeProperty(element.getOperationsMode() == HIDDEN ? 1 : HIDDEN);
	}

	@Override
	protected String getCompartmentName() {
		return "Operation(s)"; // NORES
	}
}
