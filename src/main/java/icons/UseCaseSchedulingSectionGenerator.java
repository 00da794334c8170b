/*
 * Writes the use case scheduling section from the rows collected by the inherited
 * collectSchedulingRows. The heading and the table appear only when at least one row exists. The
 * return value tells whether anything was written.
 */
package icons;

import com.vp.plugin.model.IProject;

public class UseCaseSchedulingSectionGenerator extends UseCaseSchedulingReport {
    public boolean generate(IProject project, HtmlTable2 generatorOption) {
    	String[][] data = super.collectSchedulingRows(project, generatorOption);
    	// A null or empty result returns false before any markup is appended.
    	if (data != null && data.length > 0) {
            writeSectionHeading("Use Case Scheduling", generatorOption, project);
            
    		// The table is filled in a fixed order: the header, then every row, then endRows, then
    		// close.
    		HtmlTableCellWriter table = new HtmlTableCellWriter(3, generatorOption);
    		table.setHeader(HEADERS);
    		for (int i = 0; i < data.length; i++) {
    			table.addRow(data[i]);
    		}
    		table.endRows();
    		table.close();
    		return true;
    	}
    	return false;
    }
    
    protected void writeSectionHeading(String title, HtmlTable2 generatorOption, IProject project) {
    	String id = "_use_case_scheduling";
		// Outside the root project the anchor is qualified with the project id, so each project's
		// section gets its own anchor.
		if (!generatorOption.isRootProject(project)) {
			id = DiagramUtil.qualifyId(id, project.getId());
		}
    	HtmlUtils html = generatorOption.getHtml();	
    	HtmlTag anchor = HtmlTag.create();
		anchor.setAttribute("name", id);
		html.append(anchor);
		html.append(anchor.closingTag());
		
		HtmlTag span = createHeadingSpan();
		html.append(span);
		html.append(title);
		html.append(span.closingTag());
	}
	
	private HtmlTag createHeadingSpan() {
		HtmlTag span = new HtmlTag("span", 0);
		span.setCssClass("Heading1");
		return span;
	}
}
