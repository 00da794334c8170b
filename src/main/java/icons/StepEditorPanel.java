/*
 * Tracks the row focused in the flow editors and picks the card the step area shows, finding the
 * step's wireframe through the id in its wireframeDiagram property. Views arrive later through
 * setViews, and update does nothing before that. Creating a wireframe runs inside a
 * StepViewContext change and then shows its preview; editWireframe and stopEditingWireframe swap
 * the flows and the wireframe editor, and changing row or deactivating ends editing first.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The step area of a scenario panel: it follows the row focused in the flow editors and shows the
 * wireframe of the row's step, offers to make one when the step has none, and switches the panel
 * to editing the wireframe (the scenario list collapsed, the flows replaced by the wireframe's
 * editor) and back. A step's wireframe is a diagram of the project, found by the id the step keeps.
 */
public class StepEditorPanel {
	/**
	 * Diagram type given to new wireframes; the property below holds the diagram id on the step.
	 */
	static final String WIREFRAME_DIAGRAM_TYPE = "WireframeDiagram";
	static final String WIREFRAME_PROPERTY = "wireframeDiagram";

	private final ModelElement2 element;
	private final ScenarioPanel panel;
	private final boolean editable;
	private final Disposer disposer;
	private final JSplitPane stepSplit;
	private final WireframePanel2 wireframePanel;
	private final SplitState splitState;
	private final JPanel wireframeContainer;
	private final AbstractButton extensionButton;
	private final JComponent extraComponent;
	/**
	 * Null when no step is shown; even with a row, the step is its model's element only if that is
	 * a Step.
	 */
	private ControlPanel row;
	private EmptyStatePanel noStepView;
	private WireframeView noWireframeView;
	private PreviewView previewView;
	private StepHeader header;
	/**
	 * Non-null only while a wireframe is edited; stopEditingWireframe relies on this to do nothing
	 * when called again.
	 */
	private DiagramEditor wireframeEditor;
	/**
	 * refresh only turns this on; a false autoFit keeps the earlier setting.
	 */
	private boolean fit = true;
	/**
	 * Set by activate, cleared by deactivate; update asks for the play state only while true.
	 */
	private boolean active;

	StepEditorPanel(ModelElement2 element, ScenarioPanel panel, boolean editable, Disposer disposer, EditorOptions options, EventBridge eventBridge,
			TransactionManager host, JSplitPane stepSplit, WireframePanel2 wireframePanel, SplitState splitState, JPanel wireframeContainer,
			AbstractButton extensionButton, JComponent extraComponent) {
		this.element = element;
		this.panel = panel;
		this.editable = editable;
		this.disposer = disposer;
		this.stepSplit = stepSplit;
		this.wireframePanel = wireframePanel;
		this.splitState = splitState;
		this.wireframeContainer = wireframeContainer;
		this.extensionButton = extensionButton;
		this.extraComponent = extraComponent;
	}

	/** The views of the step area: no step, a step with no wireframe, a wireframe's picture, and the editing bar. */
	void setViews(EmptyStatePanel noStepView, WireframeView noWireframeView, PreviewView previewView, StepHeader header) {
		this.noStepView = noStepView;
		this.noWireframeView = noWireframeView;
		this.previewView = previewView;
		this.header = header;
	}

	/** Whether a row (a step) is being shown. */
	boolean isEditing() {
		return row != null;
	}

	ControlPanel getRow() {
		return row;
	}

	/**
	 * Shows the row's step (none for null); editing another step's wireframe ends. The editor is
	 * the row's (its panelOwner).
	 */
	void setRow(ControlPanel row, EditablePanel editor) {
		// A new row ends editing of the old step's wireframe; the same row again keeps the editor
		// open.
		if (wireframeEditor != null && row != this.row) {
			stopEditingWireframe();
		}
		this.row = row;
	}

	/** The step shown (the element of the row), or null. */
	Object getTarget() {
		return step();
	}

	private Step step() {
		return row != null && row.model.getModelElement() instanceof Step ? (Step) row.model.getModelElement() : null;
	}

	/** The wireframe of the step shown, or null. */
	DiagramElement3 getModel() {
		Step step = step();
		DiagramProject diagrams = diagrams();
		String id = step == null ? null : step.getModelPropertyAsString(WIREFRAME_PROPERTY);
		// Null when there is no step, the step has no id stored, or no diagram project can be
		// reached.
		return id == null || diagrams == null ? null : diagrams.findDiagram(id);
	}

	private DiagramProject diagrams() {
		ModelRepository repository = element.getModelRepository();
		Project project = repository == null ? null : repository.getProject();
		// Walks repository, project and diagram project, giving null at the first missing link.
		return project == null ? null : project.getDiagramProject();
	}

