/*
 * Hands the whole upgrade to MindMapNodeConverter.convert with the transaction, the log and the
 * three mind map node class names whose formatting is converted.
 */
package icons;

public class MindMapNodeFormatMigration extends ProjectMigration {

  @Override
  protected String getVersion() {
    return "20140210";
  }

  public String getDescription() {
    return "Convert default formatting of mind map nodes";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
    MindMapNodeConverter.convert(transaction, log, new String[]{"CentralConceptMindMapNode", "BranchMindMapNode",
        "NodeMindMapNode"});
  }

}
