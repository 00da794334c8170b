package com.vp.plugin;

import com.vp.plugin.model.IProject;

import com.vp.plugin.diagram.IUseCaseDescriptionDiagramUIModel;
import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IReferenceModelPresentationOption;
import com.vp.plugin.model.IUserStory;

/**
 * Plug-in access to the open project: user ids of elements and the conversion of highlighted
 * (styled) texts, such as use case steps and story notes, to HTML.
 */
public interface ProjectManager
{
	/** Name style of ViewManager.getDisplayName: the name led by its owners ("Model::Package::Class"). */
	int NAME_STYLE_FULLY_QUALIFIED = 0;
	/** Name style: the name alone. */
	int NAME_STYLE_NAME = 1;
	/** Name style: the name followed by its owners in parentheses ("Class (Model::Package)"). */
	int NAME_STYLE_NAME_WITH_OWNER = 2;

	/** The user id shown for the element (e.g. "UC01", or "REQ.12" in an ID pool); "" when it has none. */
	String getDisplayUserId(IModelElement element);

	/**
	 * Converts a highlighted text to HTML: a whole HTML document when includeStyle is set (the
	 * style header block included), else a fragment to place inside other HTML.
	 */
	String convertHighlightedTextWithStyleAsHTML(String text, boolean includeStyle);

	/**
	 * Converts a highlighted text to HTML; the handler decides how images are linked, and the
	 * option (may be null) how references to model elements are shown.
	 */
	String convertHighlightedTextWithStyleAsHTML(String text, boolean includeStyle, IHighlightedTextWithStyleAsHtmlConvertHandler handler, IReferenceModelPresentationOption option);

	/** The reference settings of a use case description diagram. */
	IReferenceModelPresentationOption createReferenceModelPresentationOption(IUseCaseDescriptionDiagramUIModel diagram);

	/** The reference settings of a user story. */
	IReferenceModelPresentationOption createReferenceModelPresentationOption(IUserStory story);

	/** The project open in the application, or null. */
	IProject getProject();
}
