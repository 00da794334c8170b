/*
 * Keeps one program-wide panel that stacks start entries vertically. addItem records each entry
 * and adds a matching flat button, whose press runs the entry with the panel as its component.
 * getItems hands out a copy of the entries in the order they were added.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The start panel of the main window: a column of entries (headers, recent projects, the
 * program's areas), each a flat button that runs its entry when pressed. One panel serves the
 * program; its entries come from {@link #getCatalog()} and the workspace.
 */
public class StartPanel extends JPanel {
	private static StartPanel instance;
	/**
	 * Created when the class is initialised, whether or not getInstance has been called yet.
	 */
	private static final StartItemCatalog catalog = new StartItemCatalog();

	private final List<ActionItem> items = new ArrayList<ActionItem>();

	/**
	 * Synchronized so two threads cannot each create a panel; the panel is made on the first call,
	 * not at class load.
	 */
	public static synchronized StartPanel getInstance() {
		if (instance == null) {
			instance = new StartPanel();
		}
		return instance;
	}

	/** The entries for the program's areas. */
	public static StartItemCatalog getCatalog() {
		return catalog;
	}

	private StartPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/** Adds the entry at the end, as a button showing its label, image and description. */
	void addItem(final ActionItem item) {
		items.add(item);
		// An entry without an image gets a button with text only.
		JButton button = new JButton(item.getLabel(), item.getImage() != null ? new ImageIcon(item.getImage()) : null);
		button.setToolTipText(item.getDescription());
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		button.setHorizontalAlignment(JButton.LEFT);
		// Left alignment on both the text and the component keeps the buttons lined up in the
		// vertical BoxLayout.
		button.setAlignmentX(Component.LEFT_ALIGNMENT);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				item.perform(StartPanel.this);
			}
		});
		add(button);
		// revalidate lays out the new button, since adding a component to a shown container does
		// not do so by itself.
		revalidate();
	}

	/** The entries in the order they were added. */
	List<ActionItem> getItems() {
		// A copy, so callers cannot change the panel's own list; the buttons already added stay as
		// they are.
		return new ArrayList<ActionItem>(items);
	}
}
