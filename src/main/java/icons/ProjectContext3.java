/*
 * Holds the AppContext4 that a main window's commands use as their project context.
 */
package icons;

/**
 * The project context the commands of a main window run in: the window's application context,
 * which has the open project's model and resolves what a command was invoked on.
 */
class ProjectContext3 {

	final AppContext4 application;

	ProjectContext3(AppContext4 application) {
		this.application = application;
	}
}
