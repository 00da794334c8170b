/*
 * Migration that switches on two data flow display flags, first as ProjectDiagramOptions_ keys in
 * the project properties JSON and then as plain keys in every DataFlowDiagram's content, each
 * edited JSON being reserialized into its record and saved through the transaction.
 */
package icons;

public class DataFlowIdVisibilityUpdate extends ProjectMigration {

	@Override
	protected String getVersionDate() {
		return "20141202";
	}

	public String getDescription() {
		return "Support show hide Data Flow ID";
	}

	@Override
	protected void migrate(Transaction f, ConversionLog log, MigrationOptions opts) throws Exception {
		// update project properties
		ProjectProperties pp = f.getProjectProperties();
		// The project properties step is skipped when there are no properties or their content is
		// null; the diagram step still runs.
		if (pp != null) {
			String text = pp.getContent();
			if (text != null) {
				JsonObject pp_ = parseModel(text);
				setBooleanProperty(pp_, "ProjectDiagramOptions_ShowDFDataStoreType", true);
				setBooleanProperty(pp_, "ProjectDiagramOptions_ShowDFParentDataFlowID", true);
				pp.setContent(serializeModel(pp_));
				f.saveProjectProperties(pp);
			}
		}
		// update data flow diagrams
		DiagramRecord[] dfds = f.getDiagrams().findByType("DataFlowDiagram");
		if (dfds != null) {
			for (DiagramRecord dfd : dfds) {
				// Every data flow diagram with content is rewritten and saved, even if both flags
				// were already true.
				JsonObject model = parseModel(dfd.getContent());
				// Content that parses to null is skipped without saving.
				if (model == null) {
					continue;
				}
				setBooleanProperty(model, "showDFDataStoreType", true);
				setBooleanProperty(model, "showDFParentDataFlowID", true);
				dfd.setContent(serializeModel(model));
				saveDiagram(f, dfd, log);
			}
		}
	}

}
