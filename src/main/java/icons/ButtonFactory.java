/*
 * Resolves the text key through Messages and uses the IconLoader icon when it has a positive
 * width; otherwise the button shows the translated text. The text is always the tooltip, and the
 * listener and the style are both optional.
 */
package icons;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/** Makes tool bar buttons. */
public final class ButtonFactory {
	private ButtonFactory() {
	}

	/**
	 * A button showing the icon (loaded from the resource path) with the translated text as its
	 * tooltip; without an icon it shows the text. The listener runs when it is pressed.
	 */
	public static JButton createButton(String textKey, String iconPath, ActionListener listener, ToolbarButtonStyle style) {
		String text = Messages.getInstance().translate(textKey);
		Icon icon = iconPath == null ? null : IconLoader.getIcon(iconPath);
		JButton button = icon != null && icon.getIconWidth() > 0 ? new JButton(icon) : new JButton(text);
		button.setToolTipText(text);
		if (listener != null) {
			button.addActionListener(listener);
		}
		if (style != null) {
			style.apply(button);
		}
		return button;
	}
}
