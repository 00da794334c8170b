/*
 * Lets PMProcess, PMSend, PMReceive and PMProcessLink shapes pass the export filter.
 */
package icons;

public class ProcessMapExporter extends ElementExporter {

  @Override
  protected String[] getIncludedTypes() {
    return new String[] {"PMProcess", "PMSend", "PMReceive", "PMProcessLink"};
  }
  
}
