/*
 * Menu holder that records once, at construction, whether the element may be edited and whether it
 * is in mirror mode; both stay false while FeatureFlags.enabled is off.
 */
package icons;

public class ElementItem extends MenuHolder {
  public final boolean editable;
  public final boolean mirrored;
  final ElementPopupMenu owner;

  public ElementItem(ElementPopupMenu owner, ModelElement2 element) {
    super(owner);
    this.owner = owner;
    Project project = element.getModelRepository().getProject();
    // Editing also needs the element's own permission and a project that is not read-only.
    this.editable = FeatureFlags.enabled && element.canModify() &&
      !project.isReadOnlyProject();
    this.mirrored = FeatureFlags.enabled && element.isMirrorModeElement();
  }
}
