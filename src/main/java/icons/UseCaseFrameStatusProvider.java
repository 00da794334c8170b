/*
 * Bridges case story UI state and the open use case frame. getFrame finds the frame, setStatus and
 * getStatus delegate to it, and notifyChanged records the current state as an undo step. Every
 * call looks the frame up again, so no frame reference is kept between calls.
 */
package icons;

import java.awt.Component;

/**
 * The application's case story status provider (set on CaseStoryUIStatusHolder at the start):
 * the status is the one of the UeXceler frame (UseCaseFrame) open on the diagram desktop for
 * the open project, its tab and what that tab shows. Each change told to it is recorded in the
 * undo manager as a step that shows the frame as it was then, once the change is undone or
 * redone.
 */
public class UseCaseFrameStatusProvider implements CaseStoryStateProvider {

	/** The UeXceler frame open on the diagram desktop for the open project; null when there is none. */
	static UseCaseFrame getFrame() {
		DiagramDesktop desktop = Workbench.getInstance().getDesktop();
		if (desktop != null) {
			for (ProjectFrame frame : desktop.getOpenFrames(false)) {
				// Frames are matched by identity against the current project, so a frame of
				// another project is skipped; the first match wins.
				if (frame instanceof UseCaseFrame && ((UseCaseFrame) frame).getProject() == AppState.getInstance().getProject()) {
					return (UseCaseFrame) frame;
				}
			}
		}
		return null;
	}

	public void setStatus(CaseStoryUIState status) {
		UseCaseFrame frame = getFrame();
		if (frame != null) {
			frame.applyState(status);
		}
	}

	public CaseStoryUIState getStatus() {
		UseCaseFrame frame = getFrame();
		return frame == null ? null : frame.captureState();
	}

	/**
	 * Recorded into the change's open group only: nothing while the manager undoes or redoes, none
	 * outside a change, nor while the frame does not show.
	 */
	public void notifyChanged(UndoManager undo) {
		// A group count above zero means a change is open, and isUndoing rules out recording while
		// undo or redo replays steps.
		if (undo != null && !undo.isUndoing() && undo.getGroupCount() > 0) {
			// Captured now and held final, so the step later restores this exact state rather than
			// whatever the frame shows when it runs.
			final CaseStoryUIState status = getStatus();
			if (status != null) {
				undo.remember(new ViewStatusStep(() -> CaseStoryUIStatusHolder.saveStatus(status)));
			}
		}
	}

	/** Whether the component is that UeXceler frame and shows. */
	public boolean isShowingComponent(Component component) {
		// getFrame gives null when no frame exists, and a non-null component never equals null, so
		// that case gives false.
		return component != null && component == getFrame() && component.isShowing();
	}
}
