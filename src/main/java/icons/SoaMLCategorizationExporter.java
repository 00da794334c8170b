/*
 * Lets ConstraintElement shapes pass the export filter on these diagrams.
 */
package icons;

public class SoaMLCategorizationExporter extends ElementExporter {
    
    @Override
    protected String[] getIncludedTypes() {
      return new String[] {
          "ConstraintElement",
          };
    }
  
}
