/*
 * The stereotype section of an export. generate must run before the callbacks: it stores the XML
 * target and anchor names they write with, then runs the inherited writeStereotypes. Both
 * callbacks cast the report context to ExportContext, so they rely on the context given to
 * generate. afterItem writes nothing between tables.
 */
package icons;

import com.vp.plugin.model.IProject;

/**
 * The stereotype section of a file export: the heading and a table per stereotype written into
 * the export's XML document. generate keeps the target, which the callbacks write into.
 */
public class StereotypesSection extends StereotypeReportSection {
	private XmlElement target;
	private AnchorContext names;

	public boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		this.target = target;
		this.names = names;
		return super.writeStereotypes(project, context);
	}

	@Override
	protected TableCellWriter createTable(int count, ReportContext context) {
		return new XmlTableCell(target, count, (ExportContext) context);
	}

	@Override
	protected void writeSectionHeading(String title, IProject project, ReportContext context) {
		ExportUtil.writeSectionHeading(target, names, "_stereotypes", title, project, (ExportContext) context);
	}

	@Override
	protected void afterItem() {
		// Each stereotype's table stands alone; nothing is written between them.
	}
}
