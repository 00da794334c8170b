/*
 * Lets ForkNode, MergeNode and JoinNode shapes pass the export filter.
 */
package icons;

public class InteractionOverviewExporter extends ElementExporter {

  @Override
  protected String[] getIncludedTypes() {
    return new String[] {"ForkNode", "MergeNode", "JoinNode"};
  }
  
}
