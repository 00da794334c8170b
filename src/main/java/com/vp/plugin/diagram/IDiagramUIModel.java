/*
 * Exposes a diagram's identity, names, project and documentation, with indexed access to its
 * references and arrays of its comments and elements. The interface offers no setters, so plug-ins
 * only read a diagram through it.
 */
package com.vp.plugin.diagram;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IReference;
import com.vp.plugin.model.IViewpoint;

/**
 * Plug-in view of a diagram: its identity, names, documentation, references, comments and
 * viewpoint. The "Nick" accessors answer in the project's current nickname language.
 */
public interface IDiagramUIModel
{
	String getId();

	String getName();

	String getNickname();

	/** The diagram type name, e.g. "ClassDiagram". */
	String getType();

	/**
	 * The project the diagram belongs to, which is also the first argument
	 * ViewManager.getDisplayName expects.
	 */
	IProject getProject();

	/**
	 * Plain-text form; getNickHtmlDocumentation gives the HTML form.
	 */
	String getNickDocumentation();

	String getNickHtmlDocumentation();

	/** The documentation text with the names of the referenced models filled in. */
	String getNickDocumentationWithReferenceModels();

	/**
	 * Use with getReferenceByIndex to walk the references, looping the index from 0 up to this
	 * count.
	 */
	int referenceCount();

	IReference getReferenceByIndex(int index);

	/** The comments placed on the diagram. */
	IModelElement[] toCommentModelElementArray();

	/** The viewpoint the diagram belongs to, or null. */
	IViewpoint getViewpoint();

	/** The shapes and connectors on the diagram (top level). */
	IDiagramElement[] toDiagramElementArray();
}
