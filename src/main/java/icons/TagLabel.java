/*
 * A label that carries an icon plus an arbitrary value object, set and read by callers.
 */
package icons;

import javax.swing.Icon;
import javax.swing.JLabel;

class TagLabel extends JLabel {

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public TagLabel(Icon image) {
		super(image);
	}

}
