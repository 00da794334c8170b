package icons;

/**
 * One side (from or to) of an element's generalizations, as a change brings them in step.
 */
public interface GeneralizationSync {

	/** The generalizations that have the element at this side. */
	Generalization[] getGeneralizations(ModelElement element);

	/** Puts the element at this side of the generalization. */
	void addGeneralization(ModelElement element, Generalization generalization);

	/** Takes the element from this side of the generalization. */
	void removeGeneralization(ModelElement element, Generalization generalization);
}
