package icons;

/**
 * Tool class for generalization dis-joint sets
 */
public class GeneralizationSetTool extends StereotypedNodeSpec {

	/**
	 * Constructor
	 */
	public GeneralizationSetTool() {
		// The set shape cannot be resized. The controller is named by class name.
		super("GeneralizationSet"); // NORES
		setResizable(false);
		setControllerClassName(GeneralizationSetController.class.getName());
		setRenderer(new GeneralizationSetRenderer(this));
	}
	
	/**
	 * Create the presentation view
	 * @return created presentation
	 */
	@Override
	public DiagramShape createView(Canvas canvas) {
		// The canvas must be a DiagramCanvas.
		return new GeneralizationSetShape((DiagramCanvas)canvas, this);
	}
}
