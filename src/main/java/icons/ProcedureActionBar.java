package icons;

import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Action bar contents for procedure diagrams. It shows editor and animation toggles, document,
 * to-be, matrix and RACI actions, and export. Some visibility depends on the selection.
 */
public class ProcedureActionBar extends DiagramActionSupport implements
		ModelChangeListener {

	private ActionBarButton showEditorButton;
	private ActionBarButton docButton;
	private ActionBarButton toBeButton;
	private ActionBarButton animationButton;
	private ActionBarButton matrixButton;
	private boolean suppressEvents = false;
	private ActionBarButton raciButton;

	public ProcedureActionBar(final ActionBar actionBar) {

		super(actionBar);

		// Registered with both the diagram editor and the ProcedureEditor. perform removes both
		// registrations.
		actionBar.getEditor().addModelChangeListener(this);

		final Messages messages = Messages.getInstance();

		final ArrayList<ActionBarButton> buttons = new ArrayList<ActionBarButton>(
				10);

		final ProcedureEditor project = AppContext2.getInstance().getProcedureEditor();
		project.addModelChangeListener(this);

		this.showEditorButton = new ActionBarButton(
				actionBar, 
				new ProcedureIcon(), 
				messages.translate("Show Procedure Editor")
		);		
		buttons.add(this.showEditorButton);
		// Toggle buttons start from the current editor state. Later changes arrive as property
		// events in handleEvent.
		this.showEditorButton.setToggleMode(true);
		this.showEditorButton.setSelectedState(project.isProcedureEditorShown());
		this.showEditorButton.addPropertyChangeListener("selected", this);

		// Optional buttons stay null when their feature flag is off.
		if (FeatureFlags.SHOW_DOCUMENT_BUTTON) {
			this.docButton = new ActionBarButton(
					actionBar, 
					new DocumentIcon(), 
					messages.translate("Generate Business Process Doc.")
			);		
			buttons.add(this.docButton);
			this.docButton.addPropertyChangeListener("actionPerformed", this);
		}

		this.toBeButton = new ActionBarButton(
				actionBar, 
				new ClippedIcon(this), 
				messages.translate("Create To-be Process")
		);		
		buttons.add(this.toBeButton);
		this.toBeButton.addPropertyChangeListener("actionPerformed", this);

		if (FeatureFlags.SHOW_ANIMATION) {
			this.animationButton = new ActionBarButton(
					actionBar, 
					new AnimationIcon(), 
					messages.translate("Animation")
			);		
			buttons.add(this.animationButton);
			this.animationButton.setToggleMode(true);
			this.animationButton.setSelectedState(project.isAnimationPanelShown());
			this.animationButton.addPropertyChangeListener("selected", this);
		}

		if (FeatureFlags.SHOW_MATRIX) {
			this.matrixButton = new ActionBarButton(
					actionBar, 
					new MatrixIcon(), 
					messages.translate("Create Matrix")
			);		
			buttons.add(this.matrixButton);
			this.matrixButton.addPropertyChangeListener("actionPerformed",
					this);
		}

		if (FeatureFlags.SHOW_RACI) {
			this.raciButton = new ActionBarButton(
					actionBar, 
					new RaciIcon(), 
					messages.translate("Generate RACI Diagram")
			);		
			buttons.add(this.raciButton);
			this.raciButton.addPropertyChangeListener("actionPerformed", this);
		}

		// Export always comes last.
		buttons.add(this.exportButton);

		actionBar.setButtons(buttons.toArray(new ActionBarButton[buttons.size()]));

		this.refreshVisibility();

	}

	/**
	 * Hides document, to-be, animation and matrix when exactly one ModelElement3 is selected. An
	 * empty or multiple selection shows them. The editor toggle, RACI and export buttons are not
	 * affected.
	 */
	private void refreshVisibility() {

		final Vector selection = this.actionBar.getEditor()
				.getSelectionModel().getSelectedObjects();
		final boolean singleSelectionIsRootBox = selection.size() == 1
				&& selection.firstElement() instanceof ModelElement3;

		if (this.docButton != null)
			this.docButton.setVisible(!singleSelectionIsRootBox);
		this.toBeButton.setVisible(!singleSelectionIsRootBox);
		if (this.animationButton != null)
			this.animationButton.setVisible(!singleSelectionIsRootBox);

		if (this.matrixButton != null)
			this.matrixButton.setVisible(!singleSelectionIsRootBox);

	}

	@Override
	protected void perform() {

		// Both listener registrations from the constructor are removed before the superclass
		// cleanup.
		this.actionBar.getEditor().removeModelChangeListener(this);

		final ProcedureEditor project = AppContext2.getInstance().getProcedureEditor();
		project.removeModelChangeListener(this);

		super.perform();

	}

	@Override
	public void zoomChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void viewScrolled(ModelChangeEvent event) {

		

	}

	@Override
	public void figuresAdded(ModelChangeEvent event) {

		this.refreshVisibility();

	}

	@Override
	public void figuresRemoved(ModelChangeEvent event) {

		this.refreshVisibility();

	}

	@Override
	public void modelRenamed(ModelChangeEvent event) {

		

	}

	@Override
	public void modelClosed(ModelChangeEvent event) {

		

	}

	@Override
	public void modelModified(ModelChangeEvent event) {

		

	}

	@Override
	public void layoutChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void modelOpened(ModelChangeEvent event) {

		

	}

	@Override
	public void propertiesChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void modelSaved(ModelChangeEvent event) {

		

	}

	@Override
	public void elementCreated(Canvas canvas, ColumnType classElement) {

		

	}

	@Override
	public void selectionChanged(ModelChangeEvent event) {

		this.refreshVisibility();

	}

	@Override
	protected boolean handleEvent(PropertyChangeEvent event) {

		// The superclass gets the event first. Own buttons are checked only if it was not handled.
		boolean result = super.handleEvent(event);

		if (!result) {

			final String propertyName = event.getPropertyName();
			final Object source = event.getSource();

			if ("selected".equals(propertyName)) {

				if (source == this.showEditorButton) {
					result = true;

					// While suppressEvents is set, the state comes from the ProcedureEditor, so it
					// is not written back, which avoids a loop.
					if (!this.suppressEvents) {
						AppContext2
								.getInstance()
								.getProcedureEditor()
								.setProcedureEditorShown(
										this.showEditorButton.isSelectedState());
					}

				} else if (source == this.animationButton) {

					result = true;

					if (!this.suppressEvents) {
						ProcedureTools.setAnimationPanelShown(this.animationButton.isSelectedState());
					}

				}

			} else if ("actionPerformed".equals(propertyName)) {

				if (this.docButton != null && source == this.docButton) {

					result = true;

					// Generation runs synchronously, so a wait cursor is shown. finally restores
					// the cursor even if generation throws.
					this.actionBar.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					try {
						ProcedureTools.generateProcessDocument(this.actionBar.getEditor().getDiagram());
					} finally {
						this.actionBar.setCursor(Cursor.getDefaultCursor());
					}

				} else if (this.matrixButton != null
						&& source == this.matrixButton) {

					result = true;

					final DiagramEditor editor = this.actionBar.getEditor();
					DiagramTools.createMatrix(SwingUtilities.getRoot(editor),
							editor.getDiagram());

				} else if (source == this.raciButton) {

					result = true;

					final DiagramEditor editor = this.actionBar.getEditor();
					new RaciGenerator()
							.generate(SwingUtilities
									.getRoot(editor), editor.getDiagram());

				} else if (source == this.toBeButton) {

					result = true;

					this.actionBar.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					try {
						ProcedureTools.createToBeProcess(this.actionBar.getEditor().getDiagram());
					} finally {
						this.actionBar.setCursor(Cursor.getDefaultCursor());
					}

				}

			} else if ("ShowBPProcedureEditor".equals(propertyName)) {

				final ProcedureEditor project = AppContext2.getInstance().getProcedureEditor();

				if (source == project) {

					result = true;

					// The previous value is restored rather than cleared, so a nested call keeps
					// the outer setting.
					final boolean old = this.suppressEvents;
					this.suppressEvents = true;

					try {
						this.showEditorButton.setSelectedState(project
								.isProcedureEditorShown());
					} finally {
						this.suppressEvents = old;
					}

				}

			} else if ("ShowAnimacianPanel".equals(propertyName)) {

				final ProcedureEditor project = AppContext2.getInstance().getProcedureEditor();

				if (source == project) {

					result = true;

					final boolean old = this.suppressEvents;
					this.suppressEvents = true;

					try {
						this.animationButton.setSelectedState(project
								.isAnimationPanelShown());
					} finally {
						this.suppressEvents = old;
					}

				}

			}

		}

		return result;

	}

}
