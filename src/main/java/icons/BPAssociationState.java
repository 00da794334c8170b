/*
 * Reuses BPMNIdConnectorState, including its show-id option, under its own connector type.
 */
package icons;

/**
 * The BPMN association connector (type "BPAssociation").
 */
public class BPAssociationState extends BPMNIdConnectorState {
	public BPAssociationState() {
		super("BPAssociation");
	}
}
