package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A ribbon button made from a plug-in's button description: its icon is read from the plug-in
 * folder (the large one if given) and pressing it runs the plug-in's action class, created on the
 * first press.
 */
public class RibbonCommandButton extends JCommandButton {
	private final ButtonSpec spec;
	private ActionListener action;

	public RibbonCommandButton(ButtonSpec spec) {
		super(spec.getLabel(), loadIcon(spec));
		this.spec = spec;
		if (spec.getTooltip() != null) {
			setActionRichTooltip(new RichTooltip(spec.getLabel(), spec.getTooltip()));
		}
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runAction(e);
			}
		});
	}

	private static ResizableIcon loadIcon(ButtonSpec spec) {
		String path = spec.getLargeIconPath();
		if (path == null || path.length() == 0) {
			path = spec.getSmallIconPath();
		}
		return PluginRibbonBuilder.toResizableIcon(new ImageIcon(spec.getPlugin().resolve(path).getPath()));
	}

	public ButtonSpec getSpec() {
		return spec;
	}

	private void runAction(ActionEvent e) {
		String className = spec.getActionClassName();
		if (className == null) {
			return;
		}
		try {
			if (action == null) {
				action = (ActionListener) spec.getPlugin().createInstance(className);
			}
			action.actionPerformed(e);
		} catch (Exception ex) {
			ErrorLogger.logError(ex);
		}
	}
}
