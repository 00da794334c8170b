// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: tells that the selected date of a date selection model changed.
package com.jidesoft.combobox;

import java.util.EventObject;

public class DateSelectionEvent extends EventObject {
	public DateSelectionEvent(DateSelectionModel source) {
		super(source);
	}
}
