/*
 * Sprint area that hosts one StoryPaneLifecycle view at a time and swaps it as the context's tab,
 * the sprint or a drag state changes. setView is the path for switching: it disposes the old view,
 * builds the new one, revalidates, then hands the view's sidebar reference to CaseStoryRouter. The
 * panel has no layout manager and lets the current view position children, and most other public
 * methods delegate to that view. The constructor installs a NullStoryPaneLifecycle so a view
 * exists from the start.
 */
package icons;

import java.awt.Color;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JPanel;

public class SprintBoardPanel extends JPanel {
   static final int CARD_HEIGHT = 125;
   private final SprintPanel context;
   private StoryPaneLifecycle currentView;

   public SprintPanel getContext() {
      return this.context;
   }

   public SprintBoardPanel(SprintPanel context) {
      this.context = context;
      this.setBackground(new Color(216, 216, 216));
      this.setLayout(null);
      this.setView(new NullStoryPaneLifecycle());
   }

   public void setView(StoryPaneLifecycle view) {
      // Passing the view already shown does nothing, so it is neither disposed nor rebuilt.
      if (view != this.currentView) {
         if (this.currentView != null) {
            this.currentView.dispose();
         }

         this.currentView = view;
         if (this.currentView != null) {
            this.currentView.build();
            // onShow runs here only when StoryUtils.isRestricted() is true.
            if (StoryUtils.isRestricted()) {
               this.currentView.onShow();
            }
         }

         this.invalidate();
         this.validate();
         this.repaint();
         // The router is told the new view's state after every switch; removeItem does the same
         // after a change.
         CaseStoryRef ref = this.getViewState();
         CaseStoryRouter.openCaseStory(ref);
      }

   }

   @Override
   public void doLayout() {
      // With a null layout the current view does all positioning.
      if (this.currentView != null) {
         this.currentView.layoutChildren();
      }

   }

   public void showSprint(Sprint sprint) {
      StoryPaneLifecycle view;
      if (sprint != null) {
         SprintTab tab = this.getContext().getViewMode();
         // Members gives a StoryPane; UserStories gives an EmptyStoryPane when the sprint's story
         // list is null or empty, otherwise a StoryPaneController; any other tab, such as Sprints,
         // and a null sprint give a NullStoryPaneLifecycle.
         switch(tab) {
         case Members:
            view = new StoryPane(this, sprint, this.context.getProject());
            break;
         case UserStories:
            UserStoryPackageList pkgList = sprint.getUserStories(false);
            boolean availableEmpty = pkgList == null || pkgList.isMetaModelElementEmpty();
            if (availableEmpty) {
               view = new EmptyStoryPane(this, sprint);
            } else {
               view = new StoryPaneController(this, sprint, this.context.getProject());
            }
            break;
         default:
            view = new NullStoryPaneLifecycle();
         }
      } else {
         view = new NullStoryPaneLifecycle();
      }

      this.setView(view);
   }

   public void showSprintSummary(Sprint sprint) {
      if (sprint != null) {
         this.setView(new ManageStoryPane(this, sprint));
      }

   }

   /**
    * Delegates to the view's refreshStories; the view stays in place.
    */
   public void disposeView() {
      if (this.currentView != null) {
         this.currentView.refreshStories();
      }

   }

   public void showEmptyUserStories(Sprint sprint) {
      if (sprint != null) {
         this.setView(new EmptyStoryPane(this, sprint));
      }

   }

   public void showUserStoryList(Sprint sprint) {
      if (sprint != null) {
         this.setView(new StoryPaneController(this, sprint, this.context.getProject()));
      }

   }

   public void showMemberList(Sprint sprint) {
      if (sprint != null) {
         this.setView(new StoryPane(this, sprint, this.context.getProject()));
      }

   }

   /**
    * Fills in icons only for elements that have none, looking each up at size 24 by key and
    * nickname and wrapping any hit in a PaddedIcon with 8 and 0; an element with no icon found is
    * set to null and is tried again on the next call. getActions(null, false) runs before each
    * lookup and its result is not kept.
    */
   public static void applyIcons(MetaModelElement[] elements, EditorCallbacks callbacks) {
      if (elements != null && elements.length > 0) {
         for (MetaModelElement element : elements) {
            if (element.getIcon() == null) {
               callbacks.getActions(null, false);
               Icon icon = callbacks.getIcon(new IconKey(element.getKey(), element.getNickname()), 24);
               if (icon != null) {
                  icon = new PaddedIcon(icon, 8, 0);
               }

               element.setIcon(icon);
            }
         }
      }

   }

   public void refreshView() {
      // Only StoryPane and StoryPaneController views react; other views are left as they are.
      if (this.currentView instanceof StoryPane) {
         ((StoryPane)this.currentView).reload();
      } else if (this.currentView instanceof StoryPaneController) {
         ((StoryPaneController)this.currentView).unassignRemovedStories();
      }

   }

   public void layoutView() {
      // Only clears the view's selection.
      this.currentView.clearSelection();
   }

   public UserStoryCard2 cardFor(UserStory story) {
      UserStoryCard2 view = null;
      // Returns null for any view that is neither a StoryPaneController nor a StoryPane.
      if (this.currentView instanceof StoryPaneController) {
         view = ((StoryPaneController)this.currentView).findView(story);
      } else if (this.currentView instanceof StoryPane) {
         view = ((StoryPane)this.currentView).findElement(story);
      }

      return view;
   }

   public AbstractModelView getRowFor(UserStory story, Sprint sprint) {
      return this.currentView.openStoryFor(story);
   }

   public void resetView() {
      this.setView(new NullStoryPaneLifecycle());
   }

   public UserStoryCard2 findCardByKey(String key) {
      UserStoryCard2 card = null;
      // A null key returns null without asking the view.
      if (key != null) {
         card = this.currentView.findStoryByName(key);
      }

      return card;
   }

   public void loadState(Properties properties) {
      this.currentView.restoreState(properties);
   }

   public void saveState(Properties properties) {
      this.currentView.saveState(properties);
   }

   public void removeItem(UserStory removableStory) {
      this.currentView.onElementChanged(removableStory);
      CaseStoryRef ref = this.getViewState();
      CaseStoryRouter.openCaseStory(ref);
   }

   public CaseStoryRef getViewState() {
      return this.currentView.getSidebar();
   }

   public void clearSelection() {
      this.currentView.clearSelection();
   }

   public void updateCards() {
      // Calls the view's onHide.
      this.currentView.onHide();
   }

   public final void handleDragOver(CaseStoryUIState stateModel) {
      // Switches to ManageStoryPane when the state is expanded, or to StoryPaneController when it
      // is only visible, both for the context's current sprint, unless that view type is already
      // shown; the state model is then registered on whichever view is current.
      if (stateModel.isExpanded()) {
         if (!(this.currentView instanceof ManageStoryPane)) {
            this.setView(new ManageStoryPane(this, this.getContext().getCurrentSprint()));
         }
      } else if (stateModel.isVisible() && !(this.currentView instanceof StoryPaneController)) {
         this.setView(new StoryPaneController(this, this.getContext().getCurrentSprint(), this.getContext().getProject()));
      }

      this.currentView.addListener(stateModel);
   }

   public final void handleDrop(CaseStoryUIState stateModel) {
      // Marks the state model expanded or visible to match the current view type, then unregisters
      // it from the view, ending what handleDragOver started.
      if (this.currentView instanceof ManageStoryPane) {
         stateModel.setExpanded(true);
      } else if (this.currentView instanceof StoryPaneController) {
         stateModel.setVisible(true);
      }

      this.currentView.removeListener(stateModel);
   }
}
