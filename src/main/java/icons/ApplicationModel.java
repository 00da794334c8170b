/*
 * Gives actions one shared entry point for the controller the main window registers and for the
 * project open now. getInstance always returns the single eagerly built instance. The controller
 * is kept only as set by setController, and getCurrentProject asks AppState afresh on each call,
 * wrapping the answer in a new CurrentProject whose supports check combines that project with a
 * teamwork bit mask.
 */
package icons;

/**
 * The application as its actions see it: the controller the main window registers (see
 * {@link UserModel}) and the project open now.
 */
public final class ApplicationModel {

	/** Bit of a teamwork state: a teamwork session is active. */
	public static final int TEAMWORK_SESSION = 1;

	private static final ApplicationModel instance = new ApplicationModel();

	/**
	 * Volatile, so a controller set on one thread is seen by a getController call on another.
	 */
	private volatile UserModel controller;

	private ApplicationModel() {
	}

	public static ApplicationModel getInstance() {
		return instance;
	}

	/** The main window's controller, or null until the main window has registered one. */
	public UserModel getController() {
		return controller;
	}

	public void setController(UserModel controller) {
		this.controller = controller;
	}

	/** The project open now. */
	public CurrentProject getCurrentProject() {
		return new CurrentProject(AppState.getInstance().getProject());
	}

	/** The project open at the time it was asked for (null when none was). */
	public static final class CurrentProject {
		private final ProjectModel project;

		CurrentProject(ProjectModel project) {
			this.project = project;
		}

		public ProjectModel getProject() {
			return project;
		}

		/**
		 * Whether the project's teamwork features can be used with the given teamwork state (bit
		 * flags): a project is open and a teamwork session is active.
		 */
		public boolean supports(int teamworkState) {
			// Only the TEAMWORK_SESSION bit is tested; for example, state 3 with a project gives
			// true, while state 2, or any state with no project, gives false.
			return project != null && (teamworkState & TEAMWORK_SESSION) != 0;
		}
	}
}
