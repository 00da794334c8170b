/*
 * Builds the button bar of one step row: select, edit and properties buttons, then one slot for
 * each input step of the row's item. The owner creates the host, then setPanel links it to the
 * row, wires the buttons and calls refresh, which rebuilds the slots and the bar. sortSlots and
 * applyFonts act only on the slots that exist when they are called. The row shows the bar through
 * getExtraComponents.
 */
package icons;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * The buttons around one control row ({@link ControlPanel}) of an {@link EditablePanel}: select,
 * edit (caret at the end) and properties buttons, and one slot per input of the row's item. A
 * slot opens its input on click; space toggles it and delete clears the row. The buttons are the
 * row's extra components, placed before its text areas.
 */
public class ControlHost {
	/** The row this host serves; set when the row is made. */
	public ControlPanel controlPanel;
	public final EditablePanel panelOwner;
	/**
	 * May be null; refresh then makes no slots.
	 */
	public final ControlItem item;

	/**
	 * After refresh, in the order the bar shows them.
	 */
	private final List<ItemSlot> slots = new ArrayList<ItemSlot>();
	private final JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
	private final JButton selectButton = new JButton();
	private final JButton editButton = new JButton();
	private final JButton dialogButton = new JButton();

	/** The part of the host that chooses the row's element: its select button. */
	public final class Chooser {
		/**
		 * Always the select button of the enclosing host.
		 */
		public Component getComponent() {
			return selectButton;
		}
	}

	private final Chooser chooser = new Chooser();

	public ControlHost(ControlItem item, EditablePanel owner) {
		this.item = item;
		this.panelOwner = owner;
		Messages messages = Messages.getInstance();
		selectButton.setText(messages.translate("Select"));
		editButton.setText(messages.translate("Edit"));
		// Only the tooltip is translated; the label stays "...".
		dialogButton.setText("...");
		dialogButton.setToolTipText(messages.translate("Properties"));
		// Transparent, so the row's background shows behind the buttons.
		bar.setOpaque(false);
	}

	/** Takes the row the host serves and wires the buttons to it. */
	void setPanel(ControlPanel panel) {
		// Set before refresh, so the new slots get the row's text area; slots made by a refresh
		// before this get none.
		this.controlPanel = panel;
		// Each call adds one more listener to each button.
		selectButton.addActionListener(new ModeActionListener(this));
		editButton.addActionListener(new CaretEndActionListener(this));
		dialogButton.addActionListener(new DialogActionListener(this));
		refresh();
	}

	/**
	 * Rebuilds the slots from the inputs of the item (one slot per input, in step order, each
	 * offering to open its input), and the bar of buttons.
	 */
	public void refresh() {
		slots.clear();
		// A null item gives no slots, and so a bar with the three buttons alone.
		ControlItem[] inputs = item == null ? null : item.getInputs();
		if (inputs != null) {
			for (ControlItem input : inputs) {
				// Each slot gets its own popup holding one "Open" entry, which opens that slot's
				// input.
				JMenuItem open = new JMenuItem(Messages.getInstance().translate("Open"));
				open.addActionListener(new ModelOpenListener(this, input));
				// The slot takes the popup model, its input and the row's text area, or null while
				// no row is set.
				ItemSlot slot = new ItemSlot(new PopupButtonModel(new Object[] { open }), input,
						controlPanel == null ? null : controlPanel.textArea);
				// A null input gets an empty label.
				slot.setText(input == null ? "" : input.getTitle());
				slot.addActionListener(new ItemOpenListener(this, slot));
				slot.addKeyListener(new DeleteKeyListener(this, slot));
				slot.addPopupMenuListener(new PopupCloseListener(this, slot));
				slots.add(slot);
			}
		}
		// Built in the order getInputs gives, then reordered with NullSafeComparator and stored
		// back.
		ItemSlot[] sorted = getSlots();
		Arrays.sort(sorted, new NullSafeComparator(this));
		slots.clear();
		slots.addAll(Arrays.asList(sorted));
		// The bar is emptied and refilled, so removed slots go and the order matches the slot
		// list; revalidate makes it lay out again.
		bar.removeAll();
		bar.add(selectButton);
		bar.add(editButton);
		bar.add(dialogButton);
		for (ItemSlot slot : slots) {
			bar.add(slot);
		}
		bar.revalidate();
	}

	/** Orders the slots as their items stand in the list (items not in it first). */
	public void sortSlots(List<ControlItem> order) {
		// Only the slot list is reordered: the bar keeps its order until the next refresh, which
		// sorts again with its own comparator. The order list is copied, so later changes to it
		// don't affect this sort.
		ItemSlot[] sorted = getSlots();
		Arrays.sort(sorted, new IndexComparator2(this, new ArrayList<ControlItem>(order)));
		slots.clear();
		slots.addAll(Arrays.asList(sorted));
	}

	/** The chooser focused instead of the text of a disabled row. */
	public Chooser getChooser() {
		return chooser;
	}

	public ItemSlot[] getSlots() {
		return slots.toArray(new ItemSlot[slots.size()]);
	}

	/** The components placed in the value panel before the row's text areas. */
	public Component[] getExtraComponents() {
		// A new array on each call, always holding the same bar.
		return new Component[] { bar };
	}

	/** Sets the fonts: the hint font on the slots, the content font on the buttons. */
	public void applyFonts(Font hintFont, Font contentFont) {
		// Only slots present now get the hint font; slots made by a later refresh keep their
		// default font until this runs again.
		for (ItemSlot slot : slots) {
			slot.setFont(hintFont);
		}
		selectButton.setFont(contentFont);
		editButton.setFont(contentFont);
		dialogButton.setFont(contentFont);
	}

	/** Selects the slot, or unselects it when it was selected. */
	public void toggleSlot(ItemSlot slot) {
		slot.setSelected(!slot.isSelected());
	}

	/** Removes the row from the editor: its item, its components, and tells the listener. */
	public static void clearControl(ControlPanel panel, EditablePanel owner) {
		// Leaves all the work to the row's detach.
		panel.detach(owner);
	}
}
