/*
 * Model element typed by the inherited ACTIVITY_PARTITION constant; its only constructor requires
 * a repository.
 */
package icons;

/** A partition (swimlane) of an activity: the actions placed in it share its name. Model type "ActivityPartition". */
public class ActivityPartition extends ModelElement implements ActivityModelTypes {

	public ActivityPartition(ModelRepository repository) {
		super(ACTIVITY_PARTITION, repository);
	}
}
