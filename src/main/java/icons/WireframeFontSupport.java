/*
 * Strips fontName and fontStyle from every wireframe state's JSON at any nesting depth. It saves
 * only the states where something was removed; removeFontSettings walks the object tree and
 * reports whether it changed anything.
 */
package icons;

public class WireframeFontSupport extends UpgradeTask
{
  @Override
  protected String getVersion()
  {
    return "20140716";
  }

  public String getDescription()
  {
    return "wireframe support configure font";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    ElementRecord[] stateRecords = transaction.getElements().findByType(
      "WFDState");
    if (stateRecords != null)
    {
      for (int i = 0, length = stateRecords.length; i < length; i++)
      {
        ElementRecord state = stateRecords[i];
        JsonObject stateData = parseJson(state.getData());
        // Unchanged states are not serialised or saved.
        if (removeFontSettings(stateData))
        {
          state.setData(toJson(stateData));
          saveElement(transaction, state, log);
        }
      }
    }
  }

  /**
   * Recursive walk that returns true if this object, or any nested object directly or inside an
   * array, lost a font key.
   */
  private boolean removeFontSettings(JsonObject stateData)
  {
    boolean changed = false;
    if (stateData.has("fontName"))
    {
      stateData.remove("fontName");
      changed = true;
    }

    if (stateData.has("fontStyle"))
    {
      stateData.remove("fontStyle");
      changed = true;
    }

    JsonValue[] values = stateData.getValues();
    if (values != null)
    {
      for (int j = 0; j < values.length; j++)
      {
        JsonValue value = values[j];
        Object data = value.getValue();
        if (data instanceof JsonObject)
        {
          // The |= keeps an earlier true, so a font key found only in a nested child, for example
          // two levels down, still marks the state as changed.
          changed |= removeFontSettings((JsonObject) data);
        }
        else if (data instanceof Object[])
        {
          Object[] tmp = (Object[]) data;
          for (int i = 0, count = tmp.length; i < count; i++)
          {
            Object item = tmp[i];
            if (item instanceof JsonObject)
              changed |= removeFontSettings((JsonObject) item);
          }
        }
      }
    }
    return changed;
  }
}
