/*
 * Plug-in wrapper around a TaggedValueContainer; getDelegate hands back the wrapped container,
 * typed as it was given.
 */
package icons;

import com.vp.plugin.model.ITaggedValueContainer;

/**
 * Plug-in view of the tagged values of an element (a TaggedValueContainer); elements given
 * such a view take back the container it stands for.
 */
public class TaggedValueContainerWrapper extends MetaModelElementWrapper implements ITaggedValueContainer {

	final TaggedValueContainer taggedValueContainer;

	public TaggedValueContainerWrapper(ModelElement2 taggedValueContainer) {
		super(taggedValueContainer);
		// The cast throws ClassCastException when the element given is not a TaggedValueContainer.
		this.taggedValueContainer = (TaggedValueContainer) taggedValueContainer;
	}

	public ModelElement2 getDelegate() {
		return taggedValueContainer;
	}
}
