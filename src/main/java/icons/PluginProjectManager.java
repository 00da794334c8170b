/*
 * Gives plug-ins access to the program's project. Model elements reach it as
 * MetaModelElementWrapper objects and are unwrapped to the program's own model elements. User ids
 * come from PoolUtils. Both HTML conversions go through one shared HighlightedTextConverter; the
 * handler is passed on only by the four-argument form.
 */
package icons;

import com.vp.plugin.ProjectManager;
import com.vp.plugin.diagram.IUseCaseDescriptionDiagramUIModel;
import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IReferenceModelPresentationOption;
import com.vp.plugin.model.IUserStory;

/**
 * The program's project access for plug-ins and report writers: user ids from the elements'
 * "userID" properties and ID pools, and highlighted texts converted with
 * {@link HighlightedTextConverter}.
 */
public class PluginProjectManager implements ProjectManager {

	private final HighlightedTextConverter converter = new HighlightedTextConverter();

	public String getDisplayUserId(IModelElement element) {
		// Elements that do not come from this program's wrappers have no user id and give an empty
		// string.
		if (!(element instanceof MetaModelElementWrapper)) {
			return "";
		}
		return PoolUtils.poolTextOf(((MetaModelElementWrapper) element).getModelElement());
	}

	public String convertHighlightedTextWithStyleAsHTML(String text, boolean includeStyle) {
		// With no handler, the converter gets null for it.
		return converter.convert(text, includeStyle, null);
	}

	/**
	 * The option only names the owner of the text; the text's own markup already shows its
	 * references, so the option does not change the result.
	 */
	public String convertHighlightedTextWithStyleAsHTML(String text, boolean includeStyle, IHighlightedTextWithStyleAsHtmlConvertHandler handler, IReferenceModelPresentationOption option) {
		return converter.convert(text, includeStyle, handler);
	}

	public IReferenceModelPresentationOption createReferenceModelPresentationOption(IUseCaseDescriptionDiagramUIModel diagram) {
		// The option keeps only the id of the diagram or story, not the object itself.
		return new ReferenceModelPresentationOption(diagram.getId());
	}

	public IReferenceModelPresentationOption createReferenceModelPresentationOption(IUserStory story) {
		return new ReferenceModelPresentationOption(story.getId());
	}

	public com.vp.plugin.model.IProject getProject() {
		ProjectModel project = ProjectModel.getCurrent();
		// Null both when no project is open and when the current project does not implement the
		// plug-in IProject type.
		return project instanceof com.vp.plugin.model.IProject ? (com.vp.plugin.model.IProject) project : null;
	}
}
