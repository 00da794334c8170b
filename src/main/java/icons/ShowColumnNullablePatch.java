/*
 * Turns on the show-column-nullable flag in every ER and ORM diagram, then sets the matching
 * project-wide diagram option and saves the project properties.
 */
package icons;

/**
 * Patch to introduce the 'show column nullable' option in ER and ORM diagrams.
 */
public class ShowColumnNullablePatch extends ProjectMigration {

    @Override
    protected String getVersion() {
    	return "20140904";
    }
    
    public String getDescription() {
    	return "Patch show column nullable option"; //$NON-NLS-1$
    }

    @Override
    protected void apply(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
        patchDiagramType(transaction, log, "ERDiagram"); //$NON-NLS-1$
        patchDiagramType(transaction, log, "ORMDiagram"); //$NON-NLS-1$

        // finally adjust project diagram options
        ProjectProperties props = transaction.getProject();
        // The project-wide option is written after both diagram types have been patched.
        JsonObject model = JsonParser.parse(props.getContent());
        put(model, "ProjectDiagramOptions_ShowColumnNullable", true); //$NON-NLS-1$
        props.setContent(toJson(model));
        transaction.saveProject(props);
    }

	private void patchDiagramType(Transaction transaction, ConversionLog log, String diagramType)
	        throws Exception {
	    DiagramRecord[] records = transaction.diagrams().findDiagrams(diagramType);
	    if (records != null && records.length > 0) {
	        for (DiagramRecord record : records) {
	            JsonObject model = parseModel(record.getContent());
	            // Diagrams whose content does not parse into a model are skipped and not saved.
	            if (model == null) {
	                continue;
	            }
	            put(model, "_showColumnNullable", true); //$NON-NLS-1$
	            record.setContent(toJson(model));
	            saveElement(transaction, record, log);
	        }
	    }
	}
	
}
