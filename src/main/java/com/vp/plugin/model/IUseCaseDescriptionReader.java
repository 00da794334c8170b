/*
 * Reads a model element as HTML, either as name and value together or as the value alone.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a Use Case Description Reader.
 */
public interface IUseCaseDescriptionReader
{
	String readHtmlNameValue(IModelElement modelelement);

	String readHtmlValue(IModelElement modelelement);
}
