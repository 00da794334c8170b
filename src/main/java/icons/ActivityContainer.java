/*
 * Keeps an element's activity partitions under the partitions property. Reading them converts a
 * plain stored list into a PartitionSet once and stores that set back.
 */
package icons;

/**
 * A model element divided into activity partitions (e.g. the element of a swimlane, model type
 * "ActivitySwimlane2"): it keeps the partitions as its "partitions" list and owns them as children.
 */
public class ActivityContainer extends ModelElement {
	public static final String PARTITIONS_PROPERTY = "partitions";

	public ActivityContainer(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** The partitions, or null while the element has none. */
	public PartitionSet getPartitions() {
		// Passing false asks for no collection to be created, so an element without partitions
		// returns null.
		ElementCollection current = getModelPropertyAsMetaModelElementCollection(PARTITIONS_PROPERTY, false);
		if (current == null || current instanceof PartitionSet) {
			return (PartitionSet) current;
		}
		// A plain list (e.g. as loaded) is taken over by a partition set.
		PartitionSet partitions = new PartitionSet(current);
		// Storing the new set means later calls get the same set, which also means this getter can
		// change the element.
		setCollection(PARTITIONS_PROPERTY, partitions);
		return partitions;
	}

	public void setPartitions(PartitionSet partitions) {
		setCollection(PARTITIONS_PROPERTY, partitions);
	}
}
