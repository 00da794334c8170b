package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Editable list of a user story's confirmation items. The item panel holds components in pairs: a
 * checkbox, then its text area, one row per item. When editable, a 38-pixel glue and an item-less
 * text area form the last row for typing a new item. Navigation steps by two indices and relies on
 * this layout.
 */
public class ConfirmationListPanel {
	
	final UserStory userStory;
	final ItemChangeListener listener;
	final boolean editable;
	
	private final JComponent wrapper;
	final TransactionManager txManager;
	final JPanel itemPanel;
	final JScrollPane scrollPane;

	public ConfirmationListPanel(final UserStory userStory, final ItemChangeListener listener, final boolean editable) {
		super();
		
		this.userStory = userStory;
		this.listener = listener;
		this.editable = editable;
		
		// Undo steps recorded by this panel are grouped into sequences from this manager.
		this.txManager = new CommandHistory();

		JPanel ip = new GridPanel(new GridBagLayout());
		// The viewport draws the ruled lines and the margin, and reads itemPanel only at paint
		// time.
		JScrollPane sp = new ItemScrollPane(this, ip);
		sp.setBackground(Color.white);
		sp.getViewport().setBackground(Color.white);
		sp.setOpaque(false);
		ip.setOpaque(true);

		ToolAction newItemAction = new NewItemAction();
		AbstractButton b = new ToolButton((Icon) newItemAction.getValue(Action.SMALL_ICON), newItemAction);
		b.setToolTipText((String) newItemAction.getValue(Action.SHORT_DESCRIPTION));
		newItemAction.bindButton(b);

		ToolbarPane tp = new ToolbarPane();
		Toolbar tb = new Toolbar(tp);
		tp.add(tb);
		tp.setBarVisible(true);
		tb.add(b);
		tb.setOpaque(false);

		JPanel tpp = new JPanel(new BorderLayout());
		tpp.add(tp, BorderLayout.CENTER);

		JPanel wrap = new JPanel(new BorderLayout());
		wrap.setBorder(Borders.PANEL_BORDER);
		wrap.add(tpp, BorderLayout.NORTH);
		wrap.add(sp, BorderLayout.CENTER);

		this.itemPanel = ip;
		this.scrollPane = sp;
		this.wrapper = wrap;
		
		ip.addComponentListener(new ResizeListener(this));
		sp.addMouseListener(new EmptyAreaClickListener(this));
		
		// The fields above must be assigned first, since rows and their listeners read itemPanel
		// and editable.
		rebuildItems();
	}

	public void onItemsChanged() {
	}

	public void onSelectionChanged() {
	}

	public void onFocusChanged() {
	}

	/**
	 * Width and height of the checkbox column; it matches ItemCheckBox's 38x38 size and the margin
	 * drawn at x=37.
	 */
	private final static int cellSize = 38; 
	/**
	 * The default gridwidth of 1 and weightx of 0 keep the checkbox column at a fixed width, so
	 * extra width goes to the text area.
	 */
	static GridBagConstraints checkBoxConstraints(JCheckBox cb) {
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.BOTH;
		return gc;
	}


	/**
	 * Ends the grid row and takes all extra width, so each text area follows its checkbox or glue.
	 */
	static GridBagConstraints fullWidthConstraints() {
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.;
		gc.gridwidth = GridBagConstraints.REMAINDER;
		return gc;
	}

	/**
	 * Appends the new-item row. The glue stands in for a checkbox so the text lines up with item
	 * text; confirmItem later swaps it for a real checkbox.
	 */
	private void addNewItemRow() {
		ItemTextArea ta = new ItemTextArea(this);
		
		Component glue = Box.createGlue();
		Dimension glueSize = new Dimension(cellSize, cellSize);
		glue.setPreferredSize(glueSize);
		glue.setMinimumSize(glueSize);
		itemPanel.add(glue);
		itemPanel.add(ta, fullWidthConstraints());
	}

	public JComponent getWrapper() {
		return wrapper;
	}

