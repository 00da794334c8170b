/*
 * Formats the date in the default medium style into a localized message, then applies it according
 * to the kind of target. Frame and dialog titles are rewritten through withNotice, and other Swing
 * components get a client property and a tooltip.
 */
package icons;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JComponent;

/**
 * Marks a component with the date the licence in force runs until. A frame or dialog shows the
 * notice after its title; any other Swing component keeps the date in its EXPIRY_PROPERTY client
 * property and shows the notice as its tooltip. Stamping again replaces the earlier notice, and
 * a null date takes the notice off.
 */
public final class ComponentStamper {
	/** The client property that holds the stamped date. */
	public static final String EXPIRY_PROPERTY = "licenseExpiryDate";

	private static final String NOTICE_START = " - ";

	private ComponentStamper() {
	}

	public static void stamp(Component target, Date expiry) {
		if (target == null) {
			return;
		}
		// A null date gives a null notice, so titles keep only their stripped base and
		// setToolTipText removes the tooltip.
		String notice = expiry == null ? null : Messages.getInstance().get("Evaluation copy, expires on {0}",
				DateFormat.getDateInstance(DateFormat.MEDIUM).format(expiry));
		// A target that is neither a frame, a dialog nor a Swing component is only repainted.
		if (target instanceof Frame) {
			Frame frame = (Frame) target;
			frame.setTitle(withNotice(frame.getTitle(), notice));
		}
		else if (target instanceof Dialog) {
			Dialog dialog = (Dialog) target;
			dialog.setTitle(withNotice(dialog.getTitle(), notice));
		}
		else if (target instanceof JComponent) {
			JComponent component = (JComponent) target;
			component.putClientProperty(EXPIRY_PROPERTY, expiry);
			component.setToolTipText(notice);
		}
		target.repaint();
	}

	/** The title without an earlier notice, followed by the new one. */
	private static String withNotice(String title, String notice) {
		String base = title == null ? "" : title;
		// Formats the message with an empty argument and trims it to get the fixed text every
		// notice starts with, so an earlier notice is found in whatever language the messages use.
		String noticeStart = Messages.getInstance().get("Evaluation copy, expires on {0}", "").trim();
		int earlier = base.indexOf(NOTICE_START + noticeStart);
		if (earlier >= 0) {
			// Cuts everything from the earlier notice on, so "Editor - <notice>" becomes "Editor"
			// before the new notice is appended.
			base = base.substring(0, earlier);
		}
		return notice == null ? base : base + NOTICE_START + notice;
	}
}
