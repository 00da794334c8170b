/*
 * Adds a base popup menu with an optional title, a search box that filters items as the user
 * types, and keyboard navigation from that field. Subclasses supply the filterable items through
 * getItems and may add content in initContent, before the search box is added. Compact mode keeps
 * platform UIs and wraps them, while the normal mode installs custom menu UIs and a larger field.
 * The popup listens to its own visibility to focus the search field after opening, and mirrors
 * Swing's layout width properties into client properties under the taskManager prefix.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public abstract class TaskPopupMenu extends JPopupMenu implements PopupMenuListener {
   protected final PromptTextField searchBox;
   protected Object[] data;
   public static final String KEY_PREFIX = "taskManager.";

   public TaskPopupMenu(String title) {
      this(title, (Object[])null);
   }

   /**
    * The build order sets the layout: title first, then subclass content, then the search box at
    * the bottom.
    */
   public TaskPopupMenu(String title, Object[] data) {
      this.data = data;
      this.setMenuUi(this, new TaskPopupMenuUI());
      if(title != null) {
         this.addTitle(title);
      }

      // Called from the constructor, so subclass field initializers have not run yet and searchBox
      // is still null here.
      this.initContent();
      this.searchBox = new ShadedMenuPanel(this, new FilterHandler(this));
      this.searchBox.setDecorated(false);
      this.searchBox.setOpaque(false);
      if(this.isCompactMode()) {
         if(!OsUtil.isMac()) {
            this.searchBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 15, 1, 15), this.searchBox.getBorder()));
         } else {
            this.searchBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 8, 1, 8), this.searchBox.getBorder()));
         }
      } else {
         FontUtil.setFontSize(this.searchBox.getTextField(), 14.0F);
         this.searchBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 15, 1, 15), this.searchBox.getBorder()));
      }

      // Arrow, Enter and Escape keys typed in the search field drive the menu selection.
      this.searchBox.getTextField().addKeyListener(new MenuKeyNavigator(this));
      Dimension sbSize = this.searchBox.getTextField().getPreferredSize();
      if(!this.isCompactMode()) {
         // Non-compact mode fixes the field height at 30, the same as the title row, and keeps the
         // text field's natural width.
         sbSize.height = 30;
      }

      this.searchBox.getTextField().setPreferredSize(sbSize);
      this.add(this.searchBox);
      // Right-clicking the search box shows this same popup.
      this.searchBox.setComponentPopupMenu(this);
      // The popup registers as its own listener, so subclass overrides of the popup-menu callbacks
      // run on open and close.
      this.addPopupMenuListener(this);
   }

   protected void initContent() {
   }

   /**
    * The label is fixed at 30 pixels high inside a left-aligned panel with 15-pixel side padding.
    */
   protected void addTitle(String title) {
      JLabel label = new JLabel(title);
      FontUtil.styleLabel(label, Color.decode("#4E5960"), 14.0F, Font.PLAIN);
      JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      p.setOpaque(false);
      p.add(label);
      p.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 15));
      Dimension sbSize = label.getPreferredSize();
      sbSize.height = 30;
      label.setPreferredSize(sbSize);
      this.add(p);
   }

   // True when some word of the text starts with the typed filter.
   protected boolean matchesFilter(String text) {
      // An empty filter matches every text, since any string starts with the empty string.
      String filter = this.trimLeading(this.searchBox.getTextField().getText().toLowerCase());

      int spaceIndex;
      // Each pass drops the text up to and past the next space. For filter "bar" and text "Foo
      // Bar", "foo  bar" fails, the cut after index 3 gives "bar" after trimming, and it matches.
      // With no space left it returns false.
      for(text = text.toLowerCase(); !text.startsWith(filter); text = this.trimLeading(text.substring(spaceIndex + 1))) {
         spaceIndex = text.indexOf(32);
         if(spaceIndex < 0) {
            return false;
         }
      }

      return true;
   }

   private String trimLeading(String text) {
      while(text.startsWith(" ")) {
         text = text.substring(1);
      }

      return text;
   }

   /**
    * Only items from getItems are shown or hidden; other children stay visible.
    */
   protected void applyFilter() {
      Collection items = this.getItems();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         JMenuItem it = (JMenuItem)iterator.next();
         it.setVisible(this.matchesFilter(it.getText()));
      }

      Container parent;
      // A heavyweight popup sits in a JWindow that must be repacked to grow or shrink with the
      // visible items.
      for(parent = this.getParent(); parent != null; parent = parent.getParent()) {
         if(parent instanceof JWindow) {
            JWindow window = (JWindow)parent;
            window.pack();
            break;
         }
      }

      // The field's selection is saved and then restored later with focus, so the caret and
      // selection stay as the user left them after the repack.
      int selectionStart = this.searchBox.getTextField().getSelectionStart();
      int selectionEnd = this.searchBox.getTextField().getSelectionEnd();
      // No enclosing window was found, so the popup itself is packed instead.
      if(parent == null) {
         this.pack();
      }

      // Deferred until the repack has been processed.
      SwingUtilities.invokeLater(new FocusSelectTask(this, selectionStart, selectionEnd));
   }

   // The heavyweight popup key is private to Swing, so it is looked up by reflection.
   public final void forceHeavyweightPopup(JComponent comp) {
      try {
         Class keyClass = Class.forName("javax.swing.ClientPropertyKey");
         Field keyField = keyClass.getDeclaredField("PopupFactory_FORCE_HEAVYWEIGHT_POPUP");
         keyField.setAccessible(true);
         Object key = keyField.get((Object)null);
         comp.putClientProperty(key, Boolean.TRUE);
      } catch (Exception ex) {
         try {
            // Fallback key when the first lookup fails; both keys get the value TRUE.
            Field keyField = PopupFactory.class.getDeclaredField("forceHeavyWeightPopupKey");
            keyField.setAccessible(true);
            Object key = keyField.get((Object)null);
            comp.putClientProperty(key, Boolean.TRUE);
         } catch (Exception ex1) {
            // If both lookups fail, the error is only logged and the component is left unchanged.
            ErrorLogger.log(ex1);
         }
      }

   }

   protected JMenuItem createItem(String text) {
      JMenuItem item = new JMenuItem(text);
      this.setItemUi(item, new TaskMenuItemUI());
      return item;
   }

   /**
    * An empty path is ignored. Otherwise the last element is scrolled into view before the
    * selection is set.
    */
   public void selectPath(MenuElement... path) {
      if(path.length > 0) {
         this.scrollToComponent(path[path.length - 1].getComponent());
         MenuSelectionManager.defaultManager().setSelectedPath(path);
      }

   }

   /**
    * Only menus whose getScrollPane returns a pane scroll; the base class always returns null.
    */
   public void scrollToComponent(Component component) {
      JScrollPane scrlPane = this.getScrollPane(component);
      if(scrlPane != null) {
         Rectangle compRect = component.getBounds();
         JViewport vp = scrlPane.getViewport();
         // Bounds are in view coordinates, while scrollRectToVisible takes viewport ones: an item
         // at y 400 with the view at y 300 becomes y 100.
         compRect.translate(-vp.getViewPosition().x, -vp.getViewPosition().y);
         vp.scrollRectToVisible(compRect);
      }

   }

   public void addSeparator() {
      this.add(new MenuSeparator(3, 8));
   }

   /**
    * Removing and re-adding moves the search box to the last position, below content added after
    * the constructor.
    */
   public void raiseSearchField() {
      this.remove(this.searchBox);
      this.add(this.searchBox);
   }

   protected abstract Collection getItems();

   protected JScrollPane getScrollPane(Component component) {
      return null;
   }

   public void popupMenuCanceled(PopupMenuEvent e) {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
   }

   /**
    * Deferred so focus is requested after the popup is actually shown.
    */
   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      SwingUtilities.invokeLater(new FocusSearchTask(this));
   }

   /**
    * Read during construction, so an override must not depend on subclass fields.
    */
   protected boolean isCompactMode() {
      return false;
   }

   /**
    * In compact mode the menu keeps its current UI.
    */
   protected final void setMenuUi(JPopupMenu menu, TaskPopupMenuUI ui) {
      if(!this.isCompactMode()) {
         menu.setUI(ui);
      }

   }

   /**
    * In compact mode the new UI is handed the item's existing UI before being installed.
    */
   protected final void setItemUi(JMenuItem item, TaskMenuItemUI ui) {
      if(this.isCompactMode()) {
         ui.setComponentUi(item.getUI());
      }

      item.setUI(ui);
   }

   protected final void setCheckItemUi(JMenuItem item, TaskCheckBoxMenuItemUI ui) {
      if(this.isCompactMode()) {
         ui.setComponentUi(item.getUI());
      }

      item.setUI(ui);
   }

   public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      // For the six named width properties, e.g. "maxIconWidth", the new value is also stored as
      // client property "taskManager.maxIconWidth". All events still reach the superclass
      // unchanged.
      if("maxArrowWidth".equals(propertyName) || "maxCheckWidth".equals(propertyName) || "maxIconWidth".equals(propertyName) || "maxTextWidth".equals(propertyName) || "maxAccWidth".equals(propertyName) || "maxLabelWidth".equals(propertyName)) {
         this.putClientProperty("taskManager." + propertyName, newValue);
      }

      super.firePropertyChange(propertyName, oldValue, newValue);
   }
}
