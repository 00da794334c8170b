/*
 * Registers the service interface diagram type with its type key, display name and icon path.
 */
package icons;

public class ServiceInterfaceDiagramType extends DiagramTypeBase {
    public ServiceInterfaceDiagramType() {
        super("SoaMLServiceInterfaceDiagram", "Service Interface Diagram", "icons/VPUML/diagram/serviceinterfacediagram/NewServiceInterfacePaper.png");
    }
}
