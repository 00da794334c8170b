// Stand-in for JIDE's commercial combo box components (com.jidesoft.combobox), which no registry
// serves: receives changes of a date selection.
package com.jidesoft.combobox;

import java.util.EventListener;

public interface DateSelectionListener extends EventListener {
	void valueChanged(DateSelectionEvent e);
}
