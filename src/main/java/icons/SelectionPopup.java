/*
 * The popup holds one panel: an optional title, then a scrolling list with an optional All box and
 * one check box per item, then, when modal, an OK button. All boxes share one listener, which
 * keeps All and the items consistent and, when not modal, applies the choice after every click.
 * Subclasses implement applySelection, usually reading getSelectedItems and getAllCheckBox, and
 * may override isModal, isSelectionEnabled and onClosing. Each time the popup opens, the boxes are
 * re-enabled from isSelectionEnabled. Closing calls onClosing, unless the OK button is doing the
 * closing.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A popup that lets the user pick values from a list with check boxes, optionally with an "All"
 * box above them. A modal popup applies the choice when OK is pressed; otherwise each change is
 * applied at once. Closing the popup in any other way calls onClosing (which applies by default).
 */
abstract class SelectionPopup extends JPopupMenu {

	/**
	 * A private copy of the items. boxes[i] belongs to items[i]; getSelectedItems relies on that
	 * pairing.
	 */
	private final Object[] items;

	private final JCheckBox[] boxes;

	private final JCheckBox allCheckBox;

	/**
	 * True only while the OK handler runs. The setVisible(false) inside it fires
	 * popupMenuWillBecomeInvisible, and this flag keeps that event from calling onClosing and
	 * applying the choice a second time.
	 */
	private boolean applyingOk;

	/** The panel of the values; items added by listeners go after it. */
	private final JPanel anchor;

	SelectionPopup(String title, String allText, Object[] items, Object[] selectedValues,
			SelectionRenderer renderer) {
		this.items = items != null ? items.clone() : new Object[0];
		// A null selectedValues leaves every item unchecked, while the All box starts checked (see
		// below).
		List selected = selectedValues != null ? Arrays.asList(selectedValues) : new ArrayList();
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBackground(Color.white);
		if (title != null) {
			JLabel label = new JLabel(title);
			label.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
			panel.add(label, BorderLayout.NORTH);
		}
		JPanel list = new JPanel();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		list.setOpaque(false);
		ActionListener onChange = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changed(e.getSource());
			}
		};
		if (allText != null) {
			// All starts checked only for a null selectedValues. An empty array starts it
			// unchecked, together with all the items.
			allCheckBox = new JCheckBox(allText, selectedValues == null);
			allCheckBox.setOpaque(false);
			allCheckBox.addActionListener(onChange);
			list.add(allCheckBox);
		} else {
			// Without allText, a box that is never added is still created, so changed and
			// getAllCheckBox never meet null. hasAllOption tells the two cases apart by whether
			// the box has a parent.
			allCheckBox = new JCheckBox();
		}
		boxes = new JCheckBox[this.items.length];
		for (int i = 0; i < this.items.length; i++) {
			Object item = this.items[i];
			String text = renderer != null ? renderer.getText(item) : String.valueOf(item);
			// The box has no text of its own; the label next to it shows the text and icon.
			// contains compares with equals, so an equal value checks the box.
			final JCheckBox box = new JCheckBox((String) null, selected.contains(item));
			box.setOpaque(false);
			box.addActionListener(onChange);
			boxes[i] = box;
			JLabel label = new JLabel(text, renderer != null ? renderer.getIcon(item) : null, JLabel.LEFT);
			label.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					// doClick fires the box's action listeners just like a direct click, so a
					// click on the label goes through changed too. A disabled box ignores label
					// clicks.
					if (box.isEnabled()) {
						box.doClick();
					}
				}
			});
			JPanel row = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 2, 0));
			row.setOpaque(false);
			row.setAlignmentX(0f);
			row.add(box);
			row.add(label);
			list.add(row);
		}
		JScrollPane scroll = new JScrollPane(list);
		scroll.setBorder(BorderFactory.createEmptyBorder());
		Dimension size = list.getPreferredSize();
		// Width is at least 160 and height at most 320. For example, a list of 100 by 500 gets 160
		// by 320 and scrolls; one of 200 by 80 gets 220 by 84.
		scroll.setPreferredSize(new Dimension(Math.max(160, size.width + 20), Math.min(320, size.height + 4)));
		panel.add(scroll, BorderLayout.CENTER);
		// isModal is called from this constructor, before any subclass field is initialised. An
		// override must therefore return a constant rather than read its own fields.
		if (isModal()) {
			JButton ok = new JButton(Messages.getInstance().get("OK"));
			ok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					applyingOk = true;
					try {
						applySelection();
						setVisible(false);
					} finally {
						applyingOk = false;
					}
				}
			});
			JPanel buttons = new JPanel();
			buttons.setOpaque(false);
			buttons.add(Box.createHorizontalGlue());
			buttons.add(ok);
			panel.add(buttons, BorderLayout.SOUTH);
		}
		add(panel);
		// Listeners use this panel, through getAnchor, as the place after which they add their own
		// items.
		this.anchor = panel;
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// Enabled state is recomputed on every opening, so isSelectionEnabled may answer
				// differently each time.
				refreshEnabled();
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				if (!applyingOk) {
					onClosing();
				}
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	private void changed(Object source) {
		// Checking All checks every item, while unchecking All leaves the items as they are.
		// Unchecking any item unchecks All, but checking the last unchecked item does not check
		// All again.
		if (source == allCheckBox && allCheckBox.isSelected()) {
			for (int i = 0; i < boxes.length; i++) {
				boxes[i].setSelected(true);
			}
		} else if (source != allCheckBox && !((JCheckBox) source).isSelected()) {
			allCheckBox.setSelected(false);
		}
		// A non-modal popup applies after every single click, including the All box and any items
		// it changed.
		if (!isModal()) {
			applySelection();
		}
	}

	/**
	 * Only the item boxes are affected; the All box stays enabled.
	 */
	private void refreshEnabled() {
		boolean enabled = isSelectionEnabled();
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setEnabled(enabled);
		}
	}

	/** Whether the values can be (un)checked; the All box stays usable. */
	protected boolean isSelectionEnabled() {
		return true;
	}

	/** Whether the choice waits for OK instead of being applied on each change. */
	protected boolean isModal() {
		return false;
	}

	/** The popup closes other than by OK; applies the choice. */
	protected void onClosing() {
		applySelection();
	}

	/** Applies the choice (see getSelectedItems and the All box). */
	protected abstract void applySelection();

	public JCheckBox getAllCheckBox() {
		return allCheckBox;
	}

	/** Whether the popup offers the All box. */
	public boolean hasAllOption() {
		// This works because the constructor adds the All box to the list only when allText was
		// given.
		return allCheckBox.getParent() != null;
	}

	/** The checked values, in list order. */
	public List getSelectedItems() {
		// The All box is not reflected here. With All checked but no item checked, which is the
		// starting state for a null selectedValues, the result is empty.
		List result = new ArrayList();
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i].isSelected()) {
				result.add(items[i]);
			}
		}
		return result;
	}

	/** The component after which listeners add their own items (the panel of the values). */
	public JComponent getAnchor() {
		return anchor;
	}

	/** A check box item for this popup, not yet added. */
	public JCheckBoxMenuItem createCheckBoxItem(String text, Icon icon) {
		// The item is not added to the popup; the caller adds it, usually after the anchor, and
		// uses bindItem to hear changes.
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text, icon);
		item.setOpaque(false);
		return item;
	}

	/** The listener hears when the item is (un)checked. */
	public void bindItem(JCheckBoxMenuItem item, ActionListener listener) {
		item.addActionListener(listener);
	}
}
