/*
 * Writes the rank section into an XML target. generate stores the target and writes the heading,
 * then the inherited writeRanks calls back into createTable, createWriter and addSection, which
 * all write under that target. generate must run before those callbacks, since target is null
 * until then.
 */
package icons;

import com.vp.plugin.model.IProject;

/**
 * The use case rank section of a file export: the heading and the rank table written into the
 * export's XML document, only when ranks are available. The section is its own table factory,
 * making tables in the target it was given.
 */
public class UseCaseRanksSection extends UseCaseRankReportSection implements TableFactory {
	private XmlElement target;

	public boolean generate(IProject project, XmlElement target, AnchorContext names, ExportContext context) {
		if (!isAvailable(project)) {
			return false;
		}
		this.target = target;
		ExportUtil.writeSectionHeading(target, names, "_use_case_ranks", TITLE, project, context);
		// Returns whatever writeRanks reports. An earlier false means nothing, not even the
		// heading, was written.
		return super.writeRanks(project, this, context);
	}

	public TableCellWriter createTable(int columns, ReportContext context) {
		return new XmlTableCell(target, columns, (ExportContext) context);
	}

	public TableCellWriter createWriter(int columns, ReportContext context) {
		return createTable(columns, context);
	}

	public void addSection(String title, FormatOption option, ReportContext context) {
		XmlElement span = target.add("span");
		span.setAttribute("class", "Heading2");
		ExportUtil.writePlain(span, title);
	}

	/** Closes the elements written, see {@link ExportUtil#endElement}. */
	public void finish() {
		ExportUtil.endElement(target);
	}
}
