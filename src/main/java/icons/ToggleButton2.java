/*
 * Button whose contains always answers false, so mouse events fall through to the owning row.
 */
package icons;

import javax.swing.Icon;
import javax.swing.JButton;

class ToggleButton2 extends JButton {
		final ExpandableRow owner;

		ToggleButton2(ExpandableRow expandableRow, Icon icon) {
			super(icon);
			owner = expandableRow;
		}

		@Override
		public boolean contains(int x, int y) {
			return false;
		}
	}
