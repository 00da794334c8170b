/*
 * A static helper that builds a text area which looks like a label but lets the user select and
 * copy an address.
 */
package icons;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** Text areas that show an address so that it can be selected and copied. */
public class LinkTextFactory {

	private LinkTextFactory() {
	}

	/** A read-only, wrapping area holding the address, in the label font, without a background. */
	public static JTextArea createTextArea(String url) {
		JTextArea area = new JTextArea(url);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(false);
		area.setOpaque(false);
		area.setFocusable(false);
		// Without a look-and-feel label font, the area keeps its default text area font.
		if (UIManager.getFont("Label.font") != null) {
			area.setFont(UIManager.getFont("Label.font"));
		}
		// The whole address starts selected, so a copy needs no selecting first.
		area.selectAll();
		return area;
	}
}
