/*
 * Registers the service participant diagram type with its type key, display name and icon path.
 */
package icons;

public class ServiceParticipantDiagramType extends DiagramTypeBase {
    public ServiceParticipantDiagramType() {
        super("SoaMLServiceParticipantDiagram", "Service Participant Diagram", "icons/VPUML/diagram/participantdiagram/NewParticipantPaper.png");
    }
}
