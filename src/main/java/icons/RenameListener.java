/*
 * Renames the owning element's meta model element after prompting for text, inside a change batch
 * with an undo edit. Attributes are renamed only with non-empty text and then update their
 * attribute name from the old text. Figure keys are renamed only when isNameUnique returns false;
 * other elements are renamed as given. The menu is rebuilt after any rename attempt.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameListener implements ActionListener {
  final ElementItem item;
  final ElementPopupMenu owner;

  RenameListener(ElementPopupMenu owner, ElementItem item) {
    this.owner = owner;
    this.item = item;
  }

  public void actionPerformed(ActionEvent e) {
    ModelElement2 element = owner.metaModelElement.getMetaModelElement();
    // A missing element, one that cannot be modified, or a locked one ends the action silently.
    if (element == null || !element.canModify())
      return;
    if (!element.isAllowModifyForLocked())
      return;

    String oldText = element.getNickname();
    String title = item.registry.get("Rename");
    String prompt = item.registry.get("Input a new name.");
    String newText = owner.promptForText(title, prompt, oldText);
    // A cancelled prompt (null) or unchanged text opens no batch and records nothing.
    if (newText != null && !newText.equals(oldText)) {
      ChangeBatch transaction = new ChangeBatch();
      transaction.setDepth(0);

      UndoManager manager = UndoManager.getInstance();
      if (manager != null) {
        manager.recordEdit(new StoryRenameCommand(element));
      }

      if (element instanceof AttributeKey) {
        if (newText.length() > 0) {
          element.setNickname(newText);
          AttributeKey attribute = (AttributeKey) element;
          // Receives the old text, after the nickname already holds the new one.
          attribute.updateAttributeName(oldText);
        }
      }
      else if (element instanceof FigureKey) {
        FigureKey key = (FigureKey) element;
        // The rename happens only when no same-named figure key with matching parameters exists
        // under the parent.
        if (!(isNameUnique(key, newText))) {
          element.setNickname(newText);
        }
      }
      else {
        element.setNickname(newText);
      }

      transaction.close();
      owner.refreshMenu();
    }
  }

  /**
   * Returns true only when the parent has a FigureKey child with this name and that child either
   * has no Parameter children or has the same number of them with equal types. A null type
   * matches only null. Returns false when no FigureKey has the name.
   */
  private boolean isNameUnique(FigureKey key, String newName) {
    boolean unique = false;
    ModelElement2 similarFigureKey = key.getParent().getChildByName(FigureKey.MODEL_TYPE, newName);
    if (similarFigureKey instanceof FigureKey) {
      FigureKey similarKey = (FigureKey) similarFigureKey;
      String FIGURE_PARAMETER = "Parameter";
      int childrenCount = similarKey.childrenCount(FIGURE_PARAMETER);
      if (childrenCount > 0) {
        // Differing parameter counts leave unique false, so a same-named key with a different
        // count does not block the rename.
        if (childrenCount == key.childrenCount(FIGURE_PARAMETER)) {
          unique = true;
          // Compare the parameter types.
          for (int i = 0; i < childrenCount; i++) {
            Parameter similarParameterKey = (Parameter) similarKey.getChildAt(FIGURE_PARAMETER, i);
            Parameter parameterKey = (Parameter) key.getChildAt(FIGURE_PARAMETER, i);
            if (similarParameterKey.getType() != null) {
              if (!similarParameterKey.getType().equals(parameterKey.getType()))
                return false;
            }
            else if (parameterKey.getType() != null) {
              return false;
            }
          }
        }
      }
      else {
        unique = true;
      }
    }
    return unique;
  }
}
