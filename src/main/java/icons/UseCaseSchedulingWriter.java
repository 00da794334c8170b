/*
 * Adapts the scheduling section to ProjectSectionWriter, creating a new section per call and
 * returning whether it wrote anything.
 */
package icons;

import com.vp.plugin.model.IProject;

/** Writes the use case scheduling section of a project into the report model. */
public class UseCaseSchedulingWriter extends ProjectSectionWriter {

	@Override
	protected boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		return new UseCaseSchedulingSection().generate(target, names, project, context);
	}
}
