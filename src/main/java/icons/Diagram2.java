/*
 * Lets the list of recently used diagrams read and set a diagram's last activation time and run
 * its actions by id.
 */
package icons;

/**
 * A diagram as the list of recently used diagrams sees it: its id and when it was last
 * activated. {@link DiagramElement3} is the implementation.
 */
public interface Diagram2 {
	String getId();

	long getLastActivatedTime();

	void setLastActivatedTime(long time);

	/** Runs the diagram's action registered under the id; false when none is registered. */
	boolean invokeAction(String id);
}
