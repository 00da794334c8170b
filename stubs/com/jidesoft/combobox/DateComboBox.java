// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: a text field for a date with a button that drops down a date chooser.
package com.jidesoft.combobox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * The editor shows the selected date through the DateModel's format. The arrow button shows the
 * panel from createPopupComponent below the field; selecting an item closes it.
 */
public class DateComboBox extends JPanel {
	private final DateModel dateModel = new DateModel();
	private final DateEditor editor = new DateEditor();
	private final JPopupMenu popup = new JPopupMenu();
	private Object selectedItem;
	private boolean showWeekNumbers = true;
	private boolean timeDisplayed;
	private boolean showOKButton;
	private boolean showTodayButton = true;
	private boolean showNoneButton = true;

	public DateComboBox() {
		super(new BorderLayout());
		add(editor.getEditorComponent(), BorderLayout.CENTER);
		JButton arrow = new JButton("\u25be");
		arrow.setMargin(new java.awt.Insets(0, 2, 0, 2));
		arrow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPopup();
			}
		});
		add(arrow, BorderLayout.EAST);
		editor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSelectedItem(editor.getItem(), true);
			}
		});
	}

	/** The default popup: a date chooser whose picks become the selected item. */
	public PopupPanel createPopupComponent() {
		final DateChooserPanel panel = new DateChooserPanel(dateModel, showTodayButton, showNoneButton, showWeekNumbers, getLocale());
		panel.setTimeDisplayed(timeDisplayed);
		panel.setShowOKButton(showOKButton);
		panel.getSelectionModel().addDateSelectionListener(new DateSelectionListener() {
			public void valueChanged(DateSelectionEvent e) {
				Date date = panel.getSelectionModel().getSelectedDate();
				editor.setItem(date);
				setSelectedItem(date, true);
			}
		});
		return panel;
	}

	public void showPopup() {
		popup.removeAll();
		PopupPanel panel = createPopupComponent();
		Date date = getDate();
		if (date != null && panel instanceof DateChooserPanel) {
			((DateChooserPanel) panel).setSelectedDate(date);
		}
		popup.add(panel);
		popup.show(this, 0, getHeight());
	}

	public DateModel getDateModel() {
		return dateModel;
	}

	public ComboBoxEditor getEditor() {
		return editor;
	}

	public Object getSelectedItem() {
		return selectedItem;
	}

	/** The selected item as a date: a Date, the time of a Calendar, or null. */
	public Date getDate() {
		if (selectedItem instanceof Calendar) {
			return ((Calendar) selectedItem).getTime();
		}
		return selectedItem instanceof Date ? (Date) selectedItem : null;
	}

	/**
	 * Sets the selected item, shows it in the editor and closes the popup. With fireEvent set,
	 * a "selectedItem" property change is sent.
	 */
	public void setSelectedItem(Object item, boolean fireEvent) {
		Object old = selectedItem;
		selectedItem = item;
		editor.setItem(item);
		popup.setVisible(false);
		if (fireEvent) {
			firePropertyChange("selectedItem", old, item);
		}
	}

	public boolean isShowWeekNumbers() {
		return showWeekNumbers;
	}

	public boolean isTimeDisplayed() {
		return timeDisplayed;
	}

	public boolean isShowOKButton() {
		return showOKButton;
	}

	public boolean isShowTodayButton() {
		return showTodayButton;
	}

	public boolean isShowNoneButton() {
		return showNoneButton;
	}

	/** A text field editor that writes and reads dates through the DateModel. */
	private class DateEditor implements ComboBoxEditor {
		private final JTextField field = new JTextField(10);

		public Component getEditorComponent() {
			return field;
		}

		public void setItem(Object item) {
			if (item instanceof Calendar) {
				item = ((Calendar) item).getTime();
			}
			field.setText(item instanceof Date ? dateModel.format((Date) item) : item == null ? "" : item.toString());
		}

		public Object getItem() {
			return dateModel.parse(field.getText());
		}

		public void selectAll() {
			field.selectAll();
			field.requestFocusInWindow();
		}

		public void addActionListener(ActionListener l) {
			field.addActionListener(l);
		}

		public void removeActionListener(ActionListener l) {
			field.removeActionListener(l);
		}
	}
}
