/*
 * Sets shapePresentationOption to 0 on every diagram and saves it, skipping diagrams whose data
 * does not parse.
 */
package icons;

public class ShapePresentationOptionUpgrade extends UpgradeTask
{

  @Override
  protected String getVersion()
  {
    return "20140404";
  }

  public String getDescription()
  {
    return "support diagram-based shape presentation option";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    DiagramRecord[] diagrams = transaction.getDiagrams().getAll();
    if (diagrams != null)
    {
      for (int i = 0, length = diagrams.length; i < length; i++)
      {
        DiagramRecord diagram = diagrams[i];
        JsonObject diagramObject = parseJson(diagram
          .getData());
        // Unparseable diagram data is skipped unchanged rather than stopping the whole upgrade.
        if (diagramObject == null)
        {
          continue;
        }
        // The value is written and saved even if the diagram already had this option, so any
        // earlier value becomes 0.
        diagramObject.put("shapePresentationOption", 0, false);
        diagram.setData(toJson(diagramObject));
        saveDiagram(transaction, diagram,
          log);
      }
    }
  }
}
