/*
 * Lets CRCCard shapes pass the export filter on their diagrams.
 */
package icons;

public class CrcCardExporter extends ElementExporter {

  @Override
  protected String[] getIncludedTypes() {
    return new String[] {"CRCCard"};
  }
  
}
