/*
 * A captioned color setting that can be left unset. Two CardLayout panels switch between a
 * checkbox and a caption with a "?/Yes/No" combo box, and between a single color button and a
 * multi-color panel. setColor and getColor read and write the value through the checkbox state and
 * the color button. A null value means unset, and the default color is then displayed. Listeners
 * registered here are notified through firePropertyChange, which the control listeners and panels
 * can call because they receive this selector.
 */
package icons;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ColorSelector {

	/**
	 * Property name for value change events.
	 */
	public static final String PROP_VALUE = "PROP_VALUE";

	/**
	 * Card names used in controlCardPanel. CHECK_BOX is added first, so CardLayout shows it
	 * initially.
	 */
	public static final String CHECK_BOX = "CHECK_BOX";
	public static final String COMBO_BOX = "COMBO_BOX";
	
	/**
	 * Card names used in colorCardPanel. SINGLE_COLOR is added first, so it is shown initially.
	 */
	public static final String SINGLE_COLOR = "SINGLE_COLOR";
	public static final String MULTIPLE_COLOR = "MULTIPLE_COLOR";

	public static final String ACTION_ENSURE_USED = "ACTION_ENSURE_USED";

	private PropertyChangeSupport changeSupport;
	
	/**
	 * Color displayed whenever the value is unset.
	 */
	final Color defaultColor;
	
	private JCheckBox checkBox;
	private JComboBox comboBox;
	private JPanel controlCardPanel;
	private ColorButton colorPanel;
	private MultiColorPanel multiColorPanel;
	private JPanel colorCardPanel;

	public ColorSelector(String caption, Color defaultColor) {
		this.defaultColor = defaultColor;
		initialize(caption);
	}

	private void initialize(String caption) {
		// Every component field is set here before buildUi, which reads them all back through the
		// getters.
		setChangeSupport(new PropertyChangeSupport(this));
		
		setCheckBox(new JCheckBox(caption));
		setComboBox(new JComboBox());
		setControlCardPanel(new JPanel());
		setColorPanel(new ColorPanel(this, ColorModels.getDefault()));
		setMultiColorPanel(new MultiColorSelector(this));
		setColorCardPanel(new JPanel());
		
		buildUi();
	}

	private void buildUi() {
		Messages messages = Messages.getInstance();
		
		JCheckBox checkBox = this.getCheckBox();
		JComboBox comboBox = this.getComboBox();
		JPanel controlCardPanel = this.getControlCardPanel();
		ColorButton colorPanel = this.getColorPanel();
		MultiColorPanel multiColorPanel = this.getMultiColorPanel();
		JPanel colorCardPanel = this.getColorCardPanel();

		// A fixed preferred size of 150 by 10 pixels for the checkbox.
		checkBox.setPreferredSize(new Dimension(150, 10));
		checkBox.addActionListener(
				new CheckBoxListener(this, colorPanel, checkBox));
		
		// Multiple mode
		
		comboBox.addItem("?");
		// "?" is the first item, before the translated Yes and No, so the combo box starts on it.
		comboBox.addItem(messages.translate("Yes"));
		comboBox.addItem(messages.translate("No"));
		comboBox.addActionListener(
				new ComboBoxListener(this, comboBox, checkBox, colorPanel));
		
		// The label repeats the checkbox caption, so the combo-box card shows the same caption as
		// the checkbox card.
		JPanel pnlNotSet = new JPanel();
		pnlNotSet.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		pnlNotSet.add(new JLabel(checkBox.getText()));
		pnlNotSet.add(comboBox);
		
		controlCardPanel.setLayout(new CardLayout());
		controlCardPanel.add(CHECK_BOX, checkBox);
		controlCardPanel.add(COMBO_BOX, pnlNotSet);
		
		// Starts unset, with the default color displayed.
		colorPanel.setSpecified(false);
		colorPanel.setDisplayColor(this.defaultColor);
		
		colorCardPanel.setLayout(new CardLayout());
		colorCardPanel.add(SINGLE_COLOR, colorPanel);
		colorCardPanel.add(MULTIPLE_COLOR, multiColorPanel);
	}
	
	/**
	 * @param changeSupport the changeSupport to set
	 */
	private void setChangeSupport(PropertyChangeSupport changeSupport) {
		this.changeSupport = changeSupport;
	}

	/**
	 * @return the changeSupport
	 */
	private PropertyChangeSupport getChangeSupport() {
		return changeSupport;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		getChangeSupport().addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		getChangeSupport().removePropertyChangeListener(listener);
	}
	
	final void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) { 
		getChangeSupport().firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * @param checkBox the checkBox to set
	 */
	private void setCheckBox(JCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	/**
	 * @return the checkBox
	 */
	public JCheckBox getCheckBox() {
		return checkBox;
	}

	/**
	 * @param comboBox the comboBox to set
	 */
	private void setComboBox(JComboBox comboBox) {
		this.comboBox = comboBox;
	}

	/**
	 * @return the comboBox
	 */
	public JComboBox getComboBox() {
		return comboBox;
	}

	/**
	 * @param controlCardPanel the controlCardPanel to set
	 */
	private void setControlCardPanel(JPanel controlCardPanel) {
		this.controlCardPanel = controlCardPanel;
	}

	/**
	 * @return the controlCardPanel
	 */
	public JPanel getControlCardPanel() {
		return controlCardPanel;
	}

	/**
	 * @param colorPanel the colorPanel to set
	 */
	private void setColorPanel(ColorButton colorPanel) {
		this.colorPanel = colorPanel;
	}

	/**
	 * @return the colorPanel
	 */
	public ColorButton getColorPanel() {
		return colorPanel;
	}

	/**
	 * @param multiColorPanel the multiColorPanel to set
	 */
	private void setMultiColorPanel(MultiColorPanel multiColorPanel) {
		this.multiColorPanel = multiColorPanel;
	}

	/**
	 * @return the multiColorPanel
	 */
	public MultiColorPanel getMultiColorPanel() {
		return multiColorPanel;
	}

	/**
	 * @param colorCardPanel the colorCardPanel to set
	 */
	private void setColorCardPanel(JPanel colorCardPanel) {
		this.colorCardPanel = colorCardPanel;
	}

	/**
	 * @return the colorCardPanel
	 */
	public JPanel getColorCardPanel() {
		return colorCardPanel;
	}
	
	// ----------------------------------------------------------------------
	// Business Methods
	// ----------------------------------------------------------------------
	
	public void setColor(Color color, boolean multiSelection) {
		JCheckBox checkBox = getCheckBox();
		ColorButton colorPanel = getColorPanel();
		
		// Null clears the checkbox and marks the button unspecified. The button then shows
		// defaultColor.
		if (color == null) {
			// Reset to unset with default color
			
			checkBox.setSelected(false);
			colorPanel.setSpecified(false);
			colorPanel.setDisplayColor(this.defaultColor);
		} else {
			// Set to a color
			
			checkBox.setSelected(true);
			colorPanel.setSpecified(true);
			colorPanel.setDisplayColor(color);
		}
		
		// In multi-selection mode the placeholder is "?". Otherwise a null color gives
		// "<Unspecified>". A non-null color with no multi-selection leaves the previous
		// placeholder unchanged.
		if (multiSelection) {
			colorPanel.setPlaceholderText("?");
		} else if (color == null) {
			colorPanel.setPlaceholderText("<Unspecified>");
		}
	}
	
	public Color getColor() {
		JCheckBox checkBox = getCheckBox();
		ColorButton colorPanel = getColorPanel();
		
		// With the checkbox cleared the result is null, even though the button still displays a
		// color. After setColor(null) this therefore returns null, not defaultColor.
		if (checkBox.isSelected()) {
			return colorPanel.getDisplayColor();
		}
		
		return null;
	}
}
