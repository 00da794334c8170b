package com.vp.plugin;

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
	/** The user id shown for the element (e.g. "UC01"), or null when it has none. */
	String getDisplayUserId(IModelElement element);

	/**
	 * Converts a highlighted text to HTML. With includeStyle false only the plain highlighted
	 * text is kept.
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
}
