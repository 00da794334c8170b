/*
 * Collects a tagged value container's tagged values as a plain array for callers, preferring the
 * model property's collection and falling back to the container's child elements.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ITaggedValueContainer;
import com.vp.plugin.model.property.IModelProperty;

/**
 * Reads the tagged values of a tagged value container.
 */
public final class TaggedValueHelper
{
	private TaggedValueHelper()
	{
	}

	/**
	 * The tagged values, in order: those of the container's "taggedValues" property, or, when it
	 * has none, its "TaggedValue" children.
	 */
	public static IModelElement[] toTaggedValueArray(ITaggedValueContainer container)
	{
		IModelProperty property = container.getModelPropertyByName("taggedValues");
		IModelElement[] values = property == null ? null : property.getValueAsModelCollection();
		if (values != null)
		{
			return values;
		}
		values = container.toChildArray("TaggedValue");
		// Never returns null: a container with neither source yields an empty array.
		return values == null ? new IModelElement[0] : values;
	}
}
