package icons;

/**
 * What a project browser is opened on: a project, or a link model inside one.
 */
public interface UserContext {

	/** The project that this context belongs to (a project is its own root). */
	Project getRootContext();
}
