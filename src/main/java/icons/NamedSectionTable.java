/*
 * Builds one report section for a user story: a title from the translated section key, then a
 * table with a Type and a Diagram column and one row for each diagram of the report's project that
 * refers to the story. writeElement decides whether the section appears at all and then hands over
 * to the base class's writeElementSection. The header and content overrides fill the table.
 * writeContent looks the diagrams up again through diagramsOf, the same lookup the gate used.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUserStory;

/**
 * Writes a titled section of a user story that lists the diagrams the story is referred to by
 * (for the "Design" section: the diagrams that design the story), a row each: the diagram's type
 * and name.
 */
public class NamedSectionTable extends BaseDetailsTable {

	private final String name;

	public NamedSectionTable(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	protected String getTableName() {
		// The key is spliced into the table name, so "Design" gives "UserStoryDesignTable".
		return "UserStory" + name + "Table";
	}

	@Override
	protected boolean writeElement(TableFactory factory, IModelElement element, ReportContext tableData) {
		// The section is skipped only when there is no filter and the options are disabled. Any
		// filter lets it through, whatever the options say.
		if (tableData.getFilter() == null && !tableData.getModelContext().getOptions().isEnabled()) {
			return false;
		}
		// Non-stories are skipped, and so are stories whose referring diagram ids all fail to
		// resolve, so an empty table is never written.
		if (!(element instanceof IUserStory) || diagramsOf((IUserStory) element, tableData).length == 0) {
			return false;
		}
		String title = Messages.getInstance().get(name);
		if (isTitleShown()) {
			factory.addSection(title, new FormatOption(true), tableData);
		}
		// The section id joins the element id and the key, so each story and section pair gets its
		// own id.
		boolean result = super.writeElementSection(factory, element, tableData, element.getId() + name, title);
		// finish runs whether or not the title was added, after the base class has written the
		// section.
		factory.finish();
		return result;
	}

	@Override
	protected void writeHeader(TableCellWriter writer, IModelElement element) {
		writer.setHeaders(new String[] { Messages.getInstance().get("Type"), Messages.getInstance().get("Diagram") });
	}

	@Override
	protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
		for (IDiagramUIModel diagram : diagramsOf((IUserStory) element, tableData)) {
			int row = writer.nextRow();
			writer.write(row, 0, DiagramUtil.typeLabel(diagram.getType()));
			writer.write(row, 1, diagram.getNickname());
		}
	}

	/** The diagrams of the report's project that refer to the story (unknown ids are left out). */
	private static IDiagramUIModel[] diagramsOf(IUserStory story, ReportContext tableData) {
		String[] ids = story.getReferencedByDiagramIds();
		IProject project = tableData.getProject();
		java.util.List<IDiagramUIModel> diagrams = new java.util.ArrayList<IDiagramUIModel>();
		// The guard ends the loop at once when the story has no ids or the report has no project,
		// and the result is then an empty array.
		for (int i = 0; ids != null && project != null && i < ids.length; i++) {
			IDiagramUIModel diagram = project.getDiagramById(ids[i]);
			// Ids the project cannot resolve give null and are dropped, so the result can be
			// shorter than ids.
			if (diagram != null) {
				diagrams.add(diagram);
			}
		}
		return diagrams.toArray(new IDiagramUIModel[diagrams.size()]);
	}
}
