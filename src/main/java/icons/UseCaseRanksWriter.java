/*
 * Adapts the rank section to ProjectSectionWriter with a fresh section on each call, since a
 * section keeps its target in a field.
 */
package icons;

import com.vp.plugin.model.IProject;

/** Writes the use case rank section of a project into the report model. */
public class UseCaseRanksWriter extends ProjectSectionWriter {

	@Override
	protected boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		return new UseCaseRanksSection().generate(project, target, names, context);
	}
}
