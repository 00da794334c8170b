package icons;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

//---------------------------------------------------------------------
//	Public classes
//---------------------------------------------------------------------

/**
 * Floatable panel with float/unfloat button.
 */
public class FloatablePanel extends DockPanel {

	/** Current state of panel */
	DockState state = DockState.EMBEDDED;

	/** Float/unfloat button */
	private IconButton floatButton;

	/** Close button */
	private IconButton closeButton;

	//---------------------------------------------------------------------
	//	Public constructors
	//---------------------------------------------------------------------

	/**
	 * Default constructor.
	 *
	 * @param container container added to the panel
	 * @param title panel title
	 */
	public FloatablePanel(final DockContainer container, final String title) {
		// The listener keeps the float button's icon, tooltip and state in step with the
		// container's dock actions, however they were fired.
		super(container, title);

		// Listen to floating actions to update button state
		container.addPropertyChangeListener(new FloatablePanelListener(this));
	}

	/**
	 * Build the panel to display in the header
	 *
	 * @param container container contained in panel
	 * @return pane
	 */
	protected Component buildPanel(final DockContainer container) {

		// Create close button
		this.closeButton = new IconButton(IconFactory.createIcon(new PlainCloseIcon()));
		// The close button fires ACTION_HIDE through HideActionListener. The float button toggles
		// according to the current state.
		this.closeButton.setToolTipText(Messages.getInstance().getString("Close"));
		this.closeButton.addActionListener(new HideActionListener(this, container));

		// Create float button
		this.floatButton = new IconButton(IconFactory.createIcon(new FloatIcon()));
		this.floatButton.setToolTipText(Messages.getInstance().getString("Float"));
		this.floatButton.addActionListener(new FloatActionListener(this, container));

		// Create panel displaying buttons
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		// One row with two equal cells: float first, then close.
		panel.setLayout(new GridLayout(1, 2, 0, 0));
		panel.add(this.floatButton);
		panel.add(this.closeButton);
		return panel;
	}

	/**
	 * Change button state to switch to embedded.
	 */
	void showEmbedded() {

		// Update state
		this.state = DockState.EMBEDDED;

		// Change unfloat button
		this.floatButton.setIcon(IconFactory.createIcon(new FloatIcon()));
		// Called from FloatablePanelListener. The float button must already be built by
		// buildPanel. The state set here decides what the next click on the float button does.
		this.floatButton.setToolTipText(Messages.getInstance().getString("Float"));
	}

	/**
	 * Change button state to switch to floating.
	 */
	void showFloating() {

		// Update state
		this.state = DockState.FLOATING;

		// Change float button
		this.floatButton.setIcon(IconFactory.createIcon(new UnfloatIcon()));
		// The same button now unfloats; its icon and tooltip change accordingly.
		this.floatButton.setToolTipText(Messages.getInstance().getString("Unfloat"));
	}

	/**
	 * Change visibility state of the float button.
	 *
	 * @param visible should the button be visible
	 */
	void setFloatButtonVisible(boolean visible) {
		// Hiding the button does not change the stored state.
		this.floatButton.setVisible(visible);
	}

	//---------------------------------------------------------------------
	// Overriden DockPanel Method
	//---------------------------------------------------------------------

	/**
	 * Create the panel displayed in the header.
	 *
	 * @param container container to add
	 * @return constructed button panel
	 */
	@Override
	protected Component createContent(final DockItem container) {
		// The item must be a DockContainer, or this cast throws ClassCastException.
		return buildPanel((DockContainer) container);
	}
}
