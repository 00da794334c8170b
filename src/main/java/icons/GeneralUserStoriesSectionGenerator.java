/*
 * Builds the HTML form of the general user stories section. generate collects the stories owned by
 * use cases, then scans every UserStory of the project. At the first story outside that set it
 * writes the anchored heading and creates a two-column table, and each unowned story adds a row.
 * storiesOfUseCases is also called by GeneralUserStoriesSection.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCase;
import com.vp.plugin.model.IUserStory;

/**
 * Writes the "General User Stories" section of an HTML report: the project's user stories that
 * belong to no use case, as a table of their names and descriptions under an anchored heading.
 */
public class GeneralUserStoriesSectionGenerator {
	public static final String TITLE = "General User Stories";

	/** Writes the section; returns false and writes nothing when there is no general story. */
	public boolean generate(IProject project, HtmlTable2 generatorOption) {
		Set<IModelElement> owned = storiesOfUseCases(project);
		IModelElement[] stories = project.toAllLevelModelElementArray("UserStory");
		DocumentHtmlWriter writer = new DocumentHtmlWriter(null, generatorOption);
		TableCellWriter table = null;
		if (stories != null) {
			for (IModelElement story : stories) {
				// Membership uses the set's equals and hashCode, so a story attached to any use
				// case is skipped.
				if (owned.contains(story)) {
					continue;
				}
				if (table == null) {
					writeHeading(project, generatorOption);
					table = writer.createTable(2, generatorOption);
					table.setHeaders(new String[] { generatorOption.labels.nameHeader, generatorOption.labels.descriptionHeader });
				}
				table.addRow(new String[] { story.getNickname(), ((IUserStory) story).getDescription() });
			}
		}
		if (table == null) {
			return false;
		}
		table.endTable();
		return true;
	}

	/** The user stories that belong to a use case of the project. */
	static Set<IModelElement> storiesOfUseCases(IProject project) {
		// A story held by several use cases is kept once by the set, and null arrays from the
		// project or a use case are skipped.
		Set<IModelElement> owned = new HashSet<IModelElement>();
		IModelElement[] useCases = project.toAllLevelModelElementArray("UseCase");
		if (useCases != null) {
			for (IModelElement useCase : useCases) {
				IUserStory[] stories = ((IUseCase) useCase).toUserStoryArray();
				if (stories != null) {
					for (IUserStory story : stories) {
						owned.add(story);
					}
				}
			}
		}
		return owned;
	}

	/** The anchor of the table of contents (qualified for a referenced project) and the title. */
	private void writeHeading(IProject project, HtmlTable2 generatorOption) {
		HtmlUtils html = generatorOption.getHtml();
		String a = "_generalUserStories";
		// For a project other than the root, the anchor name goes through DiagramUtil.qualifyId
		// with the project id.
		if (!generatorOption.isRootProject(project)) {
			a = DiagramUtil.qualifyId(a, project.getId());
		}
		HtmlTag anchor = HtmlTag.create();
		anchor.setAttribute("name", a);
		// An empty named anchor is closed right after it opens, then the localized title is
		// written inside a Heading1 span.
		html.append(anchor);
		html.append(anchor.closingTag());
		HtmlTag span = new HtmlTag("span", HtmlTag.OPEN);
		span.setCssClass("Heading1");
		html.append(span);
		html.append(Messages.getInstance().getString(TITLE));
		html.append(span.closingTag());
	}
}
