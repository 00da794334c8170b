/*
 * Shows a checkable list of diagram elements in a popup and hands the checked ones to a subclass's
 * apply step. The checked set is kept apart from the JList's own selection. The renderer reads it
 * to draw each box, a mouse release on a row flips it, and getSelectedElements reads it back in
 * list order. The applied flag is cleared each time the popup opens, so applyOnce runs apply at
 * most once per opening, whether the popup closes itself or the OK button closes it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Popup that lists elements with a check box each, under a title. The user checks the elements
 * to select; {@link #apply()} then acts on {@link #getSelectedElements()}. An auto-closing popup
 * applies when it closes; otherwise its OK button applies and closes, and Cancel closes without
 * applying.
 */
public abstract class ElementPopupBase extends JPopupMenu {
	/** The popup's content: title, list and (when not auto-closing) the buttons. */
	protected final JComponent content;
	/**
	 * The listed elements; never null, since a null array is replaced by an empty one.
	 */
	private final DiagramElement[] items;
	/**
	 * Elements currently checked. It may hold elements that are not listed, and
	 * getSelectedElements then leaves those out.
	 */
	private final Set<DiagramElement> checked = new LinkedHashSet<DiagramElement>();
	private final JList list;
	/**
	 * True once apply has run, or Cancel was pressed, since the popup last opened.
	 */
	private boolean applied;

	protected ElementPopupBase(String title, Icon titleIcon, DiagramElement[] items, DiagramElement[] selected,
			final ElementPresentation presentation) {
		this.items = items == null ? new DiagramElement[0] : items;
		if (selected != null) {
			for (DiagramElement element : selected) {
				if (element != null) {
					checked.add(element);
				}
			}
		}
		list = new JList(this.items);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Shows between one and ten rows: no items still leave one row, and 25 items show 10 and
		// scroll.
		list.setVisibleRowCount(Math.min(10, Math.max(1, this.items.length)));
		list.setCellRenderer(new DefaultListCellRenderer() {
			private final JCheckBox box = new JCheckBox();

			@Override
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean isSelected, boolean focus) {
				// The label text and icon come from the presentation, not from the element's own
				// toString.
				JLabel label = (JLabel) super.getListCellRendererComponent(l, presentation.getLabel(value), index, isSelected, focus);
				label.setIcon(presentation.getIcon(value));
				box.setSelected(checked.contains(value));
				// The box is left transparent and the row takes the label's background, so a
				// selected row's highlight also covers the check box.
				box.setOpaque(false);
				JPanel row = new JPanel(new BorderLayout());
				row.setBackground(label.getBackground());
				row.add(box, BorderLayout.WEST);
				row.add(label, BorderLayout.CENTER);
				return row;
			}
		});
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				int index = list.locationToIndex(e.getPoint());
				// locationToIndex returns the nearest row even for a click below the last one, so
				// the cell bounds test keeps such clicks from toggling the last element.
				if (index >= 0 && list.getCellBounds(index, index).contains(e.getPoint())) {
					toggle(ElementPopupBase.this.items[index]);
				}
			}
		});

		JPanel panel = new JPanel(new BorderLayout(0, 4));
		panel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		if (title != null || titleIcon != null) {
			panel.add(new JLabel(title, titleIcon, JLabel.LEADING), BorderLayout.NORTH);
		}
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		if (!isAutoClose()) {
			Messages messages = Messages.getInstance();
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
			JButton ok = new JButton(messages.translate("OK"));
			ok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// OK applies before hiding, and the hide does not apply again: for a popup
					// that is not auto-closing, only this button calls applyOnce.
					applyOnce();
					setVisible(false);
				}
			});
			JButton cancel = new JButton(messages.translate("Cancel"));
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel only marks the popup as applied, so applyOnce does nothing until the
					// popup opens again.
					applied = true;
					setVisible(false);
				}
			});
			buttons.add(ok);
			buttons.add(cancel);
			panel.add(buttons, BorderLayout.SOUTH);
		}
		content = panel;
		setLayout(new BorderLayout());
		add(content, BorderLayout.CENTER);
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// Reset on each opening so that the next close or OK applies again.
				applied = false;
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				if (isAutoClose()) {
					// An auto-closing popup applies whenever it hides, including when a click
					// elsewhere dismisses it.
					applyOnce();
				}
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	/** Whether the popup applies the checked elements when it closes (no OK/Cancel buttons). */
	protected abstract boolean isAutoClose();

	/** Acts on the checked elements. */
	protected abstract void apply();

	/** The checked elements, in the order of the list. */
	public List getSelectedElements() {
		// Walks items rather than the checked set, so the result follows list order and skips
		// checked elements that are not listed. An element listed twice is returned once per
		// listing.
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		for (DiagramElement element : items) {
			if (checked.contains(element)) {
				result.add(element);
			}
		}
		return result;
	}

	/** The component the popup belongs to: the list takes its font. */
	public void setOwner(JComponent owner) {
		list.setFont(owner.getFont());
	}

	/** Readies the popup to open: the first checked element is scrolled into view. */
	public void prepare() {
		// Stops at the first checked element in list order; with none checked, the scroll position
		// is left as it is.
		for (int i = 0; i < items.length; i++) {
			if (checked.contains(items[i])) {
				list.ensureIndexIsVisible(i);
				return;
			}
		}
	}

	/**
	 * Flips the element's check: remove returns false when the element was not checked, and it is
	 * then added. The repaint lets the renderer draw the new box state.
	 */
	void toggle(DiagramElement element) {
		if (!checked.remove(element)) {
			checked.add(element);
		}
		list.repaint();
	}

	/**
	 * Guards apply so that one opening runs it at most once.
	 */
	private void applyOnce() {
		if (!applied) {
			applied = true;
			apply();
		}
	}
}
