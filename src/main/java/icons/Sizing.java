/*
 * Enum of the two sizing modes: FIT_CONTENT and FIXED.
 */
package icons;

/**
 * How a diagram sizes itself: fitted to its content, or kept at the size set by the user.
 * Building a frame for a diagram may change it (see EditorBridge.findOrCreateView).
 */
public enum Sizing {
	FIT_CONTENT, FIXED
}
