/*
 * Tab that builds its reference editor lazily the first time it starts listening, then follows the
 * story's status to switch the editor between editable and read-only. startListening and
 * stopListening add and remove a property listener on the story; the listening flag makes repeated
 * calls do nothing. The dirty listener, which saves edits, is attached only while the editor is
 * editable. dispose detaches listeners and drops references at most once.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import v.StoryDetailsPanel;

/** Panel for editing the references of a user story. */
public class ReferencesTabPanel extends JPanel {

  public ReferencesTabPanel(StoryDetailsPanel panel) {
    owner = panel;
    setLayout(new BorderLayout());
  }

  public void stopListening() {
    if (listening) {
      listening = false;
      model.removePropertyChangeListener(propertyListener);
    }
  }

  public void startListening() {
    if (!listening) {
      listening = true;
      boolean complete_update = false;
      // The editor is built only on the first start. Later starts reuse it and just add the
      // listener again.
      if (!initialized) {
        initialized = true;
        complete_update = true;

        model = owner.getUserStory();

        Component comp = EditorRegistry.getInstance().getFactory().createEditor(
            new ReferenceSource(model));
        // If the factory returns something other than a ReferencePanel, no editor or dirty
        // listener is made, and later editor calls are skipped through null checks.
        if (comp instanceof ReferencePanel) {
          editorComponent = (ReferencePanel)comp;
          if (editorComponent instanceof ArtifactEditor) {
            ((ArtifactEditor)editorComponent).setDropSupport(owner.getDropSupport());
          }
  
          add("Center", editorComponent);
  
          setBorder(Borders.TAB_CONTENT);
          Container container = getParent();
          if (container instanceof ContainerHost) {
            // Notify container about the new component
            ((ContainerHost)container).registerComponent(editorComponent);
          }

          dirtyListener = new DirtyHandler(this);
        }
        
        // Made even without an editor, because every start and stop adds or removes it.
        propertyListener = new StatusPropertyListener(this);
      }
      // Make sure the editor reflects the current status of the model; a
      // complete update is done the first time.
      model.addPropertyChangeListener(propertyListener);
      updateEditability(complete_update);
    }
  }

  void updateEditability(boolean complete_update) {
    // Editor state changes only when read-only status flips or on the first update. Example: a
    // status change to 2 makes isEditable false, so the editor turns read-only and loses its dirty
    // listener.
    boolean read_only = !isEditable(model);
    if ((read_only != readOnly) || complete_update) {

      readOnly = read_only;

      if (editorComponent != null) {
        editorComponent.setEditable(!readOnly);
        if (readOnly)
          editorComponent.removeDirtyListener(dirtyListener);
        else
          editorComponent.addDirtyListener(dirtyListener);
      }
    }
  }

  /** Returns true if the references of the user story may be edited. */
  public static final boolean isEditable(UserStory story) {
    // Any failing check makes the story read-only. Statuses 2 and 3 are always read-only, and
    // editing also needs a repository with project info and no integration.
    if (StoryUtils.isReadOnly())
      return false;

    int status = story.getStatus();
    if (status == 2 || status == 3)
      return false;

    if (!FeatureFlags.storyEditingEnabled)
      return false;

    if (!story.canModify())
      return false;

    if (!story.isModelEditable())
      return false;

    ModelRepository repository = story.getModelRepository();
    if (repository == null)
      return false;
    ProjectInfo project_info = repository.getProjectInfo();
    if (project_info == null)
      return false;

    return (project_info.getIntegration() == null);
  }

  /** Clears the selection of the editor, if it was built. */
  public void clearSelection() {
    if (editorComponent != null)
      editorComponent.clearSelection();
  }

  /** Lays the tab out again. */
  public void updateLayout() {
    revalidate();
    repaint();
  }

  /** Disposes of the references tab panel and resources within it */
  public void dispose() {
    if (!disposed) {
      disposed = true;
      // Listeners exist only after the first start, so a panel that never started has nothing to
      // detach.
      if (initialized) {
        if (listening) {
          model.removePropertyChangeListener(propertyListener);
          if (editorComponent != null)
            editorComponent.removeDirtyListener(dirtyListener);
        }
        model = null;
        propertyListener = null;

        if (editorComponent != null) {
          editorComponent = null;
          dirtyListener = null;
        }
      }
    }
  }
  
  private final StoryDetailsPanel owner; 
  private boolean listening = false;
  private boolean initialized = false;
  private boolean disposed = false;
  private boolean readOnly = false;
  private UserStory model;
  private PropertyChangeListener propertyListener;
  ReferencePanel editorComponent;
  private DirtyListener dirtyListener;
}
