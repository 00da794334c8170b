/*
 * Moves keyboard selection among the visible items of a container whose items wrap into rows,
 * reading rows and columns from each item's on-screen y and x. Items come from getItems and each
 * is cast to Component, so every Selectable returned must also be a component. When a move runs
 * off an edge, the request passes to the up or down neighbor, which forwards it further along the
 * chain while it or its owning panel is hidden. Selection goes through the owner's menu, so
 * setOwner must be called before any navigation.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComponent;

abstract class NavigableContainer extends JComponent {

    /**
     * Asks every item to refresh its content; a null or empty item array does nothing.
     */
    public final void refreshItems() {
        
        Selectable[] entries = getItems();
        
        if (entries != null && entries.length > 0)
            for (Selectable elt : entries)
               elt.refreshContent();
    }

     /**
      * Arrow, Home and End keys count as handled and consume the event even when no move happens.
      * Other keys or a null entry leave the event untouched and return false.
      */
     public final boolean handleKey(Selectable entry, int keyCode, KeyEvent ev) {
         boolean handled = false;
     
         if (entry != null) {
            if (keyCode == KeyEvent.VK_LEFT) {
                moveLeft(entry);
                handled = true;
            }
            else if (keyCode == KeyEvent.VK_RIGHT) {
                moveRight(entry);
                handled = true;
            }
            else if (keyCode == KeyEvent.VK_HOME) {
                Selectable first = firstVisibleItem();
                if (first != entry)
                    owner.getMenu().select(first, true, true);
                handled = true;
             }
             else if (keyCode == KeyEvent.VK_END) {
                Selectable last = lastVisibleItem();
                if (last != entry)
                    owner.getMenu().select(last, true, true);
                handled = true;
             }
             else if (keyCode == KeyEvent.VK_UP) {
                // When there is no row above within this container, the entry's column is kept and
                // applied to the bottom row of the up neighbor.
                if (moveUp(entry) == false && upNeighbor != null)
                    upNeighbor.selectBottomRowItem(indexInRow(entry));
                handled = true;
            }
            else if (keyCode == KeyEvent.VK_DOWN) {
                if (moveDown(entry) == false && downNeighbor != null)
                    downNeighbor.selectTopRowItem(indexInRow(entry));
                handled = true;
            }
         }
         if (handled)
            ev.consume();
         return handled;
    }

    // Column of the entry within its row, counting visible entries to its left.
    private int indexInRow(Selectable selection) {
       // A result of -1 means the entry is null or not among the items. Hidden items are skipped,
       // and counting stops at the first visible item on another row. For example, visible items
       // at y 0, 0, 0, 30, 30 with the entry at index 4 give 1.
       int index = -1;
       
       if (selection != null) {
          int start = indexOf(selection);
          
          if (start >= 0) {
             index = 0;
             if (start > 0) {
                boolean same = true;
                int y = ((Component)selection).getY();
                Selectable[] entries = getItems();
             
                for (int i = start - 1; same && i >= 0; i--) {
                   Component entry = (Component) entries[i];
               
                   if (entry.isVisible()) {
                      if (entry.getY() == y)
                         index++;
                      else
                         same = false;
                   }
                }
             }
          }
       }
       return index;
    }

    /**
     * Picks the item at the given column of the first visible row, or that row's last item when
     * the row is shorter; a top row of three with column 5 selects the third. If this container or
     * its owner is hidden, the request goes to the down neighbor instead.
     */
    private void selectTopRowItem(int index) {
        if (isActive()) {
          Selectable[] entries = getItems();
          
          if (entries != null && entries.length > 0) {
             int y = Integer.MIN_VALUE;
             int column = 0;
             boolean sameRow = true;
             Selectable target = null;
             
             for (int i = 0, total = entries.length; sameRow && i < total; i++) {
                Selectable entry = entries[i];
                Component ui = (Component) entry;
                
                if (ui.isVisible()) {
                  // The first visible item fixes the row's y, and the loop ends at the first
                  // visible item with another y.
                  if (y == Integer.MIN_VALUE)
                     y = ui.getY();
                  else if (y != ui.getY())
                     sameRow = false;
                  if (sameRow) {
                     target = entry;
                     if (column == index)
                        sameRow = false;
                     else
                        column++;
                  }
                }
             }
             if (target != null)
                owner.getMenu().select(target, true, true);
          }
       }
       else if (downNeighbor != null)
          downNeighbor.selectTopRowItem(index);
    }

    /**
     * A container counts as active only when both it and its owning panel are visible, so a
     * collapsed panel is passed over during navigation.
     */
    private boolean isActive() {
        return getOwner().isVisible() && isVisible();
    }

    /**
     * Mirrors selectTopRowItem for the last visible row, forwarding to the up neighbor when
     * inactive.
     */
    private void selectBottomRowItem(int index) {
        if (isActive()) {
          Selectable[] entries = getItems();
          
          if (entries != null && entries.length > 0) {
             boolean sameRow = true;
             int y = Integer.MIN_VALUE;
             ArrayList<Selectable> columns = null;
             
             for (int i = entries.length - 1; sameRow && i >= 0; i--) {
                Selectable entry = entries[i];
                Component ui = (Component) entry;
                
                if (ui.isVisible()) {
                  if (y == Integer.MIN_VALUE)
                     y = ui.getY();
                  else if (y != ui.getY())
                     sameRow = false;
                  if (sameRow) {
                     if (columns == null)
                        columns = new ArrayList<Selectable>(20);
                     // Inserting at the front while scanning backwards leaves the row in
                     // left-to-right order, so index counts columns from the left.
                     columns.add(0, entry);
                  }
                }
             }
             if (columns != null && columns.isEmpty() == false) {
                // The column clamps to the row's last item, so a bottom row of two with column 4
                // selects the second.
                if (index > (columns.size() - 1))
                    index = columns.size() - 1;
                owner.getMenu().select(columns.get(index), true, true);
             }
          }
       }
       else if (upNeighbor != null)
          upNeighbor.selectBottomRowItem(index);
    }

    /**
     * Adjacent containers in the navigation chain; null ends the chain in that direction.
     */
    private NavigableContainer upNeighbor = null;
    private NavigableContainer downNeighbor = null;

    public void setUpNeighbor(NavigableContainer up) {
        upNeighbor = up;
    }

    public void setDownNeighbor(NavigableContainer down) {
        downNeighbor = down;
    }

    public final void moveLeft(Selectable entry) {
        if (entry != null) {
            // Moving left from the first visible item goes to the last visible item of the nearest
            // active container above.
            int index = previousVisibleIndex(entry);
            
            if (index >= 0)
                owner.getMenu().select(getItems()[index], true, true);
            else if (upNeighbor != null)
                upNeighbor.selectLastItem();
        }
    }

    private void selectLastItem() {
        if (isActive()) {
            Selectable last = lastVisibleItem();
            if (last != null)
                owner.getMenu().select(last, true, true);
        }
        else if (upNeighbor != null)
            upNeighbor.selectLastItem();
    }

    public final void moveRight(Selectable entry) {
        if (entry != null) {
            // Moving right past the last visible item goes to the first visible item of the
            // nearest active container below.
            int index = nextVisibleIndex(entry);
            if (index >= 0)
                owner.getMenu().select(getItems()[index], true, true);
            else if (downNeighbor != null)
                downNeighbor.focusEntry();
        }
    }

    void focusEntry() {
        focusEdge(true);
    }

    /**
     * Selects the first visible item here, passing left through to the menu, or forwards to the
     * down neighbor while inactive. An active container with no visible item ends the search.
     */
    void focusEdge(boolean left) {
        if (isActive()) {
            Selectable first = firstVisibleItem();
            if (first != null)
                owner.getMenu().select(first, left, true);
        }
        else if (downNeighbor != null)
            downNeighbor.focusEdge(left);
    }
     
    /**
     * Returns the index of the nearest visible item before entry, or -1 when entry is missing,
     * first, or preceded only by hidden items.
     */
    public final int previousVisibleIndex(Selectable entry) {
        int sibling = -1;
        int index = indexOf(entry);
     
        if (index > 0) {
          Selectable[] entries = getItems();
          for (int i = (index - 1); sibling == -1 && i >= 0; i--) {
             Component visual = (Component)entries[i];
             if (visual.isVisible())
                sibling = i;
          }
        }
        return sibling;
     }
     
     /**
      * Both this scan and lastVisibleItem skip hidden items and return null when the array is
      * null, empty or entirely hidden.
      */
     public final Selectable firstVisibleItem() {
        Selectable first = null;
        Selectable[] entries = getItems();
        if (entries != null && entries.length > 0) {
           for (int i = 0, total = entries.length; first == null && i < total; i++) {
              Selectable candidate = entries[i];
              if (((Component) candidate).isVisible())
                 first = candidate;
           }
        }
        return first;
     }
     
     public final Selectable lastVisibleItem() {
        Selectable last = null;
        Selectable[] entries = getItems();
        if (entries != null && entries.length > 0) {
           for (int i = entries.length - 1; last == null && i >= 0; i--) {
              Selectable candidate = entries[i];
              if (((Component) candidate).isVisible())
                 last = candidate;
           }
        }
        return last;
     }
     
     /**
      * Returns the index of the nearest visible item after entry, or -1 when entry is missing,
      * last, or followed only by hidden items.
      */
     public final int nextVisibleIndex(Selectable entry) {
         int sibling = -1;
         int index = indexOf(entry);
      
         Selectable[] entries = getItems();
         if (index >= 0 && index < (entries.length - 1)) {
            for (int i = index + 1, total = entries.length; sibling == -1 && i < total; i++) {
               Component visual = (Component)entries[i];
               if (visual.isVisible())
                 sibling = i;
            }
         }
         return sibling;
    }
     
    /**
     * Matches by identity rather than equals, so the exact instance from getItems must be passed.
     */
    int indexOf(Selectable entry) {
         int index = -1;
         Selectable[] entries = getItems();
      
         if (entry != null && entries != null && entries.length > 0) {
            for (int i = 0, total = entries.length; index == -1 && i < total; i++) {
               Selectable candidate = entries[i];
               if (entry == candidate)
                  index = i;
            }
         }
         return index;
     }

     protected abstract void updateLayout(ItemFilter2 filter);
     protected final CollapsiblePanel getOwner() { return owner; }

    protected NavigableContainer() {
        setLayout(null);
    }

    public abstract void setValue(Object elt);
    public abstract Dimension getSizeForWidth(int width);
    
    public void setOwner(CollapsiblePanel menu) {
        owner = menu;
    }
    
    private CollapsiblePanel owner;
    
    protected abstract Selectable[] getItems();
    
    /**
     * Selects by raw array index, clamping an index past the end to the last item even if that
     * item is hidden. A negative index or an empty array returns false. This uses the menu's
     * one-argument select rather than the three-argument form used by the arrow moves.
     */
    public boolean selectIndex(int index) {
        boolean done = false;
        
        if (index >= 0) {
            Selectable[] entries = getItems();
           
            if (entries != null && entries.length > 0) {
                int last = entries.length - 1;
                if (index >= entries.length)
                    index = last;
                Selectable entry = entries[index];
                owner.getMenu().select(entry);
                done = true;
            }
        }
        return done;
     }
    
    /**
     * Targets the row above. Scanning back from the entry skips items on its own row; the first
     * visible item with a smaller y opens the row above, and each item there becomes the candidate
     * until one sits at or left of the entry's x. The result is the rightmost item above that is
     * not right of the entry, or otherwise that row's leftmost item. Returns false when there is
     * no row above here, letting handleKey try the up neighbor.
     */
    public final boolean moveUp(Selectable entry) {
        boolean moved = false;
        
        if (entry != null) {
          int index = indexOf(entry);
          if (index > 0){
              Selectable[] entries = getItems();
            
              Component component = (Component) entry;
              int x = component.getX();
              int y = component.getY();
              boolean sameRow = true;
              Selectable candidate = null;
              boolean first = false;
            
              for (int i = index - 1; sameRow && i >= 0; i--) {
                  Selectable m = entries[i];
                  Component mc = (Component)m;
                  
                  if (mc.isVisible()) {
                     if (mc.getY() < y) {
                        y = mc.getY();
                        // A second drop in y means the scan has left the row above, so it stops
                        // with the candidate found so far.
                        if (first)
                            sameRow = false;
                        else
                            first = true;
                     }
                     if (sameRow && first) {
                        candidate = m;
                        // For an entry at x 120 below items at x 0, 60, 120, 180, the backward
                        // scan takes 180 and then 120, which stops the scan and is selected.
                        if (x >= mc.getX())
                            sameRow = false;
                     }
                  }
              }
              if (candidate != null) {
                owner.getMenu().select(candidate, true, true);
                moved = true;
              }
          }
       }
       return moved;
    }

    /**
     * Mirrors moveUp for the row below: it picks the leftmost item there whose x is at or right of
     * the entry's x, or that row's rightmost item if none is, and returns false when this
     * container has no row below.
     */
    public final boolean moveDown(Selectable entry) {
        boolean moved = false;
     
        if (entry != null) {
            int index = indexOf(entry);
            if (index >= 0) {
                Selectable[] entries = getItems();
               
                if (index < (entries.length - 1)) {
                    Component component = (Component) entry;
                    int x = component.getX();
                    int y = component.getY();
                    int total = entries.length;
                    boolean sameRow = true;
                    Selectable candidate = null;
                    boolean first = false;
                  
                    for (int i = index + 1; sameRow && i < total; i++) {
                        Selectable m = entries[i];
                        Component mc = (Component)m;
                        
                        if (mc.isVisible()) {
                            if (mc.getY() > y) {
                                y = mc.getY();
                                if (first)
                                    sameRow = false;
                                else
                                    first = true;
                            }
                            if (sameRow && first) {
                                candidate = m;
                                // For an entry at x 100 above items at x 0, 60, 120, the values 0
                                // and 60 become candidates in turn, and 120 stops the scan and is
                                // selected.
                                if (x <= mc.getX())
                                    sameRow = false;
                            }
                        }
                    }
                    if (candidate != null) {
                        owner.getMenu().select(candidate, true, true);
                        moved = true;
                    }
                }
            }
        }
        return moved;
    }
}
