package icons;

/**
 * Receives the events of a project. Each event does what ProjectListener's default does; a
 * listener overrides the events it wants.
 */
public class ProjectAdapter implements ProjectListener {
}
