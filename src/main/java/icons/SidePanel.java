/*
 * Builds a right-aligned panel with a step count label and an add-step button for the current
 * scenario. refresh recomputes the label text and whether the button is enabled. It runs after
 * construction, after setScenario, after each enable change and after each added step. addStep
 * commits any pending edit in the flow editor, appends an empty step inside one snapshot update
 * and selects the element. It then looks for the new row in the flow editor and, failing that, in
 * the extension editor.
 */
package icons;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The part of a scenario panel's tool bar row about the selected scenario: how many steps its
 * main flow has, and a button adding a step at the end of the flow (also when no row has the
 * focus). The panel is disabled (with its button) while the flow editor works in an extension.
 */
class SidePanel {
	private final ScenarioPanel panel;
	private final ScenarioContext context;
	private final FlowItemFactory factory;
	private final StateSnapshot snapshot;
	private final boolean editable;
	private final JLabel countLabel = new JLabel();
	private final JButton addButton;
	private ElementRelation scenario;
	/**
	 * setEnabled is overridden so that disabling the panel also disables the add button through
	 * refresh.
	 */
	private final JPanel component = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0)) {
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			refresh();
		}
	};

	SidePanel(ScenarioPanel panel, ScenarioContext context, FlowItemFactory factory, StateSnapshot snapshot, boolean editable) {
		this.panel = panel;
		this.context = context;
		this.factory = factory;
		this.snapshot = snapshot;
		this.editable = editable;
		// The button is not enabled here; refresh at the end of the constructor sets its state.
		addButton = new ToolbarButton(IconLoader.getIcon("icons/toolbar/Add.png"));
		addButton.setToolTipText(Messages.getInstance().get("Add Step to End of Flow"));
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addStep();
			}
		});
		component.setOpaque(false);
		component.add(countLabel);
		component.add(addButton);
		refresh();
	}

	JComponent getComponent() {
		return component;
	}

	/** The scenario shown in the panel's editors (none for null). */
	void setScenario(ElementRelation scenario) {
		this.scenario = scenario;
		refresh();
	}

	private void refresh() {
		// The count is what the step container reports; with no scenario it is 0 and the label is
		// blank.
		int count = scenario == null ? 0 : scenario.getStepContainer().metaModelElementCount();
		countLabel.setText(scenario == null ? "" : Messages.getInstance().format("{0} steps", Integer.valueOf(count)));
		addButton.setEnabled(canAdd());
	}

	private boolean canAdd() {
		// Adding needs the panel built as editable, the context's edit flag, a scenario and the
		// panel enabled.
		return editable && context.getEditFlag() && scenario != null && component.isEnabled();
	}

	/** Adds an empty step at the end of the scenario's main flow and shows the flows again. */
	void addStep() {
		// An edit in progress must stop first; if the flow editor refuses, for example because of
		// a pending edit, no step is added.
		if (!canAdd() || !panel.getFlowEditor().stopEditing()) {
			return;
		}
		// The new step has empty text, and 0 is passed as its second factory argument.
		Step step = factory.createStep("", 0);
		// The token from beginUpdate must be handed back to endUpdate, which the finally does even
		// if adding fails.
		Object token = snapshot.beginUpdate();
		try {
			// getSteps(true) makes the step list when the scenario has none yet.
			scenario.getSteps(true).addMetaModelElement(step);
			panel.selectElement(true);
		} finally {
			snapshot.endUpdate(token);
		}
		// The flow editor is searched first; only when it has no row for the step is the extension
		// editor searched.
		if (panel.getFlowEditor().findRow(step, true) == null) {
			panel.getExtensionEditor().findRow(step, true);
		}
		// Refreshing again brings the step count up to date, for example from 3 steps to 4.
		refresh();
	}
}
