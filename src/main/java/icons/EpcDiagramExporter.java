/*
 * Lists the EPC event, function, operator, organization, path, resource and flow shape types that
 * pass the export filter on EPC diagrams.
 */
package icons;

public class EpcDiagramExporter extends ElementExporter {
    
    @Override
    protected String[] getIncludedTypes() {
      return new String[] {
          "EPCEvent",
          "EPCFunction",
          "EPCAndOperator",
          "EPCOrOperator",
          "EPCXOROperator",
          "EPCOrganizationUnit",
          "EPCProcessPath",
          "EPCInformationResource",
          "EPCControlFlow",
          "EPCOrganizationUnitAssignment",
          "EPCInformationFlow",
          };
    }
    
}
