/*
 * Pairs a source tree item with a child and, when applied, forwards all three arguments unchanged
 * to applyDeferred.
 */
package icons;

class DeferredBinding extends PairBase
{
  final TreeItem source;
  
  protected DeferredBinding(TreeItem source, TreeItem child)
  {
    super(source, child);
    this.source = source;
  }

  @Override
  public void apply(ModelNode parent, boolean addRefToRoot, Settings settings)
  {
    applyDeferred(parent, addRefToRoot, settings);
  }
  
}
