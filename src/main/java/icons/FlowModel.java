/*
 * Adapts a use case, its diagram and its repository to ExtendedScenarioContext for the flow of
 * events editor. It forwards scenario and edit queries, and it holds a lazily made font size model
 * and the step area flag.
 */
package icons;

/**
 * The scenarios of a use case for its flow of events editor: the use case's flows of events, in
 * the repository of the project, shown beside the use case's description diagram.
 */
public class FlowModel implements ExtendedScenarioContext {
	private final UseCase useCase;
	private final UseCaseDiagram2 diagram;
	private final ModelRepository repository;
	private FontSizeModel fontSizeModel;
	private boolean stepAreaShown = true;

	public FlowModel(UseCase useCase, UseCaseDiagram2 diagram, ModelRepository repository) {
		this.useCase = useCase;
		this.diagram = diagram;
		this.repository = repository;
	}

	public ModelElement2 getModelElement() {
		return useCase;
	}

	/** The use case's description diagram. */
	public UseCaseDiagram2 getDiagram() {
		return diagram;
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	public ElementRelationList getScenarios(boolean create) {
		return useCase.getFlowOfEvents(create);
	}

	/** The flows may be edited while the repository lets the use case be changed. */
	public boolean getEditFlag() {
		// The repository is asked on every call, so a change in editability shows on the next
		// call.
		return repository.isEditable(useCase);
	}

	/**
	 * Starts at the description diagram's font size (12 when there is no diagram or no size) and
	 * saves each change on the diagram.
	 */
	public FontSizeModel getModelServices() {
		// The model is made on the first call and reused, so all callers share one model and one
		// listener.
		if (fontSizeModel == null) {
			// For example, a diagram with font size 0 and a missing diagram both start at 12.
			int size = diagram != null ? diagram.getFontSize() : 0;
			fontSizeModel = new FontSizeModel(size > 0 ? size : 12, false);
			fontSizeModel.addListener(new FontChangeListener() {
				public void fontChanged(java.awt.Font font, java.awt.Font oldFont, java.awt.Font baseFont) {
					if (diagram != null) {
						// Each font change is written back to the diagram as a byte.
						diagram.setFontSize((byte)font.getSize());
					}
				}
			});
		}
		return fontSizeModel;
	}

	public boolean isStepAreaShown() {
		return stepAreaShown;
	}

	public void setStepAreaShown(boolean shown) {
		stepAreaShown = shown;
	}
}
