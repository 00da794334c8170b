/*
 * Element selection popup whose apply step makes the story's element set match the chosen
 * elements, both in the model and in the tag panel's labels. Removals run before additions: each
 * removal detaches the member through StoryUtils and drops its label, and each addition links the
 * story and adds a label. An empty or null selection clears the whole set. Everything runs in one
 * change batch and, with an undo manager, inside a scoped event sequence whose ComponentRestorer
 * callbacks put the tag panel's labels back.
 */
package icons;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JLabel;

class StoryElementPopup extends ElementSelectionPopup {
  
  StoryElementPopup(SelectUserStoriesAction action1, String title,
      DiagramElement selected_elements[], DiagramElement elements_in_use[],
      UserStory story1, Sprint sprint1) {
    super(title, selected_elements, elements_in_use);
    action = action1;
    story = story1;
    sprint = sprint1;
  }


  /** Applies the chosen elements to the story. */
  @Override
  protected void apply() {

    // May be null. Then nothing is recorded, but the model and the labels still change.
    UndoManager undo_manager = UndoManager.currentManager();
    ChangeBatch change_batch = new ChangeBatch();
    change_batch.begin(0);
    UiChangeNotifier.notifyChange(undo_manager);
    EventSequence event_sequence = action.owner.getSelectionModel().newEventSequence();
    try {
      // Record the action as starting
      if (undo_manager != null) {
        undo_manager.record(new ScopedEvent(action.owner.getSelectionModel(), true, event_sequence));
        undo_manager.record(story.getModelPropertyByName("members"));
        // This restorer takes its snapshot of the tag panel's components before any change, and it
        // acts when called with the undo flag set.
        event_sequence.add(new CallbackEvent(new ComponentRestorer(
          action.owner, action.owner.tagPanel, true)));
      }

      Collection selected = getSelectedElements();
      if (selected != null && selected.size() > 0) {
        
        Collection elements_to_handle =
            new ArrayList();

        // Chosen entries without a meta-model element are skipped, so they are neither kept nor
        // added.
        for (Iterator it = selected.iterator(); it.hasNext(); ) {
          MetaModelElement meta_model_element =
              (MetaModelElement)((DiagramElement)it.next()).getMetaModelElement();
          if (meta_model_element != null) {
            elements_to_handle.add(meta_model_element);
          }
        }

        // Created if missing, because additions need a set to go into.
        IconSet icon_set = story.getElementSet(true);

        // Remove items that are not selected
        MetaModelElement current_elements[] = icon_set.getElements();
        for (int i = 0; i < current_elements.length; i++) {
          if (!elements_to_handle.contains(current_elements[i])) {
            MetaModelElement element = current_elements[i];
            icon_set.removeMetaModelElement(element);

            StoryUtils.detachMember(
                element,
                story,
                sprint,
                undo_manager);

            // If necessary, also remove the label from the UI.
            JLabel label = (JLabel)action.owner.tagLabels.remove(element);
            // A missing label only means no tag was shown for the element; the model is updated
            // anyway.
            if (label != null) {
              action.owner.tagPanel.remove(label);
              action.owner.tagPanel.revalidate();
            }
          }
        }

        // Set when an element has been added to the story.
        boolean notify_repository = false;

        // Add items that are selected
        for (Iterator it = elements_to_handle.iterator(); it.hasNext(); ) {
          MetaModelElement element = (MetaModelElement)it.next();
          if (!icon_set.containsMetaModelElement(element)) {
            icon_set.addMetaModelElement(element);

            StoryUtils.addUserStory(
                story,
                element,
                sprint,
                undo_manager);
            
            // Synchronization below runs only when at least one element was added, not for
            // removals alone.
            notify_repository = true;

            // If necessary, also add a label to the UI.
            if (action.owner.tagLabels.get(element) == null) {
              JLabel label = action.owner.createTagLabel();
  
              Icon step_icon = element.getIcon();
              if (step_icon == null) {
                step_icon = element.createIcon(label);
              }
              label.setIcon(step_icon);
              
              GridBagConstraints constraints = new GridBagConstraints();
              constraints.anchor = GridBagConstraints.WEST;
              constraints.insets.right = 5;
              // Inserted at count minus one so the panel's last component stays at the end; that
              // is also the component ComponentRestorer leaves in place.
              action.owner.tagPanel.add(
                  label,
                  constraints,
                  action.owner.tagPanel.getComponentCount() - 1);
              action.owner.tagPanel.revalidate();
              action.owner.tagLabels.put(element, label);
            }
          }
        }
        
        if (notify_repository)
          ActionKeyUtils.synchronize(
            icon_set.toMetaModelElementArray(),
              story.getModelRepository());
    }
    else {
      IconSet icon_set = story.getElementSet(false);
      // Keeps removing the first element until the set is empty. A story with no set needs no
      // clearing.
      while (icon_set != null && icon_set.metaModelElementCount() > 0) {
        MetaModelElement meta_model_element = icon_set.getElement(0);
        icon_set.removeMetaModelElement(meta_model_element);
        StoryUtils.detachMember(
            meta_model_element,
            story,
            sprint,
            undo_manager);
        JLabel label = (JLabel)action.owner.tagLabels.remove(meta_model_element);
        if (label != null) {
          action.owner.tagPanel.remove(label);
          action.owner.tagPanel.revalidate();
        }
      }
    }
    } finally {
      if (undo_manager != null) {
        // This second restorer takes its snapshot after the changes and acts when called with the
        // undo flag false.
        event_sequence.add(new CallbackEvent(new ComponentRestorer(
          action.owner, action.owner.tagPanel, false)));
        undo_manager.record(new ScopedEvent(action.owner.getSelectionModel(), false, event_sequence));
      }

      // Done.
      UiChangeNotifier.notifyChange(undo_manager);
      change_batch.end();
    }
  }

  
  final SelectUserStoriesAction action;
  final UserStory story;
  final Sprint sprint;
}
