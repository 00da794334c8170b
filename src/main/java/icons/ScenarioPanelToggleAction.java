/*
 * Wraps a command that flips the step-area flag kept by an ExtendedScenarioContext and then shows
 * or hides the right side of the panel's step split to match. The toggle button starts from the
 * same flag. When the panel's project is not such a context, the command changes nothing and the
 * button keeps its default state.
 */
package icons;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * Shows or hides the step area (the wireframes beside the flows) of a scenario panel whose context
 * is an ExtendedScenarioContext, which keeps the choice.
 */
class ScenarioPanelToggleAction extends ToggleAction {
	private final ScenarioPanel panel;

	ScenarioPanelToggleAction(ScenarioPanel panel) {
		super(new StepAreaCommand(panel));
		this.panel = panel;
		putValue(Action.SMALL_ICON, IconLoader.getIcon("icons/VPUML/diagram/usecasedescription/ShowWireframe.png"));
		putValue(Action.SHORT_DESCRIPTION, Messages.getInstance().get("Show Wireframes"));
	}

	/** The button starts showing the kept choice. */
	@Override
	public void setButton(AbstractButton button) {
		super.setButton(button);
		if (panel.getProject() instanceof ExtendedScenarioContext) {
			button.setSelected(((ExtendedScenarioContext) panel.getProject()).isStepAreaShown());
		}
	}

	static void showStepArea(ScenarioPanel panel, boolean shown) {
		JSplitPane split = panel.getStepSplit();
		JComponent area = split == null ? null : (JComponent) split.getRightComponent();
		// Acts only when the visibility really changes; a missing split or right component is
		// ignored.
		if (area != null && area.isVisible() != shown) {
			area.setVisible(shown);
			// Lets the split share its space by preferred sizes again after the area appears or
			// vanishes.
			split.resetToPreferredSizes();
		}
	}

	private static class StepAreaCommand extends AbstractCommand {
		private final ScenarioPanel panel;

		StepAreaCommand(ScenarioPanel panel) {
			this.panel = panel;
		}

		@Override
		public void execute() {
			if (panel.getProject() instanceof ExtendedScenarioContext) {
				ExtendedScenarioContext context = (ExtendedScenarioContext) panel.getProject();
				// The flag is flipped first and the area then follows the stored value, so the
				// kept choice and the view agree.
				context.setStepAreaShown(!context.isStepAreaShown());
				showStepArea(panel, context.isStepAreaShown());
			}
		}
	}
}
