/*
 * Gesture set titled for the timing diagram, listing its frame, lifeline, time message and note
 * gestures.
 */
package icons;

/** The mouse gestures of the Timing Diagram. */
public class TimingGestureSet extends DiagramGestureSet {
	public TimingGestureSet() {
		super("Timing Diagram", "TimingDiagram", "Frame", "Lifeline", "Time Message", "Note");
	}
}
