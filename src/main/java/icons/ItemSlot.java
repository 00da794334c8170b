/*
 * Wraps a popup button so it can carry an optional step and the component it sits beside. It
 * reports through the inherited visibility and enabled checks whether it is worth showing and
 * usable. It passes its stored popup listeners to every menu it builds. A caller registers
 * listeners with addPopupMenuListener before the menu is built, and createPopupMenu attaches them,
 * so a closing menu can call release to clear the pressed, armed and selected looks together.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;

/**
 * A drop-down slot of a tool bar or of a flow step's row: a popup button whose menu offers the
 * slot's entries. A slot of a row stands for a step (its item) and for the component it was put
 * beside; it is released (no longer shown pressed) when its menu closes.
 */
class ItemSlot extends PopupButton {

	private ControlItem item;

	private Component component;

	/**
	 * Listeners are attached only inside createPopupMenu, so one reaches menus built after it was
	 * added, never a menu already built. Every menu gets the same listener objects in the order
	 * they were added, and nothing here removes them.
	 */
	private final List<PopupMenuListener> popupListeners = new ArrayList<PopupMenuListener>();

	ItemSlot(PopupButtonModel model) {
		super(model);
	}

	ItemSlot(PopupButtonModel model, ControlItem item, Component component) {
		super(model);
		this.item = item;
		this.component = component;
	}

	/** Whether the slot's menu has entries to show, so that the slot is worth showing. */
	public boolean hasShownItems() {
		return hasVisibleItems();
	}

	/** Whether the slot's menu has entries that can be used now, so that the slot is enabled. */
	public boolean hasUsableItems() {
		return hasEnabledItems();
	}

	/** The step the slot stands for; null for a tool bar slot. */
	public ControlItem getItem() {
		return item;
	}

	public void setItem(ControlItem item) {
		this.item = item;
	}

	/** The component the slot was put beside; null for a tool bar slot. */
	public Component getComponent() {
		return component;
	}

	public void setComponent(Component component) {
		this.component = component;
	}

	/** Shows the slot as no longer pressed (its menu closed). */
	public void release() {
		getModel().setPressed(false);
		getModel().setArmed(false);
		setSelected(false);
	}

	/** Adds a listener to every menu the slot opens (e.g. to release the slot when it closes). */
	public void addPopupMenuListener(PopupMenuListener listener) {
		popupListeners.add(listener);
	}

	@Override
	protected JPopupMenu createPopupMenu() {
		JPopupMenu menu = super.createPopupMenu();
		for (PopupMenuListener listener : popupListeners) {
			menu.addPopupMenuListener(listener);
		}
		return menu;
	}
}
