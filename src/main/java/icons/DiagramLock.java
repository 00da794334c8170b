/*
 * Pairs a diagram with an on/off flag; this class only stores the flag, and callers switch it.
 */
package icons;

/**
 * The lock of a diagram. While the diagram is locked and its lock is active, the diagram can't
 * be changed; the lock is made inactive for a while when a tool must show or change the diagram
 * anyway (e.g. when comparing revisions) and made active again afterwards.
 */
public class DiagramLock {
	private final Diagram diagram;
	/**
	 * A new lock starts active.
	 */
	private boolean active = true;

	public DiagramLock(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
