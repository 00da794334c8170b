/*
 * Deletes five grid keys (show, color, height, width, align) from the project properties JSON and
 * writes the result back.
 */
package icons;

public class GridSettingsMoveUpgrade extends UpgradeTask
{

  @Override
  protected String getVersion()
  {
    return "20140702";
  }

  public String getDescription()
  {
    return "move default grid settings from project options to application options";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    ProjectProperties p = transaction.getProjectProperties();
    JsonObject project = parseJson(p.getData());
    project.remove("ProjectDiagramOptions_ShowGrid");
    project.remove("ProjectDiagramOptions_GridColor");
    project.remove("ProjectDiagramOptions_GridHeight");
    project.remove("ProjectDiagramOptions_GridWidth");
    project.remove("ProjectDiagramOptions_AlignToGrid");
    p.setData(toJson(project));
    // The properties record is updated even when none of the keys were present, since nothing
    // tracks whether a removal happened.
    transaction.updateProjectProperties(p);
  }
}
