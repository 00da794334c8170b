/*
 * A flow of events that counts its children by model type and lists its extensions.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a flow of events (a list of steps).
 */
public interface IStepContainer extends IModelElement
{
	/** The number of children of the given model type (e.g. "Extension"). */
	int childCount(String modelType);

	IExtension[] toExtensionArray();
}
