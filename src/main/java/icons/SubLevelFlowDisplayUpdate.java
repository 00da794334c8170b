/*
 * Migration in three steps: it converts SubLevelInFlow and SubLevelOutFlow elements through
 * MindMapNodeConverter, turns off the project option that shows in/out flows in sub-level
 * diagrams, and clears initializeDiagramForCreate on business process diagrams.
 */
package icons;

public class SubLevelFlowDisplayUpdate extends ProjectMigration {
	
	private static final String INITIALIZE_KEY = "initializeDiagramForCreate";

	@Override
	protected String getVersionDate() {
		return "20141008";
	}

	public String getDescription() {
		return "convert show in/out flows in sub-level diagram project option";
	}

	@Override
	protected void migrate(Transaction f, ConversionLog log, MigrationOptions opts) throws Exception {
		// update sub-level in/out flow elements
		MindMapNodeConverter.convertElements(f, log, new String[] { "SubLevelInFlow", "SubLevelOutFlow" } );
		// update project diagram options
		ProjectProperties pp = f.getProjectProperties();
		// Absent properties, null content or content that parses to null skip only this step.
		if (pp != null) {
			String text = pp.getContent();
			if (text != null) {
				JsonObject model = parseModel(text);
				if (model != null) {
					PropertyHelper.setBoolean(model, "ProjectDiagramOptions_ShowInOutFlowsInSubLevelDiagram", false);
					pp.setContent(serializeModel(model));
					f.saveProjectProperties(pp);
				}
			}
		}
		// update diagrams set initializeDiagramForCreate false
		DiagramRecord[] bpds = f.getDiagrams().findByType("BusinessProcessDiagram");
		if (bpds != null) {
			for (DiagramRecord d : bpds) {
				JsonObject model = parseModel(d.getContent());
				if (model == null) {
					continue;
				}
				JsonValue initv = model.getValue(INITIALIZE_KEY);
				if (initv != null) {
					Object v = initv.rawValue();
					// Only a stored Boolean true is rewritten and saved; a missing key, false, or
					// a value of another type leaves the diagram unsaved.
					if (v instanceof Boolean && ((Boolean)v).booleanValue() == true) {
						initv.setValue(Boolean.FALSE);
						d.setContent(serializeModel(model));
						saveDiagram(f, d, log);
					}
				}
			}
		}
	}

}
