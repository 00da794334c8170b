/*
 * Gives ER and ORM diagrams that lack it a false "_showColumnUniqueConstraintName" flag, and sets
 * the matching project option to false. upgrade runs upgradeDiagrams once per diagram type, then
 * rewrites the project options JSON and stores it through updateProperties.
 */
package icons;

public class ShowColumnUniqueConstraintNameMigration extends ProjectMigration {

  @Override
  protected String getVersion() {
    return "20131115";
  }

  public String getDescription() {
    return "add project options \"Show Column Unique Constraint Name\"";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
    upgradeDiagrams(transaction, log, "ERDiagram");
    upgradeDiagrams(transaction, log, "ORMDiagram");
    ProjectProperties properties = transaction.getProperties();
    String strOptions = properties.getOptions();
    JsonObject joOptions = JsonParser.parse(strOptions);
    // The project option is set to false unconditionally, even if it is already present, unlike
    // the per-diagram flag.
    setProperty(joOptions, "ProjectDiagramOptions_ShowColumnUniqueConstraintName", false);
    strOptions = toJson(joOptions);
    properties.setOptions(strOptions);
    transaction.updateProperties(properties);
  }

  private void upgradeDiagrams(Transaction transaction, ConversionLog log, String name) throws Exception {
    DiagramRecord[] diagrams = transaction.getDiagrams().getByType(name);
    if (diagrams != null) {
      for (DiagramRecord diagram : diagrams) {
        JsonObject joDiagram = parseJson(diagram.getContent());
        // Diagrams that already have the key keep their value and are not rewritten; content that
        // yields no object is skipped.
        if (joDiagram != null && !joDiagram.has("_showColumnUniqueConstraintName")) {
          setProperty(joDiagram, "_showColumnUniqueConstraintName", false);
          String content = toJson(joDiagram);
          diagram.setContent(content);
          updateRecord(transaction, diagram, log);
        }
      }
    }
  }
}
