package com.vp.plugin.model;

/**
 * How references to model elements are shown when highlighted text is converted to HTML: the
 * diagram or story whose reference settings apply.
 */
public interface IReferenceModelPresentationOption
{
	/** The id of the diagram or story whose reference settings apply. */
	String getOwnerId();
}
