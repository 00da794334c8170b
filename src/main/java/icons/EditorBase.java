package icons;

/**
 * Common base for panel editors, holding the CanvasTextEditor that created them.
 */
abstract class EditorBase extends TextEditor2 implements EditFlushable {
   final CanvasTextEditor owner;
   public EditorBase(CanvasTextEditor owner_, Canvas ide) {
      super(ide);
      owner = owner_;
   }
}
