/*
 * Gives the popup's search field keyboard control of the menu: Escape, Enter, Up and Down drive
 * Swing's MenuSelectionManager. Up and Down search the menu's component tree for visible, enabled
 * menu elements, descending into plain containers such as a scroll pane's viewport and panel, and
 * wrap at either end. The next and previous searches share the found flag, which each entry point
 * resets, so the element after or before the selected one is returned. A new selection goes
 * through the menu's selectPath, which also scrolls it into view.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

class MenuKeyNavigator extends KeyAdapter {
   /**
    * Set once the walk passes the target, so the next qualifying element visited is returned; it
    * must be reset before every search or a stale true would return the very first element.
    */
   boolean found;
   final TaskPopupMenu menu;

   MenuKeyNavigator(TaskPopupMenu menu) {
      this.menu = menu;
   }

   public void keyPressed(KeyEvent e) {
      // Escape clears the whole selection path.
      if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
         MenuSelectionManager.defaultManager().clearSelectedPath();
      } else {
         MenuElement[] path;
         MenuElement main;
         MenuElement elem;
         // Enter: path[0] is the popup, so a path of two or more means an item is selected.
         // The selection is cleared before the click runs.
         if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            path = MenuSelectionManager.defaultManager().getSelectedPath();
            if(path.length > 1) {
               main = path[path.length - 1];
               if(main instanceof JMenuItem) {
                  MenuSelectionManager.defaultManager().clearSelectedPath();
                  ((JMenuItem)main).doClick();
               }
            }
         } else {
            // Down: with only the popup selected it goes to the first item, otherwise to the
            // next one, wrapping to the first after the last.
            if(e.getKeyCode() == KeyEvent.VK_DOWN) {
               path = MenuSelectionManager.defaultManager().getSelectedPath();
               if(path.length > 0) {
                  // The popup stays at path[0], and the new selection replaces whatever followed
                  // it with a single item.
                  main = path[0];
                  if(path.length == 1) {
                     elem = this.findFirstElement();
                     if(elem != null) {
                        this.menu.selectPath(new MenuElement[]{main, elem});
                     }
                  } else if(path.length > 1) {
                     // Only path[1] is used as the current item. With items A, B, C and B
                     // selected, this yields C; with C selected it yields null, and the first
                     // item, A, is chosen instead.
                     elem = this.nextAfter(path[1]);
                     if(elem == null) {
                        elem = this.findFirstElement();
                     }

                     if(elem != null) {
                        this.menu.selectPath(new MenuElement[]{main, elem});
                     }
                  }
               }
            } else if(e.getKeyCode() == KeyEvent.VK_UP) {
               path = MenuSelectionManager.defaultManager().getSelectedPath();
               if(path.length > 0) {
                  main = path[0];
                  if(path.length == 1) {
                     elem = this.findLastElement();
                     if(elem != null) {
                        this.menu.selectPath(new MenuElement[]{main, elem});
                     }
                  } else if(path.length > 1) {
                     elem = this.previousBefore(path[1]);
                     if(elem == null) {
                        elem = this.findLastElement();
                     }

                     if(elem != null) {
                        this.menu.selectPath(new MenuElement[]{main, elem});
                     }
                  }
               }
            }

         }
      }
   }

   /**
    * Depth-first, front to back: the first visible, enabled menu element wins, and containers are
    * searched in place, so items nested in a scroll pane are found in their visual order.
    */
   private MenuElement findFirstElement() {
      return this.findFirstIn(this.menu);
   }

   private MenuElement findFirstIn(Container c) {
      int cn = c.getComponentCount();

      for(int i = 0; i < cn; ++i) {
         Component comp = c.getComponent(i);
         if(comp instanceof MenuElement && comp.isVisible() && comp.isEnabled()) {
            return (MenuElement)comp;
         }

         if(comp instanceof Container) {
            Container cc = (Container)comp;
            MenuElement me = this.findFirstIn(cc);
            if(me != null) {
               return me;
            }
         }
      }

      return null;
   }

   private MenuElement findLastElement() {
      return this.findLastIn(this.menu);
   }

   /**
    * Mirror of findFirstIn, scanning children from last to first so the deepest trailing item is
    * found.
    */
   private MenuElement findLastIn(Container c) {
      for(int i = c.getComponentCount() - 1; i >= 0; --i) {
         Component comp = c.getComponent(i);
         if(comp instanceof MenuElement && comp.isVisible() && comp.isEnabled()) {
            return (MenuElement)comp;
         }

         if(comp instanceof Container) {
            Container cc = (Container)comp;
            MenuElement me = this.findLastIn(cc);
            if(me != null) {
               return me;
            }
         }
      }

      return null;
   }

   /**
    * Resets the shared flag and returns null when the target is the last element or is not in the
    * tree.
    */
   private MenuElement nextAfter(MenuElement target) {
      this.found = false;
      return this.nextIn(this.menu, target);
   }

   /**
    * Recursion only enters components that are not themselves menu elements, so an item's own
    * children are never searched.
    */
   private MenuElement nextIn(Container c, MenuElement target) {
      int cn = c.getComponentCount();

      for(int i = 0; i < cn; ++i) {
         Component comp = c.getComponent(i);
         if(comp instanceof MenuElement && comp.isVisible() && comp.isEnabled()) {
            if(this.found) {
               return (MenuElement)comp;
            }

            // The target itself is never returned; the flag makes the following qualifying element
            // the result.
            if(target == comp) {
               this.found = true;
            }
         } else if(comp instanceof Container) {
            Container cc = (Container)comp;
            MenuElement me = this.nextIn(cc, target);
            if(me != null) {
               return me;
            }
         }
      }

      return null;
   }

   /**
    * Same walk as nextAfter in reverse child order, returning the element just before the target,
    * or null if the target is first.
    */
   private MenuElement previousBefore(MenuElement target) {
      this.found = false;
      return this.previousIn(this.menu, target);
   }

   private MenuElement previousIn(Container c, MenuElement target) {
      for(int i = c.getComponentCount() - 1; i >= 0; --i) {
         Component comp = c.getComponent(i);
         if(comp instanceof MenuElement && comp.isVisible() && comp.isEnabled()) {
            if(this.found) {
               return (MenuElement)comp;
            }

            if(target == comp) {
               this.found = true;
            }
         } else if(comp instanceof Container) {
            Container cc = (Container)comp;
            MenuElement me = this.previousIn(cc, target);
            if(me != null) {
               return me;
            }
         }
      }

      return null;
   }
}
