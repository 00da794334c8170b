/*
 * Keeps one panel that shows the controller's preview of a storyboard's held element. show and
 * refresh both rebuild. The previous preview state is handed back to the controller with the
 * shared undo manager, and the panel is emptied. A new state is made only while a scenario and a
 * holder are set, the subclass is ready and the controller is available. Selections made in the
 * preview go to the controller first, then to the subclass.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel that previews one held element of a storyboard. The preview is made by the
 * {@link ElementController}; when it is a component it fills the panel. Showing another element
 * or refreshing releases the previous preview first. Subclasses say when the panel is ready to
 * show and what a selection in the preview does.
 */
public abstract class ElementPreview {
	private final ElementController controller;
	private final JPanel component = new JPanel(new BorderLayout());
	private ScenarioElement scenario;
	private StoryboardElementHolder holder;
	/**
	 * What createPreview returned last. It is kept so rebuild can release it, and it is shown in
	 * the panel only when it is a component.
	 */
	private Object previewState;

	protected ElementPreview(ElementController controller) {
		this.controller = controller;
	}

	public JComponent getComponent() {
		return component;
	}

	public StoryboardElementHolder getHolder() {
		return holder;
	}

	/** Previews the held element of the storyboard (nothing while not ready or not available). */
	public void show(ScenarioElement scenario, StoryboardElementHolder holder) {
		this.scenario = scenario;
		this.holder = holder;
		rebuild();
	}

	/** Makes the preview of the current element again. */
	public void refresh() {
		rebuild();
	}

	/** Called when the user selects an element in the preview. */
	public void select(StoryboardElementHolder selection) {
		controller.onSelect(selection);
		onSelect(selection);
	}

	private void rebuild() {
		UndoManager undoManager = UndoManager.getInstance();
		if (previewState != null) {
			// Released before removeAll and before a new preview is made, so each state is given
			// back once. It is then cleared so that a rebuild making no new preview does not
			// release it again.
			controller.releaseState(undoManager, previewState);
			previewState = null;
		}
		component.removeAll();
		if (scenario != null && holder != null && isReady() && controller.isAvailable()) {
			PreviewOptions options = new PreviewOptions(1.0, controller.canEdit());
			previewState = controller.createPreview(undoManager, new ChangeBatch(), this, holder, options,
					scenario.getElementCollection(false), true);
			// A state that is not a component is still kept for release, but the panel stays
			// empty.
			if (previewState instanceof Component) {
				component.add((Component) previewState, BorderLayout.CENTER);
			}
		}
		// Needed after removing and adding children, so that Swing lays the panel out and paints
		// it again.
		component.revalidate();
		component.repaint();
	}

	protected abstract boolean isReady();

	protected abstract void onSelect(StoryboardElementHolder selection);
}
