/*
 * Builds and holds one row's Swing controls: a grid-bag panel of icon label, two focus check
 * boxes, arrow button, glue and drop button, plus three text areas the caller supplies. It keeps a
 * main and a secondary mode that ArrowIcon reads when painting, and it swaps the arrow button's
 * action listener as the main mode changes. attach and detach add or remove its components in an
 * EditablePanel's value and controls panels and notify that panel's listener. The constructor
 * calls container.setPanel before it assigns label, the buttons or rootPanel.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.text.Caret;

/**
 * The controls shown for a control item: an icon strip, two check boxes,
 * the arrow and drop buttons, and the text areas that edit the item.
 */
public class ControlPanel
{
	/**
	 * The main and secondary modes both use these values and both start at MODE_NONE.
	 */
	public static final int MODE_NONE = 1, MODE_SELECT = 2, MODE_EDIT = 3;
	public static final int ALIGN_LEFT = 1, ALIGN_RIGHT = 2;

	/**
	 * Set to select by setModeListener, to edit by enterEditMode and back to none by resetMode.
	 */
	private int   mode_ = MODE_NONE;
	private int   secondaryMode_ = MODE_NONE;
	public final JComponent  rootPanel,
											 iconLabel,
											 hintLabel;
	public final JLabel label;
	public final JCheckBox focusCheckBox,
												 trailingCheckBox;
	public final JButton dropButton,
											 arrowButton;

	public final Component glue;

	public final JTextArea valueArea,
												 secondaryArea,
												 textArea;

	public final ControlItem    model;

	public final ControlHost     host;

	public final EditablePanel  panelOwner;

	/** The handles that resize the row's text area (shown on a focused resizable extension). */
	public final ResizeSupport resizeSupport = new ResizeSupport(this);


