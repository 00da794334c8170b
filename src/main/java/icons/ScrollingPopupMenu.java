/*
 * Adds a popup menu whose items can scroll. Built for more than 10 items, it places them in a
 * scroll pane with a height-capped panel and handles the mouse wheel itself. Smaller menus hold
 * items directly. Items added through addItem are tracked, so filtering and scroll-to-item work
 * only for them. While the scroll pane's popup is visible, a selection-change listener repaints
 * it, and an optional default item is scrolled into view after it opens.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;

public abstract class ScrollingPopupMenu extends TaskPopupMenu {
   /**
    * Only items registered through addItem; titles, separators and the search box are not
    * included, so the filter never hides them.
    */
   private List items = new ArrayList();
   JMenuItem selectedItem = null;
   private ChangeListener changeListener;
   private JScrollPane scrollPane;
   private Container itemContainer;

   /**
    * Moves the vertical bar 30 pixels per wheel unit, so 3 units scroll 90 pixels; the event is
    * consumed so it does not propagate further.
    */
   protected final void processMouseWheelEvent(MouseWheelEvent e) {
      if(this.scrollPane != null) {
         JScrollBar scrollBar = this.scrollPane.getVerticalScrollBar();
         int incr = e.getUnitsToScroll() * 30;
         scrollBar.setValue(scrollBar.getValue() + incr);
         e.consume();
      }

   }

   /**
    * maxItems only picks the layout; it does not limit how many items may be added.
    */
   public ScrollingPopupMenu(String title, int maxItems) {
      super(title);
      // Longer menus keep their items in a scroll pane and take mouse wheel events.
      if(maxItems > 10) {
         // 131072 is the AWT mouse-wheel event mask, which routes wheel events to
         // processMouseWheelEvent.
         this.enableEvents(131072L);
         JPanel itemPanel = new ScrollablePanel();
         itemPanel.setOpaque(false);
         this.itemContainer = itemPanel;
         this.scrollPane = new JScrollPane(itemPanel);
         this.scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
         this.scrollPane.setOpaque(false);
         this.scrollPane.getViewport().setOpaque(false);
         this.add(this.scrollPane);
      } else {
         this.itemContainer = this;
      }

   }

   protected final boolean hasScrollPane() {
      return this.scrollPane != null;
   }

   /**
    * Items go into the scroll panel or the menu itself depending on the layout chosen in the
    * constructor.
    */
   protected final void addItem(JMenuItem item) {
      this.items.add(item);
      this.itemContainer.add(item);
   }

   protected final void setDefaultItem(JMenuItem item) {
      this.selectedItem = item;
   }

   /**
    * Both closing paths remove the listener added on opening, so a closed menu stops receiving
    * selection changes.
    */
   public final void popupMenuCanceled(PopupMenuEvent e) {
      super.popupMenuCanceled(e);
      MenuSelectionManager.defaultManager().removeChangeListener(this.changeListener);
   }

   public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      super.popupMenuWillBecomeInvisible(e);
      MenuSelectionManager.defaultManager().removeChangeListener(this.changeListener);
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      super.popupMenuWillBecomeVisible(e);
      if(this.selectedItem != null) {
         // Deferred so the popup is laid out first; scrolling before that would use the item's
         // unset bounds.
         SwingUtilities.invokeLater(new ScrollToItemTask(this));
      }

      if(this.scrollPane != null) {
         MenuSelectionManager mgr = MenuSelectionManager.defaultManager();
         // Kept in a field so the same instance can be removed when the popup closes.
         mgr.addChangeListener(this.changeListener = new RepaintOnChangeListener(this));
      }

   }

   protected final Collection getItems() {
      return this.items;
   }

   /**
    * Overrides the base hook so scrollToComponent works only for registered items and returns null
    * without a scroll pane.
    */
   protected final JScrollPane getScrollPane(Component component) {
      return this.items.contains(component)?this.scrollPane:null;
   }
}
