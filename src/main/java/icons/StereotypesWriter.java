/*
 * Builds a fresh StereotypesSection for each call, because a section keeps the target and names of
 * one run, and returns its result.
 */
package icons;

import com.vp.plugin.model.IProject;

/** Writes the stereotype section of a project into the report model. */
public class StereotypesWriter extends ProjectSectionWriter {

	@Override
	protected boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		return new StereotypesSection().generate(target, names, project, context);
	}
}
