// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: the selected date of a date chooser and its listeners.
package com.jidesoft.combobox;

import java.util.Date;

import javax.swing.event.EventListenerList;

public class DateSelectionModel {
	private final EventListenerList listeners = new EventListenerList();
	private Date selectedDate;

	public Date getSelectedDate() {
		return selectedDate;
	}

	/** Notifies the listeners when the date changes, including to or from null. */
	public void setSelectedDate(Date date) {
		if (date == null ? selectedDate == null : date.equals(selectedDate)) {
			return;
		}
		selectedDate = date;
		DateSelectionEvent e = new DateSelectionEvent(this);
		for (DateSelectionListener l : listeners.getListeners(DateSelectionListener.class)) {
			l.valueChanged(e);
		}
	}

	public void addDateSelectionListener(DateSelectionListener l) {
		listeners.add(DateSelectionListener.class, l);
	}
}
