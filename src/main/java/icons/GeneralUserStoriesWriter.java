/*
 * Joins the general user stories to the project section writers by handing each call to a new
 * GeneralUserStoriesSection and returning its result.
 */
package icons;

import com.vp.plugin.model.IProject;

/** Writes the general user story section of a project into the report model. */
public class GeneralUserStoriesWriter extends ProjectSectionWriter {

	@Override
	protected boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		return new GeneralUserStoriesSection().generate(target, names, project, context);
	}
}