	/**
	 * Rebuilds all rows from the model. A null list (false means don't create one) gives no item
	 * rows. One constraints object is shared because GridBagLayout copies constraints on add.
	 */
	public void rebuildItems() {
		final boolean editable = this.editable;
		final UserStory cs = this.userStory;
		final JPanel ip = this.itemPanel;
		ip.removeAll();

		GridBagConstraints cbGc = null;
		GridBagConstraints taGc = fullWidthConstraints();

		final ConfirmationList cl = cs.getOrCreateConfirmations(false);
		if (null != cl) {
			for (Confirmation item : cl.toConfirmationArray()) {
				final ItemTextArea ta = new ItemTextArea(this, item);
				final ItemCheckBox cb = new ItemCheckBox(this, item, ta);
				cb.setFont(cb.getFont().deriveFont((float) 16));
				ta.setFont(ta.getFont().deriveFont((float) 16));
				cb.setOpaque(false);
				
				cb.setSelected(item.getConfirmed());
				// The text area already holds its item, so the document listener sees matching
				// names and records no rename.
				ta.setText(item.getNickname());
				
				if (null == cbGc) {
					cbGc = checkBoxConstraints(cb);
				}

				ip.add(cb, cbGc);
				ip.add(ta, taGc);
				
				cb.setEnabled(editable);
				ta.setEditable(editable);				
			}
		}

		if (editable) {
			addNewItemRow();
		}
	}

	public void onDetach() {

	}

	/** Brings the tab's content up to date when it is shown: the same as refresh. */
	public void updateContent() {
		refresh();
	}

	/** Shows the story's confirmation items again. */
	public void refresh() {
		rebuildItems();
		updateLayout();
	}

	/** Clears the text selection of the item rows, leaving each caret where it is. */
	public void clearSelection() {
		for (Component c : itemPanel.getComponents()) {
			if (c instanceof JTextArea) {
				JTextArea area = (JTextArea) c;
				area.select(area.getCaretPosition(), area.getCaretPosition());
			}
		}
	}

	/** Lays the rows out again for the current width. */
	public void updateLayout() {
		itemPanel.revalidate();
		wrapper.revalidate();
		wrapper.repaint();
	}

	/** Drops the item rows and their listeners; the panel is not used afterwards. */
	public void dispose() {
		onDetach();
		itemPanel.removeAll();
	}

