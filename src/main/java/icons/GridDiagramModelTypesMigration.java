/*
 * Replaces the single "modelType" key of each GridDiagram record with a "modelTypes" array holding
 * that one string, then saves the record.
 */
package icons;

public class GridDiagramModelTypesMigration extends ProjectMigration {

  @Override
  protected String getVersion() {
    return "20140111";
  }

  public String getDescription() {
    return "GridDiagram support multiple model types";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
    DiagramRecord[] diagrams = transaction.getDiagrams().getByType("GridDiagram");
    if (diagrams != null) {
      for (DiagramRecord diagram : diagrams) {
        JsonObject joExt = parseJson(diagram.getContent());
        // Diagrams whose content yields no object, or that lack modelType, are skipped without an
        // update.
        JsonValue value = joExt == null ? null : joExt.get("modelType");
        if (value != null) {
          String modelType = value.asString();
          if (modelType != null) {
            setProperty(joExt, "modelTypes", new String[]{modelType});
          }
          // The old key is removed and the record saved even when its string form is null; in that
          // case no modelTypes entry is written.
          joExt.remove("modelType");
          diagram.setContent(toJson(joExt));
          updateRecord(transaction, diagram, log);
        }
      }
    }
  }
}
