/*
 * Dirty listener that saves the references tab's editor when a dirty event arrives and the editor
 * reports itself modified.
 */
package icons;

class DirtyHandler implements DirtyListener {

  DirtyHandler(ReferencesTabPanel panel) {
    owner = panel;
  }

  public void dirtyChanged(DirtyEvent event) {
    if (owner.editorComponent.isModified()) {
      owner.editorComponent.save();
    }
  }
  
  final ReferencesTabPanel owner;
}
