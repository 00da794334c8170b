/*
 * Reuses BPMNIdConnectorState, including its show-id option, under its own connector type.
 */
package icons;

/**
 * The BPMN data association connector (type "BPDataAssociation").
 */
public class BPDataAssociationState extends BPMNIdConnectorState {
	public BPDataAssociationState() {
		super("BPDataAssociation");
	}
}