	/** Whether a wireframe can be made for the step shown. */
	boolean canCreateWireframe() {
		// getModel() == null means the step has no wireframe yet, so this never makes a second one
		// for a step that has one.
		return editable && (disposer == null || disposer.canEdit()) && step() != null && getModel() == null && diagrams() != null;
	}

	/** Makes a wireframe for the step shown and shows it. */
	void createWireframe() {
		if (!canCreateWireframe()) {
			return;
		}
		final Step step = step();
		final DiagramProject diagrams = diagrams();
		// Creating the diagram, owning it by the step and storing its id happen together inside
		// runChange.
		new StepViewContext(this, panel.getHost()).runChange(new Runnable() {
			public void run() {
				DiagramElement3 diagram = diagrams.createDiagram(WIREFRAME_DIAGRAM_TYPE, step.getName(), false, true);
				diagram.setOwnerElement(step);
				step.setModelPropertyAsString(WIREFRAME_PROPERTY, diagram.getId());
			}
		});
		// With the id stored, getModel finds the diagram, so update switches to the preview card.
		update();
	}

	/** Shows the card of the step area that fits the step shown. */
	void update() {
		if (noStepView == null) {
			return;
		}
		Step step = step();
		wireframePanel.setStepSource(step);
		JPanel cards = wireframePanel.getContentPanel();
		DiagramElement3 diagram = getModel();
		String card;
		// No Step row gives "NoStep", a step whose diagram is not found "NoWireframe", otherwise
		// the preview drawn with the fit setting.
		if (step == null) {
			card = "NoStep";
		} else if (diagram == null) {
			noWireframeView.update();
			card = "NoWireframe";
		} else {
			previewView.show(diagram, fit);
			card = "Preview";
		}
		((CardLayout) cards.getLayout()).show(cards, card);
		if (extensionButton != null) {
			// Selected while the shown row belongs to an extension flow.
			extensionButton.setSelected(row != null && row.model instanceof ExtensionFlow);
		}
		if (extraComponent != null) {
			extraComponent.setEnabled(step != null);
		}
		if (active) {
			wireframePanel.updatePlayState();
		}
	}

	/** Shows the step again; with autoFit the wireframe's picture is fitted to the area. */
	void refresh(boolean autoFit) {
		fit = autoFit || fit;
		update();
	}

	/** Shows no step. */
	void clearSelection() {
		setRow(null, null);
		update();
	}

	/** Selects the row of the element with the id in the flow editors, and shows its step. */
	public void selectById(String id) {
		EditablePanel[] editors = {panel.getFlowEditor(), panel.getExtensionEditor()};
		// The main flow editor is searched before the extension editor and the first row whose
		// element id matches wins; a null id matches nothing.
		for (EditablePanel each : editors) {
			for (ControlPanel candidate : each.getRowContainer().getRows()) {
				ModelElement2 model = candidate.model.getModelElement();
				if (model != null && id != null && id.equals(model.getId())) {
					each.focusRow(candidate, candidate.textArea, true);
					setRow(candidate, each);
					update();
					return;
				}
			}
		}
	}

	/** Switches the panel to editing the step's wireframe. */
	void editWireframe() {
		DiagramElement3 diagram = getModel();
		if (diagram == null) {
			return;
		}
		// A non-null diagram means a step and so a row exist, which showStep below reads.
		wireframeEditor = new DiagramEditor(diagram);
		wireframeContainer.removeAll();
		wireframeContainer.add(wireframeEditor, BorderLayout.CENTER);
		header.showStep(row.model);
		// The editor is put into the container before its card is shown, and activated only after.
		splitState.collapse();
		((CardLayout) splitState.viewCards.getLayout()).show(splitState.viewCards, "WireframeEditing");
		wireframeEditor.activate();
	}

	/** Goes back from editing a wireframe to the flows. */
	void stopEditingWireframe() {
		if (wireframeEditor == null) {
			return;
		}
		// Deactivated before it is released; clearing the field makes a second call return at
		// once.
		wireframeEditor.deactivate();
		wireframeEditor.release();
		wireframeEditor = null;
		wireframeContainer.removeAll();
		splitState.expand();
		((CardLayout) splitState.viewCards.getLayout()).show(splitState.viewCards, "FOE");
		stepSplit.revalidate();
		// update after expanding shows the preview again, drawn from the diagram as edited.
		update();
	}

	void activate() {
		active = true;
		wireframePanel.showPanel(true);
		update();
	}

	void deactivate() {
		active = false;
		// Editing ends before the wireframe panel hides, so no editor is left open on a hidden
		// panel.
		stopEditingWireframe();
		wireframePanel.showPanel(false);
	}
}
