// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: how the dates of a date combo box are written and read.
package com.jidesoft.combobox;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateModel {
	private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

	public String format(Date date) {
		return date == null ? "" : dateFormat.format(date);
	}

	/** The date the text names, or null for blank or unreadable text. */
	public Date parse(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		try {
			return dateFormat.parse(text.trim());
		}
		catch (ParseException ex) {
			return null;
		}
	}
}
