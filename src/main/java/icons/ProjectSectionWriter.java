/*
 * Turns a whole-project report section into markup in the report model. write wraps the output of
 * the subclass's generate in a div and appends it to the context's model list only when generate
 * reports content.
 */
package icons;

import com.vp.plugin.model.IProject;

/**
 * Writes a section that reports on a project as a whole (stereotypes, use case statements...) into
 * the report model: the section is generated as the file export writes it, and its markup goes into
 * the model list of the context, after the content the handlers added before.
 */
public abstract class ProjectSectionWriter {

	/** Writes the section of the project; nothing is added when the section has no content. */
	public void write(IProject project, ModelNode node, ModelContext context) {
		// Every section gets a fresh wrapper, so nothing written by an earlier section can end up
		// inside it.
		XmlElement target = new XmlElement("div");
		// A new AnchorContext and ExportContext are created on every call, so nothing is shared
		// between sections.
		if (generate(target, new AnchorContext(), project, new ExportContext(project))) {
			// The markup is added after whatever the handlers put into the model list before this
			// call.
			context.getModelList().add(new ModelString(target.toString(), true, context));
		}
	}

	/** Generates the section into the target; false when it has nothing to show. */
	protected abstract boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context);
}
