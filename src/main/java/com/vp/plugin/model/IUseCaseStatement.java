/*
 * A statement that holds actor, function and business value Strings; toDisplayText gives a text to
 * display.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a Use Case Statement.
 */
public interface IUseCaseStatement extends IModelElement
{
	String toDisplayText();

	void setActor(String str);

	String getActor();

	void setFunction(String str);

	String getFunction();

	void setBusinessValue(String str);

	String getBusinessValue();
}
