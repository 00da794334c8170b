/*
 * Writes the stereotypes section by delegating to the inherited writeStereotypes. This class
 * supplies the HTML table writer and the heading markup: a named anchor followed by a Heading1
 * span holding the title.
 */
package icons;

import com.vp.plugin.model.IProject;

public class StereotypesSectionGenerator extends StereotypeReportSection {
	private HtmlTable2 generatorOption;
	
	public boolean generate(IProject project, HtmlTable2 generatorOption) {
		// Stored first because writeSectionHeading takes its HTML output from this field rather
		// than from its context argument.
		this.generatorOption = generatorOption;
		return super.writeStereotypes(project, generatorOption);
	}

	@Override
	protected TableCellWriter createTable(int count, ReportContext generatorOption) {
		return new HtmlTableCellWriter(count, (HtmlTable2)generatorOption);
	}

	@Override
	protected void writeSectionHeading(String title, IProject project, ReportContext context) {
		HtmlUtils html = this.generatorOption.getHtml();
		String a = "_stereotypes";
		// Outside the root project the anchor id is qualified with the project id, so each
		// project's section gets a distinct anchor.
		if (!context.isRootProject(project)) {
			String id = project.getId();
			a = DiagramUtil.qualifyId(a, id);
		}
		HtmlTag anchor = HtmlTag.create();
		anchor.setAttribute("name", a);
		html.append(anchor);
		html.append(anchor.closingTag());
		
		HtmlTag span = getSourceClassName();
		html.append(span);
		html.append(title);
		html.append(span.closingTag());
	}
	
	private HtmlTag getSourceClassName() {
		HtmlTag span = new HtmlTag("span", 0);
		span.setCssClass("Heading1");
		return span;
	}

	@Override
	protected void afterItem() {
		
	}
}
