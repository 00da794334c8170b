/*
 * Holds what one stereotype change needs: the repository, the element, the stereotype name,
 * whether to add or remove it, and the component to repaint. All are set once in the constructor.
 * The fields are package-visible and final, with no getters, so code in the package reads them
 * directly.
 */
package icons;

import java.awt.Component;

/**
 * A request to apply (or take off) a stereotype, by name, on a model element; see
 * {@link StereotypeCommand}.
 */
public class StereotypeRequest {

	final ModelRepository repository;

	final ModelElement element;

	final String stereotypeName;

	final boolean add;

	final Component parent;

	/**
	 * @param repository     where the stereotype is looked up (or made).
	 * @param element        the element the stereotype is applied on.
	 * @param stereotypeName the stereotype's name.
	 * @param add            true to apply the stereotype, false to take it off.
	 * @param parent         the component repainted once the change is made, or null.
	 */
	public StereotypeRequest(ModelRepository repository, ModelElement element, String stereotypeName, boolean add,
			Component parent) {
		this.repository = repository;
		this.element = element;
		this.stereotypeName = stereotypeName;
		this.add = add;
		this.parent = parent;
	}
}
