/*
 * Converts nine show-options stored on each block definition diagram from booleans to integers,
 * mapping true to 1 and false to 2. Diagrams are found by type and each one's JSON is parsed. Any
 * option still held as a Boolean is replaced and the diagram is saved; options that are already
 * numeric or absent are left alone.
 */
package icons;

public class BlockCompartmentOptionUpgrade extends UpgradeTask
{

  @Override
  protected String getVersion()
  {
    return "20140630";
  }

  public String getDescription()
  {
    return "Convert block definition diagram show block compartments option from boolean to integer";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    DiagramRecord[] records = transaction.getDiagrams().findByType(
      "BlockDefinitionDiagram");
    if (records != null && records.length > 0)
    {
      // Each entry pairs an option name with the integer for true and the integer for false; all
      // nine use 1 and 2.
      BooleanIntOption[] fields =
        {
          new BooleanIntOption("showBlockFlowProperties", 1, 2),
          new BooleanIntOption("showBlockOperations", 1, 2),
          new BooleanIntOption("showBlockParticipantProperties", 1, 2),
          new BooleanIntOption("showBlockParts", 1, 2),
          new BooleanIntOption("showBlockProperties", 1, 2),
          new BooleanIntOption("showBlockReferences", 1, 2),
          new BooleanIntOption("showBlockValues", 1, 2),
          new BooleanIntOption("showValueTypeOperations", 1, 2),
          new BooleanIntOption("showValueTypeProperties", 1, 2),
        };
      for (int i = 0, length = records.length; i < length; i++)
      {
        DiagramRecord record = records[i];
        JsonObject diagram = parseJson(record.getData());
        if (diagram != null)
        {
          for (int j = 0, length2 = fields.length; j < length2; j++)
          {
            BooleanIntOption field = fields[j];
            JsonValue value = diagram.get(field.name);
            if (value != null)
            {
              Object tmp = value.getValue();
              // Only Boolean values are converted, so running the upgrade again finds integers and
              // changes nothing.
              if (tmp instanceof Boolean)
              {
                int newValue = ((Boolean) tmp).booleanValue() ? field.trueValue
                    : field.falseValue;
                setIntProperty(diagram, field.name, newValue);
                // The diagram is serialised and saved after each converted option, so a diagram
                // with three boolean options is saved three times.
                record.setData(toJson(diagram));
                saveDiagram(transaction, record, log);
              }
            }
          }
        }
      }
    }
  }
}
