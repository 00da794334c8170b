/*
 * Frames call select to make a panel show the given use case.
 */
package icons;

/**
 * A panel of a frame that shows use cases and can select one (see EditorBridge.setActivePane).
 */
public interface CasePanel {
	void select(UseCase useCase);
}
