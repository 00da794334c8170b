/*
 * Applies or removes a named stereotype on the request's element through an ActionHandler. When
 * that changes the element, it marks the figure dirty and repaints the request's parent.
 */
package icons;

/**
 * Applies (or takes off) a stereotype on the element a figure shows, through the element's
 * stereotypes property, then marks the figure for repainting.
 */
public class StereotypeCommand {

	/**
	 * @param request    what to do; its repository and element stand in for missing arguments.
	 * @param figure     the figure showing the element, or null.
	 * @param property   the element's stereotypes property, or null to take it from the element.
	 * @param repository where the stereotype is looked up or made, or null for the request's.
	 * @return whether the element's stereotypes changed.
	 */
	public boolean execute(StereotypeRequest request, ComponentState figure, ActionHandler property,
			ModelRepository repository) {
		// A read-only element is left unchanged and the call returns false.
		if (!request.element.canModify()) {
			return false;
		}
		// Falls back to the element's "stereotypes" property, which must be an ActionHandler here
		// for the cast to hold.
		ActionHandler stereotypes = property != null ? property
				: (ActionHandler) request.element.getModelPropertyByName("stereotypes");
		// Only adding uses a repository, where the stereotype is looked up or made; removing goes
		// by name alone.
		boolean changed = request.add
				? stereotypes.add(request.stereotypeName, repository != null ? repository : request.repository)
				: stereotypes.remove(request.stereotypeName);
		// The figure and the parent are touched only when something changed.
		if (changed) {
			if (figure != null) {
				figure.setDirty(true);
			}
			if (request.parent != null) {
				request.parent.repaint();
			}
		}
		return changed;
	}
}
