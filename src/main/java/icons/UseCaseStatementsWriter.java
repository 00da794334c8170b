/*
 * Adapts the statement section to ProjectSectionWriter with a new section per call, since a
 * section stores its output target in fields.
 */
package icons;

import com.vp.plugin.model.IProject;

/** Writes the use case statement section of a project into the report model. */
public class UseCaseStatementsWriter extends ProjectSectionWriter {

	@Override
	protected boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		return new UseCaseStatementsSection().generate(target, names, project, context);
	}
}