	public ControlPanel(ControlItem model, ControlHost container, JTextArea textArea,
			JTextArea valueArea, JTextArea secondaryArea, EditablePanel owner)
	{
		this.valueArea = valueArea;
		this.secondaryArea = secondaryArea;

		this.model= model;
		this.host = container;
		this.textArea = textArea;
		this.panelOwner = owner;

		// At this point only model, host, the three text areas and panelOwner are assigned; the
		// other final fields are still null if setPanel reads them.
		container.setPanel(this);

		JLabel label = new JLabel();
		label.setForeground(new Color(163, 180, 199));

		JLabel iconLabel = new JLabel();
		JLabel hintLabel = new JLabel();


		JCheckBox focusCheckBox = new FocusCheckBox();
		focusCheckBox.setOpaque(true);
		focusCheckBox.setBorderPaintedFlat(false);
		focusCheckBox.setContentAreaFilled(false);
		focusCheckBox.setFocusable(false);
		focusCheckBox.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));

		// The false instance is the normal icon and the true one is shown on rollover; the arrow
		// button below is set up the same way.
		JButton dropButton = new JButton(new DropIcon(this, label, false));
		dropButton.setRolloverIcon(new DropIcon(this, label, true));
		dropButton.setBorder(null);
		dropButton.setContentAreaFilled(false);
		dropButton.setFocusable(false);
		dropButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
		// One BarIcon serves both labels, and its width is read from dropButton each time it
		// paints.
		BarIcon barIcon = new BarIcon(label, dropButton);
		iconLabel.setIcon(barIcon);
		hintLabel.setIcon(barIcon);

		JButton arrowButton = new JButton(new ArrowIcon(this, label, false));
		arrowButton.setRolloverIcon(new ArrowIcon(this, label, true));
		arrowButton.setBorder(null);
		arrowButton.setContentAreaFilled(false);
		arrowButton.setFocusable(false);
		arrowButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

		JCheckBox trailingCheckBox = new FocusCheckBox();
		trailingCheckBox.setOpaque(true);
		trailingCheckBox.setBorderPaintedFlat(false);
		trailingCheckBox.setContentAreaFilled(false);
		trailingCheckBox.setFocusable(false);
		trailingCheckBox.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));

		// construct the panel
		JPanel panel = new JPanel();
		Component gl = Box.createGlue(), gl2 = Box.createGlue();
		// lay out the components
		GridBagLayout gb = new GridBagLayout();
		panel.setLayout(gb);
		GridBagConstraints gc = new GridBagConstraints();
		// With gridx and gridy left RELATIVE, each added component takes the next cell of row 0 in
		// add order and is anchored east.
		gc.anchor = GridBagConstraints.EAST;
		gb.setConstraints(label, gc);
		gb.setConstraints(focusCheckBox, gc);
		gb.setConstraints(arrowButton, gc);
		gb.setConstraints(trailingCheckBox, gc);
		gb.setConstraints(dropButton, gc);

		// iconLabel spans both rows and stretches vertically.
		gc.fill = GridBagConstraints.VERTICAL;
		gc.weighty = 1;
		gc.gridheight = 2;
		gb.setConstraints(iconLabel, gc);

		// gl takes all spare width on row 0, which pushes the drop button to the right end.
		gc.weighty = 0;
		gc.weightx = 1;
		gc.gridheight = 1;
		gc.fill = GridBagConstraints.BOTH;
		gb.setConstraints(gl, gc);

		// gl2 fills row 1 to the end and absorbs spare height. weightx 1 and fill BOTH carry over
		// from the previous settings.
		gc.weighty = 1;
		gc.gridy = 1;
		gc.gridwidth =GridBagConstraints.REMAINDER;
		gb.setConstraints(gl2, gc);

		// Add order sets the column order: iconLabel, focusCheckBox, trailingCheckBox,
		// arrowButton, gl, dropButton.
		panel.add(iconLabel);
		panel.add(focusCheckBox);
		panel.add(trailingCheckBox);
		panel.add(arrowButton);
		panel.add(gl);
		panel.add(dropButton);
		panel.add(gl2);
		panel.setOpaque(false);

		this.rootPanel = panel;

		this.label = label;
		this.iconLabel = iconLabel;
		this.hintLabel = hintLabel;

		this.focusCheckBox = focusCheckBox;
		this.dropButton = dropButton;
		this.arrowButton = arrowButton;
		this.trailingCheckBox = trailingCheckBox;

		this.glue = gl;

		// The arrow button starts with focusListener_; setModeListener later swaps it for a mode
		// listener.
		dropButton.addActionListener(new ExpandActionListener(this));

		focusListener_ = new FocusActionListener(this);

		arrowButton.addActionListener(focusListener_);
	}

	public void applyState(boolean expand)
	{
		// Stores the new expansion in the model, lays out the text area's parent at once, then
		// refreshes the owner. The text area needs a parent by now, which attach provides.
		this.model.setExpanded(expand);
		this.textArea.getParent().doLayout();
		Refresher.refresh(this.panelOwner);
	}

	private EditHook[] hooks_;
	/**
	 * May be null; startHooks and stopHooks then do nothing.
	 */
	void setHooks(EditHook[] hooks)
	{
		this.hooks_ = hooks;
	}

	public boolean isModeActive()
	{
		return mode_ != MODE_NONE;
	}

	/** True while the row is in a select or edit mode (main or secondary). */
	public boolean isActive()
	{
		return isModeActive() || isSecondaryActive();
	}

	public boolean isModeSelect()
	{
		return mode_ == MODE_SELECT;
	}

	public boolean isModeEdit()
	{
		return mode_ == MODE_EDIT;
	}

	/**
	 * Drops the mode listener but does not re-add focusListener_; only enterEditMode adds it back.
	 */
	public void resetMode()
	{
		this.mode_ = MODE_NONE;
		if (this.modeListener_ != null)
			this.arrowButton.removeActionListener(modeListener_);
		this.modeListener_ = null;

		this.arrowButton.setFocusable(false);
	}

	private ActionListener modeListener_ = null;
	private final ActionListener focusListener_;
	/**
	 * Always sets select mode, even for a null listener. With null, the old mode listener is
	 * removed and focusListener_ is left as it was.
	 */
	public void setModeListener(ActionListener listener)
	{
		this.mode_ = MODE_SELECT;

		if (this.modeListener_ != null)
			this.arrowButton.removeActionListener(modeListener_);
		this.modeListener_ = listener;

		if (this.modeListener_ != null)
		{
			this.arrowButton.removeActionListener(focusListener_);
			this.arrowButton.addActionListener(modeListener_);
		}
	}

	public void enterEditMode()
	{
		this.mode_ = MODE_EDIT;
		if (this.modeListener_ != null)
			this.arrowButton.removeActionListener(modeListener_);

		this.modeListener_ = null;

		// Removing before adding keeps focusListener_ registered once, because addActionListener
		// would register a second copy.
		this.arrowButton.removeActionListener(focusListener_);
		this.arrowButton.addActionListener(focusListener_);
		this.arrowButton.setFocusable(false);
	}

	public boolean isSecondaryActive()
	{
		return (this.secondaryMode_ != MODE_NONE);
	}

	public boolean isSecondarySelect()
	{
		return this.secondaryMode_ == MODE_SELECT;
	}

	/**
	 * Also makes the trailing check box unfocusable again.
	 */
	public void resetSecondary()
	{
		this.secondaryMode_ = MODE_NONE;
		this.trailingCheckBox.setFocusable(false);
	}

	public void enterSecondarySelect()
	{
		this.secondaryMode_ = MODE_SELECT;
	}

	/**
	 * Refreshes the host first, then applies the model's tree key. Key 8 makes the row read-only,
	 * keys 6 and 9 make it read-only and clear the enabled flag, and key 3 only clears the flag.
	 * No key sets either back to true.
	 */
	public void refreshFromModel()
	{
		host.refresh();
		int treeKey = model.getTreeKey();
		if (treeKey == 8)
		{
			this.setEditable(false);
		}
		else if (treeKey == 6)
		{
			setEditable(false);
			this.setEnabledFlag(false);
		}
		else if (treeKey == 9)
		{
			setEditable(false);
			setEnabledFlag(false);
		}
		else if (treeKey == 3)
		{
			setEnabledFlag(false);
		}
	}
	public void attachTo(EditablePanel panel)
	{
		this.attach(panel, true);
	}


	public void attachWithoutModel(EditablePanel owner)
	{
		this.attach(owner, false);

	}

	/**
	 * Order: the model (only when attachModel is set), the host's extra components, then the three
	 * text areas into the value panel, then rootPanel and hintLabel into the controls panel, and
	 * the listener last. No relayout happens here.
	 */
	private void attach(EditablePanel owner, boolean attachModel)
	{
		JPanel vPanel    = owner.getValuePanel();
		JPanel nvsPanel  = owner.getControlsPanel();
		PanelListener listener = owner.getPanelListener();

		if (attachModel)
			owner.addItem(this.model);

		Component[] extras = this.host.getExtraComponents();
		if (extras != null)
		for (Component c: extras)
		{
			vPanel.add(c);
		}

		vPanel.add(this.textArea);
		vPanel.add(this.valueArea);
		vPanel.add(this.secondaryArea);

		nvsPanel.add(this.rootPanel);
		nvsPanel.add(this.hintLabel);



		listener.panelAdded(this);
	}

	public void detach(EditablePanel owner)
	{
		JPanel vPanel    = owner.getValuePanel();
		JPanel nvsPanel  = owner.getControlsPanel();
		PanelListener listener = owner.getPanelListener();

		// The model is removed even for panels attached through attachWithoutModel. Unlike attach,
		// this relayouts the owner before notifying the listener.
		owner.removeItem(this.model);

		Component[] extras = this.host.getExtraComponents();
		if (extras != null)
		for (Component c: extras)
		{
			vPanel.remove(c);
		}

		vPanel.remove(this.textArea);
		vPanel.remove(this.valueArea);
		vPanel.remove(this.secondaryArea);

		nvsPanel.remove(this.rootPanel);
		nvsPanel.remove(this.hintLabel);

		owner.relayout();

		listener.panelRemoved(this);
	}

	/**
	 * The host gets hf before cf, the reverse of this method's order. sf also sets the label font,
	 * which sizes ArrowIcon and BarIcon.
	 */
	public void applyFonts(Font cf, Font hf, Font sf)
	{
		this.host.applyFonts(hf, cf);

		this.textArea.setFont(cf);
		this.valueArea.setFont(cf);
		this.secondaryArea.setFont(cf);

		this.label.setFont(sf);
		this.iconLabel.setFont(sf);
		this.hintLabel.setFont(sf);
	}

	public void startHooks()
	{
		// A null hook array counts as zero hooks.
		int i, e = hooks_ == null ? 0 : hooks_.length;

		for (i = 0; i < e; i++)
		{
			hooks_[i].start();
		}
	}

	public void stopHooks()
	{
		int i, e = hooks_ == null ? 0 : hooks_.length;

		for (i = 0; i < e; i++)
		{
			hooks_[i].stop();
		}
	}

	public void setEditable(boolean b)
	{
		// Acts only on a change. When turning editable on while the area has focus, it shows a
		// hidden caret.
		if (textArea.isEditable() != b)
		{
			textArea.setEditable(b);

			Caret c = textArea.getCaret();
			if (c != null && b && c.isVisible() == false && textArea.hasFocus())
			{
				c.setVisible(true);
			}
		}
	}

	public boolean isEditable()
	{
		return this.textArea.isEditable();
	}

	/**
	 * Only a flag: the focus and expand listeners read it to choose between the text area and the
	 * chooser, and it disables no Swing component.
	 */
	private boolean enabledFlag = true;
	public void setEnabledFlag(boolean b)
	{
		enabledFlag = b;
	}

	public boolean getEnabledFlag()
	{
		return this.enabledFlag;
	}


	public ControlItem lookupItem(Component c)
	{
		return ControlPanel.findItem(this, c, null);
	}

	public ControlItem lookupItemOrDefault(Component c)
	{
		return findItem(this, c, model.getDefaultItem());
	}

	/**
	 * Returns defaultVal when the model has no slots or c is null. Otherwise it walks the host's
	 * slots: a non-null item in the first slot replaces the default, and a slot whose component is
	 * c wins, with a null item there falling back to the model's default. With slots A on
	 * component x and B on component y, c = y gives B and c = z gives A.
	 */
	private static ControlItem findItem(ControlPanel selfishItem, Component c, ControlItem defaultVal)
	{
		ItemSlot[] oi;
		ControlItem chosen = defaultVal;
		int i, e;

		if (selfishItem.model.hasSlots() == false || c == null)
			return chosen;

		oi = selfishItem.host.getSlots();
		e  = oi == null ? 0 : oi.length;
		for (i = 0; i < e; i++)
		{
			ItemSlot r = oi[i];
			if (i == 0 && r.getItem() != null)
				chosen = r.getItem();

			if (r.getComponent() == c)
			{
				chosen = r.getItem();
				if (chosen == null)
					chosen = selfishItem.model.getDefaultItem();
				break;
			}
		}

		return chosen;

	}

	/**
	 * Without an extend menu on the owner, drops are never allowed.
	 */
	public boolean checkDropAllowed()
	{
		ExtendUseCaseMenu menu = panelOwner.getExtendMenu();

		if (menu != null)
		{
			return menu.isExtendable(model);
		}
		else
			return false;
	}


    public void bindTo(UseCase uc)
    {
        this.model.setUseCase(uc);
        // Editable only while the model has no lock. The areas are set directly, so setEditable's
        // caret handling is skipped.
        boolean editable = this.model.getLock() == null;
        this.textArea.setEditable(editable);
        this.valueArea.setEditable(editable);
        this.secondaryArea.setEditable(editable);
    }
}
