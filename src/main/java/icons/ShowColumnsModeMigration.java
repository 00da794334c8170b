/*
 * Converts the boolean "_showDBTableColumns" and "_showDBViewColumns" flags of ER diagrams into
 * integer "Mode" keys and removes the boolean keys. A diagram is re-serialized and saved only if
 * at least one of the flags was found.
 */
package icons;

public class ShowColumnsModeMigration extends ProjectMigration {

  @Override
  protected String getVersion() {
    return "20140107";
  }

  public String getDescription() {
    return "Convert ERD show table/view columns from boolean to int";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
    DiagramRecord[] diagrams = transaction.getDiagrams().getByType("ERDiagram");
    if (diagrams != null) {
      for (DiagramRecord diagram : diagrams) {
        boolean upgraded = false;
        JsonObject joExt = parseJson(diagram.getContent());
        // Content that yields no object is skipped without an update.
        if (joExt == null) {
          continue;
        }

        JsonValue table = joExt.get("_showDBTableColumns");
        if (table != null) {
          Object obj = table.getValue();
          // Only a Boolean true maps to 1; false, any non-Boolean value or a null value maps to 2.
          // For example, true gives _showDBTableColumnsMode 1 and a string "true" gives 2.
          int index = (obj instanceof Boolean && ((Boolean) obj).booleanValue() ? 1 : 2);
          joExt.put("_showDBTableColumnsMode", index, false);
          joExt.remove("_showDBTableColumns");
          upgraded = true;
        }
        // The table variable is reused for the view flag, and the same mapping applies to it.
        table = joExt.get("_showDBViewColumns");
        if (table != null) {
          Object obj = table.getValue();
          int index = (obj instanceof Boolean && ((Boolean) obj).booleanValue() ? 1 : 2);
          joExt.put("_showDBViewColumnsMode", index, false);
          joExt.remove("_showDBViewColumns");
          upgraded = true;
        }
        if (upgraded) {
          String json = toJson(joExt);
          diagram.setContent(json);
          updateRecord(transaction, diagram, log);
        }
      }
    }
  }
}
