/*
 * Container node whose single extra property, an integer corner radius, lives in its format model.
 * setRoundCorner skips equal values; otherwise it applies through applyRoundCorner in a new
 * ChangeSet, records the old and new radii and submits one command. RoundCornerSource provides the
 * default and receives the serialized value under roundCornerKey.
 */
package icons;

/**
 * Component node that keeps its corner radius in a PanelBorderFormat. Every cast below relies on
 * createModel returning that type.
 */
public class RoundCornerPanel extends ComponentNode {

  public static final String roundCornerKey = "roundCorner";

  public RoundCornerPanel(
      ModelElement2 content, ComponentFactory2 factory, ComponentNode parent) {
    super(content, factory, parent);
  }

  @Override
  public final boolean isContainer() {
    return true;
  }

  @Override
  public final boolean isPaintable() {
    return true;
  }

  @Override
  public final boolean isMovable() {
    return true;
  }

  /**
   * Setting a radius of 8 to 8 submits nothing; changing 8 to 12 submits one command recording 8
   * and 12.
   */
  public void setRoundCorner(int value) {
    int oldValue = getRoundCorner();
    if (!sameValue(oldValue, value)) {
      final ChangeSet changes = new ChangeSet();
      applyRoundCorner(value, changes);
      changes.record(oldValue, value);
      submitCommand(changes);
    }
  }

  public void applyRoundCorner(int value, ChangeSet changes) {
    prepareModelWrite(changes);
    ((PanelBorderFormat) modelForWrite()).setRoundCorner(value, changes);
  }

  public int getRoundCorner() {
    return ((PanelBorderFormat) modelForRead()).getRoundCorner();
  }

  @Override
  protected FormatColors createModel() {
    return new PanelBorderFormat(this);
  }

  /**
   * Only a non-null parent's radius is copied in, as an edit in changes.
   */
  @Override
  protected FormatColors createFrom(ComponentNode parent, ChangeSet changes) {
    PanelBorderFormat model = (PanelBorderFormat) super.createFrom(parent, changes);
    if (parent != null) {
      PanelBorderFormat source = (PanelBorderFormat) parent.modelForWrite();
      model.setRoundCorner(source.getRoundCorner(), changes);
    }
    return model;
  }

  /**
   * Runs the superclass defaults first, then applies the source's radius in a ChangeSet(false)
   * that is never submitted.
   */
  @Override
  protected void initDefaults() {
    super.initDefaults();
    RoundCornerSource source = (RoundCornerSource) getSource();
    applyRoundCorner(source.getDefaultRoundCorner(), new ChangeSet(false));
  }

  @Override
  protected void writeProperties(ChangeSet changes) {
    super.writeProperties(changes);
    RoundCornerSource source = (RoundCornerSource) getSource();
    changes.writeProperty(source, roundCornerKey, ((PanelBorderFormat) modelForWrite()).getRoundCorner());
  }

  /**
   * Writes the constant DEFAULT_ROUND_CORNER rather than the source default used by initDefaults.
   */
  @Override
  protected void writeDefaults(ChangeSet changes) {
    super.writeDefaults(changes);
    RoundCornerSource source = (RoundCornerSource) getSource();
    changes.writeProperty(source, roundCornerKey, PanelBorderFormat.DEFAULT_ROUND_CORNER);
  }

  /**
   * Applies this panel's radius to parent, which must be a RoundCornerPanel.
   */
  @Override
  protected void copyProperties(ComponentNode parent, ChangeSet changes) {
    super.copyProperties(parent, changes);
    ((RoundCornerPanel) parent).applyRoundCorner(getRoundCorner(), changes);
  }

}
