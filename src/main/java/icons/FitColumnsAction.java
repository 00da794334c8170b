/*
 * Fits the column widths of the builder's spec view through ColumnFitter when the menu item is
 * clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FitColumnsAction implements ActionListener {
	final SpecPopupMenuBuilder builder;
	FitColumnsAction(SpecPopupMenuBuilder builder){
		super();
		this.builder=builder;
	}

	public void actionPerformed(ActionEvent e) {
		ColumnFitter.fitColumns(builder.getOwner());		
	}

}
