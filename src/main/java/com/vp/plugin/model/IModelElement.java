/*
 * Base interface that the other model interfaces extend. It covers identity, names, the owning
 * project, children, properties, documentation, the elements that refer to this one, constraints
 * and sub-diagrams. Property lookups return IModelProperty objects, whose values can be read in
 * several forms.
 */
package com.vp.plugin.model;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.property.IModelProperty;

import java.util.Iterator;

/**
 * Plug-in view of a model element: its identity, names, documentation, properties and children.
 * The "Nick" accessors answer in the project's current nickname (translated) language.
 */
public interface IModelElement
{
	String getId();

	String getName();

	/** The name in the current nickname language, or the name when there is no translation. */
	String getNickname();

	/** The model type name, e.g. "Class" or "UseCase". */
	String getModelType();

	IProject getProject();

	/** The child elements. */
	IModelElement[] toChildArray();

	/** The child elements of the given model type. */
	IModelElement[] toChildArray(String modelType);

	/** The property of that name, or null. */
	IModelProperty getModelPropertyByName(String propertyName);

	/**
	 * Returns the same IModelProperty type that getModelPropertyByName returns for a single name.
	 */
	IModelProperty[] toModelPropertyArray();

	/** The property value in the current nickname language, as text. */
	String getNickPropertyValue(String propertyName);

	/**
	 * Gives the documentation in the current nickname language; getNickHTMLDocumentation below
	 * gives it in HTML form.
	 */
	String getNickDocumentation();

	String getNickHTMLDocumentation();

	/**
	 * The elements of the given model type that refer to this element through their property of
	 * the given name.
	 */
	IModelElement[] getReferencingModels(String modelType, String propertyName);

	/** The constraints attached to the element. */
	Iterator constraintsIterator();

	/**
	 * Counts the sub-diagrams; toSubDiagramArray returns them as diagram UI models.
	 */
	int subDiagramCount();

	IDiagramUIModel[] toSubDiagramArray();
}
