/*
 * Exposes a description container through the plug-in interface and keeps a typed reference so
 * getDelegate needs no cast.
 */
package icons;

import com.vp.plugin.model.IUseCaseDescriptionItemContainer;

/**
 * Plug-in view of the items of a use case description (its name/value rows).
 */
public class UseCaseDescriptionItemContainerWrapper extends MetaModelElementWrapper implements IUseCaseDescriptionItemContainer {

	private final UseCaseDescriptionItemContainer container;

	/** The element must be a UseCaseDescriptionItemContainer, or the cast throws. */
	public UseCaseDescriptionItemContainerWrapper(ModelElement2 element) {
		super(element);
		// Runs after super, so the base wrapper already holds the element if the cast fails.
		this.container = (UseCaseDescriptionItemContainer) element;
	}

	public UseCaseDescriptionItemContainer getDelegate() {
		return container;
	}
}
