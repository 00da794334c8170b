/*
 * Callback for the inline column-name editor. When the editor is shown, it installs the formatter
 * and a font updater on the text component. After each keystroke it re-lays out the editor so its
 * size follows the text. Commit and cancel both clear the header's selected column and editor,
 * then tell the view that editing stopped. Only a commit whose text differs from the original
 * writes the new name.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

class ColumnNameEditorListener extends EditAdapter {

  ColumnNameEditorListener (ColumnHeader cs_, IntegerFormatter p_, String gr_, TableColumn i_) {
    super();
    this.owner = cs_;
    this.textHolder = p_;
    this.originalText = gr_;
    this.column = i_;
  }

  @Override
  public void onShow (JTextComponent ed_) {
    super.onShow(ed_);
    textHolder.install(ed_);
    DocumentListener dl_ = new TextFontUpdater(owner.view.getTextFont(), ed_);
    ed_.getDocument().addDocumentListener(dl_);
  }

  @Override
  public void onTyped (JTextComponent ed_) {
    owner.layoutEditor();
  }

  @Override
  public void onEdit (String text_, AWTEvent evt_) {
    // The commit runs between lock and unlock on a ChangeLock.
    ChangeLock lock_ = new ChangeLock(false);
    lock_.lock(0);
    if (!StringUtils.areEqual(originalText, text_)) {
      int index_ = owner.view.getColumns().indexOf(column);
      // The undo state is saved before setText so the undo step holds the old name.
      owner.view.saveUndoState();
      ((TableColumn) owner.view.getColumns().get(index_)).setText(text_);
      owner.setSelectedColumn(null);
      owner.setEditor(null);
      owner.view.editingStopped();
    }
    else {
      owner.setSelectedColumn(null);
      owner.setEditor(null);
      owner.view.editingStopped();
    }
    lock_.unlock();
  }

  @Override
  public void onCancel () {
    owner.setSelectedColumn(null);
    owner.setEditor(null);
    owner.view.editingStopped();
  }

  final IntegerFormatter textHolder;

  final String originalText;

  final TableColumn column;

  final ColumnHeader owner;

}
