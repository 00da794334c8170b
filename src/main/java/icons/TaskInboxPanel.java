/*
 * Shows inbox messages as a vertical list of InboxMessageItem rows, each followed by a thin
 * InboxSeparator, inside a white GridBagLayout container. setInbox rebuilds the list and creates
 * the gridConstraints row cursor that appendMessages goes on using, so appendMessages needs
 * setInbox to have run first; ShowReadListener calls it when the show-read link is used. The other
 * public methods walk the container's children and act only on InboxMessageItem rows. As a
 * Scrollable it follows the viewport width and grows at least to the viewport height.
 */
package icons;

import com.vp.task.model.TWKInbox;
import com.vp.task.model.TWKInboxMessage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;

/**
 * The TaskInboxPanel displays the contents of my inbox.
 *
 */
public class TaskInboxPanel extends JPanel implements Scrollable {
	static final Color BACKGROUND_GRAY = Color.decode("#F0F0F0");
	static final Color BACKGROUND_BLUE = Color.decode("#F0F5FF");
	static final Color BORDER_COLOR = Color.decode("#C4C4CC");

	private JPanel messageContainer;
	/**
	 * Package-visible because ShowReadListener reaches the task manager through it.
	 */
	TaskManagerController controller;

	private GridBagBuilder gridConstraints;
	private LinkButton showReadButton;
	/**
	 * Whether the last setInbox placed any message rows; appendMessages uses it to decide on a
	 * divider.
	 */
	private boolean hasMessages;

	/**
	 * Item whose highlight clearCurrentItem clears; in this class it is only ever set to null.
	 */
	InboxMessageItem currentItem;

