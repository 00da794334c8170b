/*
 * Writes the general user stories into an export XML element. It first gathers the stories owned
 * by use cases through GeneralUserStoriesSectionGenerator, then walks every UserStory element of
 * the project and puts the rest in a table.
 */
package icons;

import java.util.Set;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUserStory;

/**
 * The "General User Stories" section of a file export: the project's user stories that belong to
 * no use case, as a table of their names and descriptions under an anchored heading, written into
 * the export's XML document.
 */
public class GeneralUserStoriesSection {

	/** Writes the section; returns false and writes nothing when there is no general story. */
	public boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		Set<IModelElement> owned = GeneralUserStoriesSectionGenerator.storiesOfUseCases(project);
		IModelElement[] stories = project.toAllLevelModelElementArray("UserStory");
		XmlTableCell table = null;
		if (stories != null) {
			for (IModelElement story : stories) {
				if (owned.contains(story)) {
					continue;
				}
				// The heading and the table are made lazily at the first unowned story. A project
				// whose stories all belong to use cases, or that has none, gets neither, and
				// generate returns false.
				if (table == null) {
					ExportUtil.writeSectionHeading(target, names, "_generalUserStories",
							Messages.getInstance().getString(GeneralUserStoriesSectionGenerator.TITLE), project, context);
					table = new XmlTableCell(target, 2, context);
					table.setHeaders(new String[] { context.labels.nameHeader, context.labels.descriptionHeader });
					table.beginTable();
				}
				// The cast assumes every "UserStory" element is an IUserStory.
				table.addRow(new String[] { story.getNickname(), ((IUserStory) story).getDescription() });
			}
		}
		if (table == null) {
			return false;
		}
		table.endTable();
		return true;
	}
}
