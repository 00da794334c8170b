/*
 * Model element for a business-process pool; its type string comes from BpmnElementTypes.POOL and
 * is passed with the repository to the base element.
 */
package icons;

/**
 * A pool of a business process ("BPPool"), which holds lanes.
 */
public class PoolModel extends ModelElement {

	public static final String MODEL_TYPE = BpmnElementTypes.POOL;

	public PoolModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
