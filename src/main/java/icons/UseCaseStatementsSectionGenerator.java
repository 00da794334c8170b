/*
 * Writes the use case statements section through the inherited writeStatements. This class
 * supplies the heading markup, and writes each statement with a UseCaseStatementWriter over the
 * stored HTML option.
 */
package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCaseStatement;

public class UseCaseStatementsSectionGenerator extends UseCaseStatementReportSection {
	private HtmlTable2 generatorOption;
	
	public boolean generate(IProject project, HtmlTable2 generatorOption) {
		// Both writeSectionHeader and writeStatement read this field, so it is set before
		// delegating.
		this.generatorOption = generatorOption;
		return super.writeStatements(project, generatorOption);
	}

	@Override
	protected void writeSectionHeader(String title, IProject project) {
		final HtmlUtils html = generatorOption.getHtml();
		String a = "_useCaseStatements";
		// Outside the root project the anchor is qualified with the project id.
		if (!generatorOption.isRootProject(project)) {
			final String id = project.getId();
			a = DiagramUtil.qualifyId(a, id);
		}
		final HtmlTag anchor = HtmlTag.create();
		anchor.setAttribute("name", a);
		html.append(anchor);
		html.append(anchor.closingTag());
		
		final HtmlTag span = getClassName();
		html.append(span);
		html.append(title);
		html.append(span.closingTag());
		// The heading is flushed to the output as soon as it is written.
		html.flush();
	}
	
	private HtmlTag getClassName() {
		HtmlTag span = new HtmlTag("span", 0);
		span.setCssClass("Heading1");
		return span;
	}

	@Override
	protected void writeStatement(IUseCaseStatement statement) {
		new UseCaseStatementWriter().write(statement, generatorOption);
	}

	@Override
	protected void afterItem() {
		
	}
}