	/**
	 * Up arrow: acts when the area is not editable, the caret is at 0, or the caret is on the
	 * first visual line. It moves focus to the text area two slots back, keeping the caret near
	 * the same x. The first text area sits at index 1, so ndx > 2 means one precedes it.
	 */
	void focusPrevious(JTextArea textArea) {
		try {
			final Container parent = textArea.getParent();
			
			boolean findOther = !textArea.isEditable()
					|| 0 == textArea.getCaretPosition();
			if (!findOther) {
				// The same y for offset 0 and for the caret means the caret is on the first
				// wrapped line.
				if (textArea.getUI().modelToView(textArea, 0).y == textArea.getUI().modelToView(textArea, textArea.getCaretPosition()).y)
					findOther = true; // first line in this text area
			}
			
			// Move to the previous text area
			if (findOther) {
				int ndx = -1;
				Component[] peers = parent.getComponents();
				for (Component peer : peers) {
					ndx++;
					if (peer == textArea) {
						break;
					}
				}
				if (ndx > 2) {
					// Found the current component in this list, and there is at least one 
					// preceding item, find and focus that item
					final JTextArea prev = (JTextArea) peers[ndx - 2];
					
					final Point p = textArea.getUI().modelToView(textArea, textArea.getCaretPosition()).getLocation();
					// Converts the caret x from textArea's coordinates to prev's; both share one parent.
					final int adjustX = textArea.getX() - prev.getX();
	
					prev.requestFocus();
					if (prev.isEditable()) {
						final String text = prev.getText();
						final int len = (text == null ? 0 : text.length());
						
						// Adjust caret position to match x coordinate (alignment with previous)
						if (null == p) {
							// No previous caret position available
							prev.setCaretPosition(len);
							return;
						} else {
							final Rectangle bounds = prev.getUI().modelToView(prev, len);
							// Targets the middle of prev's last line, at the caret's x clamped to
							// 0.
							final Point coord = new Point(Math.max(0, p.x + adjustX), bounds.y + (bounds.height / 2));
							final int pos = prev.getUI().viewToModel(prev, coord);
							if (-1 < pos && pos <= len) {
								// Moves one past pos when the character at pos starts left of the
								// target x.
								prev.setCaretPosition(pos < len && prev.getUI().modelToView(prev, pos).x < coord.x ? pos + 1 : pos);
							} else {
								prev.setCaretPosition(len);
							}
							return;
						}
					}
				}
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		}
	}

	/**
	 * Down arrow counterpart: acts on the last visual line, at the end of the text, or when the
	 * area is empty. It moves to the text area two slots on, onto its first line (y 0).
	 */
	void focusNext(JTextArea textArea) {
		try {
			final Container parent = textArea.getParent();
			
			boolean findOther = !textArea.isEditable()
					|| 0 == textArea.getText().length()
					|| textArea.getText().length() == textArea.getCaretPosition();
			if (!findOther) {
				if (textArea.getUI().modelToView(textArea, textArea.getText().length()).y == textArea.getUI().modelToView(textArea, textArea.getCaretPosition()).y)
					findOther = true; // last line in this text area
			}
			
			// Move to the next text area
			if (findOther) {
				int ndx = -1;
				Component[] peers = parent.getComponents();
				for (Component peer : peers) {
					ndx++;
					if (peer == textArea) {
						break;
					}
				}
				// Guarantees ndx + 2 is a valid index.
				if (ndx < peers.length - 2) {
					// Found the current component in this list, and there is at least one 
					// succeeding item, find and focus that item
					final JTextArea next = (JTextArea) peers[ndx + 2];
					
					final Point p = textArea.getUI().modelToView(textArea, textArea.getCaretPosition()).getLocation();
					final int adjustX = textArea.getX() - next.getX();
	
					next.requestFocus();
					if (next.isEditable()) {
						final String text = next.getText();
						final int len = (text == null ? 0 : text.length());
						
						// Adjust caret position to match x coordinate (alignment with previous)
						if (null == p) {
							// No previous caret position available
							next.setCaretPosition(0);
							return;
						} else {
							final Point coord = new Point(p.x + adjustX, 0);
							final int pos = next.getUI().viewToModel(next, coord);
							if (-1 < pos && pos <= len) {
								next.setCaretPosition(pos);
							} else {
								next.setCaretPosition(0);
							}
							return;
						}
					}
				}
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		}
	}

	/**
	 * Ctrl+Home: acts only from caret 0 and jumps to index 1, the first text area.
	 */
	final void focusFirst(JTextArea textArea) {
		try {
			
			// Let Home be handled as usual if the focus isn't in the first
			// position in the text area
			if (textArea.getCaretPosition() != 0)
				return;
			
			final Container parent = textArea.getParent();
			final JTextArea first = (JTextArea) parent.getComponent(1);
			
			// Focus first line (text) in list
			if (first != textArea) {
				first.requestFocus();
				first.setCaretPosition(0);
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		}
	}

	/**
	 * Ctrl+End: acts only from the end of the text. It jumps to the last component, which is the
	 * new-item row when editable, else the last item's text area.
	 */
	final void focusLast(JTextArea textArea) {
		try {
			
			// Let End be handled as usual if the focus isn't in the last
			// position in the text area
			if (textArea.getCaretPosition() != textArea.getText().length())
				return;
			
			final Container parent = textArea.getParent();
			final JTextArea last = (JTextArea) parent.getComponent(parent.getComponentCount() - 1);
			
			// Focus last line (entry row, whether text or add new) in list
			if (last != textArea) {
				last.requestFocus();
				last.setCaretPosition(0);
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		}
	}

	/**
	 * Preference 0, 1 or 2 makes Ctrl+Enter, plain Enter or Alt+Enter insert a newline; other
	 * values act as 1. With 0, plain Enter moves on and Shift+Enter does nothing. With 1,
	 * Ctrl+Enter moves on.
	 */
	void handleEnterKey(JTextArea textArea, KeyEvent e) {
		// Control any newlines automatically inserted with
		// Enter interaction, just as defined by user preference
		int enterKeyAction;
		switch (AppContext.getInstance().getPreferences().getEnterKeyBehavior()) {
		case 0: enterKeyAction = KeyEvent.CTRL_MASK; break; 
		case 1:	enterKeyAction = 0; break; 
		case 2:	enterKeyAction = KeyEvent.ALT_MASK; break;
		default:
			enterKeyAction = 0;
			break;
		}
		if (enterKeyAction == e.getModifiers()) {
			if (!textArea.isEditable())
				return;
			// The newline is inserted here and the event consumed, so the text area's own Enter
			// action adds no second newline.
			textArea.insert("\n", textArea.getCaretPosition());
			e.consume();
			return;
		} else if (enterKeyAction != 0 && 0 != e.getModifiers()) {
			// (modifier keys are handled separately from Enter press)
			e.consume();
			return;
		} else if (enterKeyAction == 0 && KeyEvent.CTRL_MASK != e.getModifiers()) {
			e.consume();
			return;
		}
		// Otherwise move the focus to the next item

		final Container parent = textArea.getParent();
		int ndx = -1;
		final Component[] peers = parent.getComponents();
		for (Component peer : peers) {
			ndx++;
			if (peer == textArea) {
				break;
			}
		}
		if (ndx < peers.length - 2) {
			// Found the current component in this list, and there is at least one 
			// succeeding item, find and focus that item
			final JTextArea next = (JTextArea) peers[ndx + 2]; // Add one more, +2, because a
															// checkbox is added after confirmed items
			next.requestFocus();
			next.setCaretPosition(0);
		}
		e.consume();
	}

	/**
	 * Runs once the new-item row's first text has created an item: the glue becomes a checkbox, a
	 * fresh new-item row is appended, and the insertion is recorded for undo.
	 */
	void confirmItem(final ItemTextArea ta, final Confirmation item) {
		final ItemCheckBox cb = new ItemCheckBox(this, item, ta);
		cb.setFont(cb.getFont().deriveFont((float) 16));
		cb.setOpaque(false);
		
		GridBagConstraints cbGc = checkBoxConstraints(cb);
		
		final Container parent = ta.getParent();
		// Count - 2 is the glue before ta. After removing it, count - 1 is ta, so the checkbox
		// lands just before it.
		parent.remove(parent.getComponent(parent.getComponentCount() - 2));
		parent.add(cb, cbGc, parent.getComponentCount() - 1);
		addNewItemRow();

		final UndoManager undoMgr = UndoManager.getInstance();
		final ChangeBatch cb2 = new ChangeBatch();
		cb2.begin(0);
		CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		final EventSequence eseq = txManager.newSequence();
		// The closing boundary is in finally, so the sequence and the batch are ended even if
		// recording fails.
		try {
			if (undoMgr != null) {
				undoMgr.record(new TransactionBoundary(txManager, true, eseq));
				
				// Add the new item
				undoMgr.record(new ElementInsertCommand(item, true));

				// Add the step to undo the addition of this item
				eseq.add(new SequenceStep(new ConfirmItemCallback(this, ta, cb, parent)));
			}
		} finally {
			if (undoMgr != null) {		
				undoMgr.record(new TransactionBoundary(txManager, false, eseq));
			}
			CaseStoryUIStatusHolder.notifyChanged(undoMgr);
			cb2.end();
		}
		
		listener.notifyChanged(userStory);
	}

	/**
	 * Any answer but Yes leaves everything unchanged. Undo is recorded before item.delete, and
	 * focus moves two slots on before the pair is removed.
	 */
	void deleteItem(final ItemTextArea ta) {
		final int response = Dialogs.confirm(ta,
		Messages.getInstance().get("Are you sure you want to delete this confirmation item?"),
		Messages.getInstance().get("Delete Confirmation Item"),
			JOptionPane.YES_NO_OPTION);
		if (response != JOptionPane.YES_OPTION) {
			return;
		}
		
		final UndoManager undoMgr = UndoManager.getInstance();
		final ChangeBatch cb2 = new ChangeBatch();
		cb2.begin(0);
		CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		final EventSequence eseq = txManager.newSequence();
		try {
			final Confirmation item = ta.item;
			if (undoMgr != null) {
				undoMgr.record(new TransactionBoundary(txManager, true, eseq));
				// Add the final delete command
				undoMgr.record(new ElementInsertCommand(item, false));
	
				// Add the step to undo the deletion: restoring
				// the item to the list
				eseq.add(new SequenceStep(new DeleteUndoCallback(ta)));
			}
			item.delete(null);

			listener.notifyChanged(userStory);
			
			// Remove this item and checkbox from the list
			final JComponent parent = (JComponent) ta.getParent();
			int ndx = -1;
			final Component[] peers = parent.getComponents();
			for (int i = 0, ii = peers.length; i < ii; i++) {
				if (ta == peers[i]) {
					ndx = i;
					break;
				}
			}
			// ndx + 2 may be the new-item row.
			if (ndx < peers.length - 2) {
				// Found the current component in this list, and there is at least one 
				// succeeding item, find and focus that item
				final JTextArea next = (JTextArea) peers[ndx + 2]; // Add one more, +2, because a
					// checkbox is added after confirmed items
				next.requestFocus();
				next.setCaretPosition(0);
			}
			parent.remove(ta.getCheckBox());
			parent.remove(ta);
			parent.revalidate();
			// The finally block still runs and closes the undo sequence.
			return;
		} finally {
			if (undoMgr != null) {		
				undoMgr.record(new TransactionBoundary(txManager, false, eseq));
			}
			CaseStoryUIStatusHolder.notifyChanged(undoMgr);
			cb2.end();
		}
	}
	
}
