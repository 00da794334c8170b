/*
 * Requests a caption size reset on every package, model and subsystem shape. Each shape's JSON
 * data is parsed, and requestResetCaptionSize is added or forced to true. The shape is saved only
 * when that changed its data.
 */
package icons;

public class PackageCaptionResetUpgrade extends UpgradeTask
{
  @Override
  protected String getVersion()
  {
    return "20140507";
  }

  public String getDescription()
  {
    return "Reset caption size of package/model/subsystem for supported line wrap";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    resetCaptionsFor(transaction, log, "Package");
    resetCaptionsFor(transaction, log, "Model");
    resetCaptionsFor(transaction, log, "Subsystem");
  }

  private void resetCaptionsFor(Transaction transaction, ConversionLog log,
    String typeName)
    throws Exception
  {
    ShapeRecord[] captions = transaction.getShapes().findByType(typeName);
    if (captions != null)
    {
      for (int i = 0, length = captions.length; i < length; i++)
      {
        ShapeRecord caption = captions[i];
        String captionId = caption.getData();
        // Shapes with null or empty data are skipped rather than given a new flag.
        if (captionId != null && captionId.length() > 0)
        {
          JsonObject captionObject = parseJson(captionId);
          if (captionObject != null)
          {
            boolean changed = false;
            JsonValue reset = captionObject.get("requestResetCaptionSize");
            if (reset == null)
            {
              reset = captionObject.add("requestResetCaptionSize");
              reset.setValue(Boolean.TRUE);
              changed = true;
            }
            else
            {
              Object value = reset.getValue();
              // A non-Boolean value, such as a string, is treated like false and replaced with
              // true.
              if (!(value instanceof Boolean) || !((Boolean) value).booleanValue())
              {
                reset.setValue(Boolean.TRUE);
                changed = true;
              }
            }
            // Shapes already flagged true are not saved again, so a second run changes nothing.
            if (changed)
            {
              caption.setData(toJson(captionObject));
              saveShape(transaction, caption, log);
            }
          }
        }
      }
    }
  }
}
