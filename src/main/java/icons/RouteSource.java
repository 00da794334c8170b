package icons;

/**
 * Where a diagram layout learns which links it may route: each route names a source component and
 * the components its links may go to.
 */
public interface RouteSource {

	/** The routes, or null when links are not restricted. */
	ColumnSetting[] getRoutes();
}
