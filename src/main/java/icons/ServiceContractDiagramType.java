/*
 * Registers the service contract diagram type with its type key, display name and icon path.
 */
package icons;

public class ServiceContractDiagramType extends DiagramTypeBase {
    public ServiceContractDiagramType() {
        super("SoaMLServiceContractDiagram", "Service Contract Diagram", "icons/VPUML/diagram/servicecontractdiagram/NewServiceContractPaper.png");
    }
}
