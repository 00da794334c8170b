package icons;

/**
 * Describes one diagram tab of a desktop as stored with a project, so the desktop can reopen it.
 */
public interface TabDescriptor {
}
