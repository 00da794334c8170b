/*
 * Lays out a title label in the centre and an optional action component on the east edge. The
 * constructor picks the east component by container type: DockItems go through createContent and
 * other containers through buildPanel. Subclasses can override either, and a null result leaves
 * the east side empty. The default close button asks the container to hide itself through
 * fireAction.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The header of a dock container: its title, and on the right what buildPanel supplies (by
 * default a close button). A floating window is dragged by the title.
 */
public class DockPanel extends JPanel {
	private final JLabel titleLabel;

	public DockPanel(DockContainer container, String title) {
		super(new BorderLayout());
		titleLabel = new JLabel(title);
		titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		add(titleLabel, BorderLayout.CENTER);
		// These overridable methods run inside the constructor, before a subclass's own field
		// initializers have run. An override must not rely on its subclass fields.
		Component panel = container instanceof DockItem ? createContent((DockItem) container) : buildPanel(container);
		if (panel != null) {
			add(panel, BorderLayout.EAST);
		}
	}

	/** The component shown right of the title: by default a button that hides the container. */
	protected Component buildPanel(final DockContainer container) {
		JButton close = new JButton(UIManager.getIcon("InternalFrame.closeIcon"));
		close.setToolTipText(Messages.getInstance().getString("Close"));
		close.setBorderPainted(false);
		close.setContentAreaFilled(false);
		// Not focusable, so clicking close leaves the keyboard focus where it was.
		close.setFocusable(false);
		close.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The button itself is passed as the source of the ACTION_HIDE request.
				container.fireAction("ACTION_HIDE", (Component) e.getSource());
			}
		});
		return close;
	}

	/** The component shown right of the title for a dock item; by default what buildPanel gives. */
	protected Component createContent(DockItem item) {
		return buildPanel(item);
	}

	public JLabel getTitleLabel() {
		return titleLabel;
	}

	public String getTitle() {
		return titleLabel.getText();
	}
}
