/*
 * Collects rows through the inherited report, then writes the heading and table in one pass;
 * nothing at all is written unless rows exist.
 */
package icons;

import com.vp.plugin.model.IProject;

/**
 * The use case scheduling section of a file export: the heading and a three-column table of the
 * use cases written into the export's XML document; nothing when the project has no use case.
 */
public class UseCaseSchedulingSection extends UseCaseSchedulingReport {

	public boolean generate(XmlElement target, AnchorContext names, IProject project, ExportContext context) {
		String[][] data = super.collectSchedulingRows(project, context);
		if (data == null || data.length == 0) {
			return false;
		}
		ExportUtil.writeSectionHeading(target, names, "_use_case_scheduling", TITLE, project, context);
		// Fixed at three columns; each row array is written as one table row, in the order
		// collected.
		XmlTableCell table = new XmlTableCell(target, 3, context);
		table.setHeaders(HEADERS);
		table.beginTable();
		for (String[] row : data) {
			table.addRow(row);
		}
		table.endTable();
		return true;
	}
}
