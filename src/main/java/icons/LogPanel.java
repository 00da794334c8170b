/*
 * Mirrors the dispatcher's messages in a Swing list model: the constructor copies the messages
 * already held, then registers itself, so later additions and clears arrive through messageAdded
 * and messagesCleared.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The log tab of the message pane: lists the messages of an {@link EventDispatcher} as they come.
 */
public class LogPanel extends JPanel implements EventDispatcher.MessageListener {

	private final DefaultListModel model = new DefaultListModel();

	private final EventDispatcher dispatcher;

	public LogPanel(EventDispatcher dispatcher) {
		super(new BorderLayout());
		this.dispatcher = dispatcher;
		add(new JScrollPane(new JList(model)), BorderLayout.CENTER);
		Object[] messages = dispatcher.getMessages();
		for (int i = 0; i < messages.length; i++) {
			model.addElement(messages[i]);
		}
		dispatcher.addMessageListener(this);
	}

	public void messageAdded(EventDispatcher source, Object message) {
		model.addElement(message);
	}

	public void messagesCleared(EventDispatcher source) {
		model.clear();
	}

	/** Empties the log. */
	public void clear() {
		// The dispatcher is cleared before the local model; if the dispatcher reports the clear
		// back through messagesCleared, the second clear meets an already empty model.
		dispatcher.clear();
		model.clear();
	}

	public int getMessageCount() {
		return model.getSize();
	}
}
