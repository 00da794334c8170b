/*
 * Lets Usage and Link shapes pass the export filter on component diagrams.
 */
package icons;

public class ComponentDiagramExporter extends ElementExporter {

  @Override
  protected String[] getIncludedTypes() {
    return new String[] {
            "Usage",
            "Link"};
  }

}
