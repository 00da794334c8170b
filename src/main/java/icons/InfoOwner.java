package icons;

/**
 * The holder of a project's story settings, which also keeps the tags the project's stories can
 * carry.
 */
public interface InfoOwner {

	/** The project's tags; with create true an empty collection is made when there is none. */
	TagCollection getTagCollection(boolean create);
}
