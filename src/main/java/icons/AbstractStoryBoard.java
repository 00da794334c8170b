/*
 * Sprint story board base that shows a project's stories through a sprint filter and makes each
 * story card a checkable, clickable item. The constructor wires the shared selection listener into
 * the general panel and each story panel. updateTabs rebuilds the tabs and runs configureCard on
 * each board, which attaches the shared checked and mouse listeners to every card and indexes
 * cards by story in itemsByKey. CheckedChangeListener keeps selectedItems in step with card
 * checkboxes, while AddButtonListener and CardMouseAdapter route clicks to the subclass's
 * handleItemAction. refresh runs after a rebuild that replaces cards, so the selection points at
 * live cards.
 */
package icons;

import java.awt.Container;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractStoryBoard extends TabContentPanel implements ItemActionListener {
   private PropertyChangeListener checkedListener;
   /**
    * Checked cards in the order they were checked; written by CheckedChangeListener and remapped
    * to fresh card instances by refresh.
    */
   final ArrayList selectedItems;
   private MouseListener mouseListener;
   /**
    * One button shared by all cards; CardMouseAdapter moves it onto whichever card the pointer
    * enters.
    */
   final AddButton addButton;
   private final Sprint sprint;
   private final ItemSelectionListener selectionListener;
   /**
    * Story-to-card map rebuilt on every updateTabs call; null until the first call.
    */
   private Map itemsByKey;

   public ArrayList getSelectedItems() {
      return this.selectedItems;
   }

   public AbstractStoryBoard(Project project, Sprint sprint, Container container, ItemSelectionListener selectionListener) {
      super(project, new SprintStoryFilter(sprint));
      this.sprint = sprint;
      this.selectionListener = selectionListener;
      this.addButton = new AddButton();
      this.addButton.setToolTipText(Messages.getInstance().get("Add to Sprint"));
      this.addButton.setActionHandler(new AddButtonListener(this));
      this.selectedItems = new ArrayList(50);
      this.content.getGeneralPanel().getNode().hidePlaceholder();
      this.content.setRoot(container);
      this.content.getGeneralPanel().getNode().setSelectionListener(this.selectionListener);
      UserStoryPanel2[] tabPanels = this.content.getStoryPanels();
      if (tabPanels != null && tabPanels.length > 0) {
         for (UserStoryPanel2 tab : tabPanels) {
            tab.getNode().setSelectionListener(this.selectionListener);
         }
      }

   }

   /**
    * Hook run after every checkbox change recorded in selectedItems; empty by default.
    */
   protected void onSelectionChanged() {
   }

   public Map getItemsByKey() {
      return this.itemsByKey;
   }

   @Override
   public void updateTabs(boolean createTabs) {
      super.updateTabs(createTabs);
      // The listeners are created once and reused, so every card gets the same instances across
      // rebuilds.
      if (this.mouseListener == null) {
         this.mouseListener = new CardMouseAdapter(this);
      }

      if (this.itemsByKey == null) {
         this.itemsByKey = new HashMap(100);
      }

      this.itemsByKey.clear();
      if (this.checkedListener == null) {
         this.checkedListener = new CheckedChangeListener(this);
      }

      this.configureCard(this.content.getGeneralPanel());
      UserStoryPanel2[] tabPanels = this.content.getStoryPanels();
      if (tabPanels != null && tabPanels.length > 0) {
         for (UserStoryPanel2 tab : tabPanels) {
            tab.getHeader().setVisible(false);
            this.configureCard(tab);
         }
      }

   }

   /**
    * Called for a left double-click on a card or a click on the add button shown on it.
    */
   protected abstract void handleItemAction(UserStoryCard2 card);

   private void configureCard(TabPanel tab) {
      StoryBoard storyBoard = tab.getNode();
      storyBoard.setDeletable(false);
      storyBoard.setLocked(true);
      storyBoard.setDragEnabled(true);
      storyBoard.setSelectionListener(this.selectionListener);
      storyBoard.setChangeListener(this);
      // Reapplied here so boards created by a rebuild follow the current setCheckable value.
      storyBoard.setSuppressNotify(this.checkable);
      EditableTextNote[] items = storyBoard.getStoryItems();
      if (items != null && items.length > 0) {
         for (EditableTextNote item : items) {
            if (item instanceof UserStoryCard2) {
               UserStoryCard2 card = (UserStoryCard2)item;
               card.setCheckBoxShown(true);
               card.addPropertyChangeListener("checked", this.checkedListener);
               card.addMouseListener(this.mouseListener);
               // A second card for the same story replaces the first in the map.
               this.itemsByKey.put(card.getStory(), card);
            }
         }
      }

   }

   private boolean disposed = false;

   public void dispose() {
      // Guarded so a second dispose call does nothing.
      if (!this.disposed) {
         this.disposed = true;
         this.reset();
         this.itemsByKey.clear();
         this.selectedItems.clear();
      }

   }

   public void refresh() {
      this.itemsByKey.clear();
      this.updateTabs(true);
      if (!this.selectedItems.isEmpty()) {
         // Walks backwards so removing an entry does not skip the next one; e.g. selection [A, B]
         // where only A's story has a card after the rebuild becomes [A'], with A' the new card
         // for that story.
         for(int i = this.selectedItems.size() - 1; i >= 0; --i) {
            UserStoryCard2 currItem = (UserStoryCard2)this.selectedItems.get(i);
            UserStoryCard2 currViewItem = (UserStoryCard2)this.itemsByKey.get(currItem.getStory());
            if (currViewItem == null) {
               this.selectedItems.remove(i);
            } else if (currViewItem != currItem) {
               this.selectedItems.set(i, currViewItem);
            }
         }
      }

   }

   private boolean checkable = false;

   /**
    * Applies the flag to the existing boards now; configureCard applies it again to boards built
    * later.
    */
   public void setCheckable(boolean checkable) {
      this.checkable = checkable;
      this.content.getGeneralPanel().getNode().setSuppressNotify(this.checkable);
      UserStoryPanel2[] tabPanels = this.content.getStoryPanels();
      if (tabPanels != null && tabPanels.length > 0) {
         for (UserStoryPanel2 tab : tabPanels) {
            tab.getNode().setSuppressNotify(this.checkable);
         }
      }

   }
}
