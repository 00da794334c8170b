package icons;

/**
 * Common base for panel editors, holding the InlineEditor that created them.
 */
abstract class EditorBase extends TextEditor2 implements EditFlushable {
   final InlineEditor owner;
   public EditorBase(InlineEditor owner_, Canvas ide) {
      super(ide);
      owner = owner_;
   }
}
