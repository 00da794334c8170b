/*
 * Lets GraphicShape shapes pass the export filter on freehand diagrams.
 */
package icons;

public class FreehandExporter extends ElementExporter {
  
  @Override
  protected String[] getIncludedTypes() {
    return new String[] {"GraphicShape"};
  }
  
}
