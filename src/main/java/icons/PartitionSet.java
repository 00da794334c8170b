/*
 * Keeps an ordered list of activity partitions; addPartition refuses duplicates.
 */
package icons;

/** The partitions an activity container is divided into, in order (see {@link ActivityContainer#getPartitions()}). */
public class PartitionSet extends ModelElementList {

	public PartitionSet() {
	}

	/** A set holding the elements of the source, in its order. */
	public PartitionSet(ListOwner source) {
		super(source);
	}

	/** Adds the partition at the end; false when it is held already. */
	public boolean addPartition(ActivityPartition partition) {
		// The containment check runs first, so a partition already held returns false without
		// being added.
		return !containsMetaModelElement(partition) && addMetaModelElement(partition);
	}
}
