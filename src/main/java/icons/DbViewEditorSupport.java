/*
 * Marks every DBView element as having a customized create statement and saves them all together,
 * then passes the DBViewTable type to MindMapNodeConverter.
 */
package icons;

public class DbViewEditorSupport extends UpgradeTask
{

  @Override
  protected String getVersion()
  {
    return "20140328";
  }

  public String getDescription()
  {
    return "support view editor";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    ElementRecord[] views = transaction.getElements().findByType("DBView");
    if (views != null)
    {
      for (int i = 0, length = views.length; i < length; i++)
      {
        ElementRecord view = views[i];
        JsonObject viewObject = parseJson(view
            .getData());
        // The flag is set unconditionally, overwriting any value already present.
        setBooleanProperty(viewObject, "customizedCreateStatement", true);
        view.setData(toJson(viewObject));
      }
      // All views are saved in one call after the loop rather than one at a time.
      saveElements(
        transaction,
        views, log);
    }

    String[] types = new String[]
    { "DBViewTable" };
    MindMapNodeConverter.convert(transaction, log, types);
  }
}
