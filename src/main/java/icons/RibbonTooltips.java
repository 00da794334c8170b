package icons;

import java.lang.reflect.Field;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;

/**
 * Reads the rich tooltip set on a ribbon button with setActionRichTooltip. The Flamingo release
 * on the classpath keeps it in a private field without a getter, so it is read from that field.
 */
public final class RibbonTooltips {
	private static final Field ACTION_TOOLTIP = findField();

	private RibbonTooltips() {
	}

	private static Field findField() {
		try {
			Field field = AbstractCommandButton.class.getDeclaredField("actionRichTooltip");
			field.setAccessible(true);
			return field;
		} catch (Exception e) {
			ErrorLogger.logWarning(e);
			return null;
		}
	}

	/** The button's action tooltip, or null when it has none. */
	public static RichTooltip getActionRichTooltip(AbstractCommandButton button) {
		if (ACTION_TOOLTIP == null) {
			return null;
		}
		try {
			return (RichTooltip) ACTION_TOOLTIP.get(button);
		} catch (IllegalAccessException e) {
			ErrorLogger.logWarning(e);
			return null;
		}
	}
}
