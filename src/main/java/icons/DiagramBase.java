/*
 * Gives such diagrams a default use case display option and a helper that creates a model element
 * of an existing element's type through the repository.
 */
package icons;

/**
 * Base of the diagrams whose settings are saved, loaded and compared property by property (see
 * the state methods of DiagramElement3), such as the use case and user interface diagrams.
 */
public abstract class DiagramBase extends DiagramElement3 {

	protected DiagramBase(String diagramType, String[] elementTypes, boolean restrict) {
		super(diagramType, elementTypes, restrict);
	}

	/**
	 * How the diagram shows use cases (0: no option). Diagrams that show use cases keep their own
	 * option and override this.
	 */
	public int getUseCaseDisplayOption() {
		return 0;
	}

	/**
	 * Creates a model element of the classifier's type with the given name in the repository;
	 * a silent creation leaves it out of the repository (no events), as ModelRepository's add
	 * flag does. Null when there is no classifier to take the type from.
	 */
	public static ModelElement2 createElement(String name, ModelRepository rep, boolean silent, ModelElement2 classifier) {
		if (classifier == null || rep == null) {
			return null;
		}
		// silent is passed inverted as the add flag: createElement("Order", rep, true, c) asks rep
		// for an element of c's type named "Order" with add false.
		return rep.createElement(classifier.getModelType(), name, !silent);
	}
}
