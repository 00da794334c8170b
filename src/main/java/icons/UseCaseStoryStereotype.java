/*
 * Applies the Case Story stereotype to use cases through StereotypeUpgrader, then creates and
 * commits one new root element under the project properties' id.
 */
package icons;

public class UseCaseStoryStereotype extends UpgradeTask
{
  
  @Override
  protected String getVersion()
  {
    return "20140714";
  }

  public String getDescription()
  {
    return "Use Case Case Story stereotype";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    StereotypeUpgrader.applyStereotype(transaction, log, "Case Story", "UseCase");

    commitElement(transaction, createRootElement(transaction,
      transaction.getProjectProperties().getId(), "UeXcelerInfo", log), log);
  }
}
