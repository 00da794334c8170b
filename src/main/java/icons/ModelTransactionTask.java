/*
 * Change task that brackets work between an application begin-update and end-update. End also
 * closes the change batch and rebuilds the owning menu.
 */
package icons;

class ModelTransactionTask extends ChangeTask {
  final ChangeBatch transaction;
  final ElementPopupMenu owner;

  ModelTransactionTask(ElementPopupMenu owner, ChangeBatch transaction) {
    super();
    this.owner = owner;
    this.transaction = transaction;
  }
  @Override
  public void begin() {
    transaction.setDepth(0);
    Application.getInstance().fireBeginUpdate();
  }
  @Override
  public void end() {
    // End-update fires before the batch closes and the menu is refreshed.
    Application.getInstance().fireEndUpdate();
    transaction.close();
    owner.refreshMenu();
  }
}