	/**
	 * Create a new, empty TaskInboxPanel.
	 */
	public TaskInboxPanel(TaskManagerController controller) {
		this.controller = controller;

		setLayout(new BorderLayout(0, 0));
		setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(0, 27, 0, 0), 
					new SideLineBorder()
						.left(1, Color.LIGHT_GRAY).right(1, Color.LIGHT_GRAY)
						.bottom(1, Color.LIGHT_GRAY)));
		setBackground(Color.decode("#E0E0E0"));

		messageContainer = new JPanel(new GridBagLayout());
		add(messageContainer, BorderLayout.CENTER);
		messageContainer.setBackground(Color.WHITE);

		// Handing the panel to the controller is the last step, after the container exists.
		controller.setInbox(this);
	}

	/**
	 * Set the inbox to the contents of the given TWKInbox object.
	 */
	public void setInbox(TWKInbox inbox) {
		// Removes every earlier row, the show-read link and the glue, so repeated calls do not
		// stack.
		messageContainer.removeAll();
		
		// A fresh builder restarts the row sequence for this rebuild; appendMessages keeps using
		// the same one.
		gridConstraints = GridBagBuilder.create().weightX(1.0).anchorNorth();
		TWKInboxMessage[] messages = inbox.getMessages();
		// A null or empty array yields no rows and hasMessages false; the link and glue are still
		// added.
		if (messages != null && messages.length > 0) {
			this.hasMessages = true;
			for (TWKInboxMessage message : messages) {
				messageContainer.add(new InboxMessageItem(this, controller, message), gridConstraints.nextRow());
				messageContainer.add(new InboxSeparator(1), gridConstraints.nextRow().fillHorizontal());
			}
		}
		else {
			this.hasMessages = false;
		}

		// The link is built only when the inbox reports older read messages; ShowReadListener,
		// attached here, is what later calls appendMessages.
		if (inbox.isHasOldReadMessages()) {
			this.showReadButton = new LinkButton("Show Read Messages...");
			Styles.apply(showReadButton, Color.decode("#0068FF"), 12.0f);
			showReadButton.setLinkStyle(true);
			showReadButton.addLinkListener(new ShowReadListener(this));
			messageContainer.add(showReadButton, gridConstraints.nextRow().fillHorizontal().insets(15, 15, 15, 15).anchorWest());
		}
		
		// Glue with a large gridy takes up the remaining space below the items.
		GridBagBuilder glueConstraints = GridBagBuilder.create().weightX(1.0).weightY(1.0).fillBoth();
		glueConstraints.gridy = 10000;
		messageContainer.add(Box.createGlue(), glueConstraints);

		messageContainer.revalidate();
		messageContainer.repaint();
	}

	/**
	 * Append the TWKInboxMessages from the given List to this TaskInboxPanel.
	 */
	protected void appendMessages(List messages) {
		// A heavier separator divides the existing rows from the appended ones; with no existing
		// rows it is skipped.
		if (hasMessages) {
			messageContainer.add(new InboxSeparator(2), gridConstraints.nextRow().fillHorizontal());
		}

		// remove button before inserting messages
		messageContainer.remove(showReadButton);

		// The link is not added back, so after appending no show-read link remains; each message
		// gets a row plus a thin separator as in setInbox, and every list element must be a
		// TWKInboxMessage for the cast.
		for (Iterator i = messages.iterator(); i.hasNext();) {
			TWKInboxMessage message = (TWKInboxMessage) i.next();
			messageContainer.add(new InboxMessageItem(this, controller, message), gridConstraints.nextRow());
			messageContainer.add(new InboxSeparator(1), gridConstraints.nextRow().fillHorizontal());
		}

		// Here the panel itself is revalidated and repainted, which also covers messageContainer
		// as its child.
		revalidate();
		repaint();
	}

	/**
	 * Refresh all items in this TaskInboxPanel.
	 */
	public void refreshItems() {
		// Separators, the link and the glue are skipped by the instanceof test.
		for (int i = 0, n = messageContainer.getComponentCount(); i < n; i++) {
			Component component = messageContainer.getComponent(i);
			if (component instanceof InboxMessageItem) {
				InboxMessageItem item = (InboxMessageItem) component;
				item.refresh();
				item.clearHighlight();
			}
		}
	}

	/**
	 * Replace each item's message with the message of the same message id from the given list.
	 */
	public void updateMessages(List messages) {
		// For each item, the first list message with an equal message id replaces its message;
		// items with no match keep theirs. Work grows as items times list size.
		for (int i = 0, n = messageContainer.getComponentCount(); i < n; i++) {
			Component component = messageContainer.getComponent(i);
			if (component instanceof InboxMessageItem) {
				InboxMessageItem item = (InboxMessageItem) component;
				TWKInboxMessage oldMessage = item.getMessage();
				for (Iterator j = messages.iterator(); j.hasNext();) {
					TWKInboxMessage newMessage = (TWKInboxMessage) j.next();
					if (oldMessage.getMessageId() == newMessage.getMessageId()) {
						item.setMessage(newMessage);
						break;
					}
				}
			}
		}

	}

	/**
	 * Get the y-location of the item with the given task id.
	 */
	public Integer getTaskY(int taskId) {
		// The first row whose task id matches wins.
		for (int i = 0, n = messageContainer.getComponentCount(); i < n; i++) {
			Component component = messageContainer.getComponent(i);
			if (component instanceof InboxMessageItem) {
				InboxMessageItem item = (InboxMessageItem) component;

				if (item.getMessage().getTaskId() == taskId) {
					// Example: an item at y 100 and 40 high gives 120 in messageContainer
					// coordinates, which is then converted into the coordinate space of
					// controller.getTaskData() and shifted up by that component's top inset.
					Point pos = new Point(0, item.getY() + item.getHeight() / 2);
					pos = SwingUtilities.convertPoint(item.getParent(), pos, controller.getTaskData());
					pos.y -= controller.getTaskData().getInsets().top;
					return Integer.valueOf(pos.y);
				}
			}
		}

		// Null when no row has this task id, which is why the return type is Integer.
		return null;
	}

	/**
	 * Set the follow status on all items with given id.
	 */
	public void setTaskFollow(int taskId, boolean follow) {
		// Every matching row is updated, both its message object and its displayed follow state,
		// so the two stay in step.
		for (int i = 0, n = messageContainer.getComponentCount(); i < n; i++) {
			Component c = messageContainer.getComponent(i);
			if (c instanceof InboxMessageItem) {
				InboxMessageItem item = (InboxMessageItem) c;
				TWKInboxMessage message = item.getMessage();
				if (message.getTaskId() == taskId) {
					message.setFollow(follow);
					item.setFollow(follow);
				}
			}
		}
	}

	public void clearCurrentItem() {
		// Does nothing when no item is current.
		if (currentItem != null) {
			currentItem.clearHighlight();
			currentItem = null;
		}
	}

	// Scrollable interface
	
	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getPreferredSize() {
		// Example: content 200 high in a 500-high viewport reports 500, so the panel fills the
		// view; taller content keeps its own height and scrolls.
		Dimension preferredSize = super.getPreferredSize();
		if (getParent() instanceof JViewport) {
			Dimension viewportSize = getParent().getSize();
			if (preferredSize.height < viewportSize.height) {
				preferredSize.height = viewportSize.height;
			}
		}
		return preferredSize;
	}

	/**
	 * Fixed steps whatever the direction or orientation: 30 pixels per unit step, 150 per block.
	 */
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		return 30;
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return 150;
	}

	/**
	 * Width follows the viewport so rows never scroll sideways; height does not, so the list
	 * scrolls vertically once it is taller.
	 */
	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
}
