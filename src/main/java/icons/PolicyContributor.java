package icons;

/**
 * Adjusts the edit policy of the shapes of one kind (see {@link ContributorRegistry}) for the
 * model element a shape shows, e.g. forbidding resizing.
 */
public interface PolicyContributor {
	/**
	 * @param policy  the policy of the shape
	 * @param element the model element the shape shows
	 * @param figure  the shape's figure, or null
	 * @param context what else the caller passes on, or null
	 */
	void contribute(ShapeEditPolicy policy, ModelElement2 element, ClassFigure figure, Object context);
}
