/*
 * Tool frame that owns one StoryboardPanel for a project and forwards the frame's lifecycle to it:
 * onReady and activation call activate, deactivation calls deactivate, and both doUpdate and
 * onDataChanged call refreshContents. The panel is created once in the constructor and returned by
 * createPanel, so every showing of the frame uses the same panel and its state. The isActive
 * checks keep repeated activation or deactivation events from calling the panel twice.
 */
package icons;

import javax.swing.JComponent;

/**
 * The desktop frame of the storyboard tool: it shows the project's storyboards in a
 * {@link StoryboardPanel}, which is active while the frame is (it saves its state when the frame
 * is left and restores it when the frame comes back).
 */
public class StoryboardWindow extends ToolFrame {
	private final StoryboardPanel panel;

	public StoryboardWindow(Project project) {
		super(Messages.getInstance().translate("Storyboard"));
		panel = new StoryboardPanel(project);
		setFrameIcon(IconLoader.loadIcon("icons/VPUML/diagram/wireframediagram/WireframeScenario.png"));
		setSize(800, 500);
	}

	public StoryboardPanel getPanel() {
		return panel;
	}

	@Override
	public JComponent createPanel() {
		return panel;
	}

	@Override
	public void loadData() {
	}

	@Override
	protected void doUpdate() {
		panel.refreshContents();
	}

	@Override
	protected FrameDisplay createDisplay() {
		return null;
	}

	@Override
	public void onReady() {
		panel.activate();
	}

	@Override
	public void onFrameActivated(javax.swing.event.InternalFrameEvent e) {
		super.onFrameActivated(e);
		if (!panel.isActive()) {
			panel.activate();
		}
	}

	@Override
	public void onFrameDeactivated(javax.swing.event.InternalFrameEvent e) {
		super.onFrameDeactivated(e);
		if (panel.isActive()) {
			panel.deactivate();
		}
	}

	/** The close button takes the frame off the desktop; the window manager keeps it for the next opening. */
	@Override
	protected void onFrameClosing(javax.swing.event.InternalFrameEvent e) {
		// The superclass handler is not called; closing goes only through the window manager.
		Workbench.getInstance().getWindowManager().closeWindow(this);
	}

	@Override
	public String getFrameName() {
		// A fixed, untranslated key, while the title passed to the superclass is translated.
		return "Storyboard";
	}

	@Override
	public void onDataChanged() {
		panel.refreshContents();
	}
}
