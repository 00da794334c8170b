package icons;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;

/**
 * The strip above a ribbon that uses a title pane ("ribbon.internal.isUsingTitlePane"): the
 * ribbon then leaves out its task bar, and this strip shows the task bar components (the quick
 * access buttons) instead, each time it is added to a window.
 */
public class RibbonPanel extends JPanel {
	private final JRibbon ribbon;
	/** The button a window's diagram can put an action on; hidden until it has one. */
	private final RibbonButton actionButton = new RibbonButton();

	public RibbonPanel(JRibbon ribbon) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 1));
		this.ribbon = ribbon;
		setOpaque(false);
		actionButton.setVisible(false);
	}

	public RibbonButton getActionButton() {
		return actionButton;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		removeAll();
		for (Component c : ribbon.getTaskbarComponents()) {
			add(c);
		}
		add(actionButton);
		revalidate();
	}
}
