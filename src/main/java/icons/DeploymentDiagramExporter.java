/*
 * Lets Node, Artifact and DeploymentSpecification shapes pass the export filter, returning one
 * shared static array.
 */
package icons;

public class DeploymentDiagramExporter extends ElementExporter {

  final private static String[] deploymentTypes = new String[]{
          "Node",
          "Artifact",
          "DeploymentSpecification"};

  @Override
  protected String[] getIncludedTypes() {
    return deploymentTypes;
  }
  
}
