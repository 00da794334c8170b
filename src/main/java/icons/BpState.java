/*
 * Model element for one state a BPMN data object can be in.
 */
package icons;

/**
 * A state a BPMN data object can be in (model type "BPDataObjectState"), such as "Paid".
 */
public class BpState extends ModelElement {

	public BpState(ModelRepository repository) {
		super("BPDataObjectState", repository);
	}
}
