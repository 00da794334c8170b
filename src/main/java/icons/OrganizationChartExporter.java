/*
 * Lets OCUnit and OCLine shapes pass the export filter.
 */
package icons;

public class OrganizationChartExporter extends ElementExporter {

  @Override
  protected String[] getIncludedTypes() {
    return new String[] {"OCUnit", "OCLine"};
  }
  
}
