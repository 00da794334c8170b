/*
 * Frame component node whose only editable property is a title kept in a FrameTitleModel holder.
 * setTitle checks sameValue, applies through applyTitle in a new ChangeSet, records the old and
 * new titles and submits one command; FrameSource provides the default and receives the serialized
 * title under titleKey.
 */
package icons;

public class FramePanel extends ComponentNode {

  public static final String titleKey = "title";

  public FramePanel(
      ModelElement2 content, ComponentFactory2 factory, ComponentNode parent) {
    super(content, factory, parent);
  }

  @Override
  public final boolean isPaintable() {
    return true;
  }

  /**
   * With a parent, the holder is set and the parent's title copied, both as edits in changes;
   * without one, the model keeps defaultTitle.
   */
  @Override
  protected ElementHolder createHolder(ComponentNode parent, ChangeSet changes) {
    FrameTitleModel model = new FrameTitleModel(this);
    if (parent != null) {
      setHolder(model, changes);

      FrameTitleModel source = (FrameTitleModel) parent.holderForWrite();
      model.setTitle(source.getTitle(), changes);
    }
    return model;
  }

  public void setTitle(String value) {
    String oldValue = getTitle();
    if (!sameValue((Object) oldValue, (Object) value)) {
      final ChangeSet changes = new ChangeSet();
      applyTitle(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  public void applyTitle(String value, ChangeSet changes) {
    prepareHolderWrite(changes);
    ((FrameTitleModel) holderForWrite()).setTitle(value, changes);
  }

  public String getTitle() {
    return ((FrameTitleModel) holderForRead()).getTitle();
  }

  @Override
  protected void loadDefaults() {
    FrameSource source = (FrameSource) getSource();
    applyTitle(source.getDefaultTitle(), new ChangeSet(false));
  }

  @Override
  protected void writeHolderProperties(ChangeSet changes) {
    FrameSource source = (FrameSource) getSource();
    changes.writeProperty(source, titleKey, ((FrameTitleModel) holderForWrite()).getTitle());
  }

  /**
   * Writes the static defaultTitle, not the FrameSource default that loadDefaults uses.
   */
  @Override
  protected void writeHolderDefaults(ChangeSet changes) {
    FrameSource source = (FrameSource) getSource();
    changes.writeProperty(source, titleKey, FrameTitleModel.defaultTitle);
  }

  /**
   * Copies this frame's title into parent, which must be a FramePanel.
   */
  @Override
  protected void copyHolderProperties(ComponentNode parent, ChangeSet changes) {
    ((FramePanel) parent).applyTitle(getTitle(), changes);
  }

}
