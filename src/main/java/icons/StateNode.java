/*
 * State figure that forwards nearly all of its behavior to a StateDelegate built in the
 * constructor, with the node as both host and owner. Loading, saving, owner lookup, access checks,
 * visibility, view creation and copying are overridden to go to the delegate. The delegate's
 * adapter reaches back through the static access methods to the StateBase versions, so inherited
 * logic is still available from the delegate's side. The getters and setters for geometry, flags,
 * names, text and ports pass straight through to the delegate.
 */
package icons;

import java.io.IOException;

public class StateNode extends StateBase implements StateOwner {
   /**
    * Assigned only in the constructor; every forwarding method below dereferences it.
    */
   private StateDelegate delegate;

   public StateNode() {
      // Passing this both as host and as owner ties the delegate's hooks and its owner callbacks
      // to this node.
      this.delegate = new StateDelegateAdapter(this, this);
   }

   @Override
   public boolean isLeaf() {
      // Answered locally; it is the one query here that is not passed to the delegate.
      return true;
   }

   public boolean hasFlag(String flag) {
      return this.delegate.hasFlag(flag);
   }

   public boolean setFlag(String flag) {
      return this.delegate.setFlag(flag);
   }

   public int getMode() {
      return this.delegate.getMode();
   }

   /**
    * Visibility is the delegate's enabled state; the adapter's isEnabledHook leads back to the
    * inherited isVisible.
    */
   @Override
   public boolean isVisible() {
      return this.delegate.isEnabled();
   }

   @Override
   public boolean isSelected() {
      return this.delegate.isSelected();
   }

   /**
    * The delegate can reach the inherited getOwnerElement through ownerElementHook.
    */
   @Override
   public ClassFigure getOwnerElement() {
      return this.delegate.getOwnerElement();
   }

   public String[] getNames() {
      return this.delegate.getNames();
   }

   public String[] getNamesAlt() {
      return this.delegate.getNamesAlt();
   }

   public String[] getNamesOther() {
      return this.delegate.getNamesOther();
   }

   public int getIndex() {
      return this.delegate.getIndex();
   }

   public int getCount() {
      return this.delegate.getCount();
   }

   public int getHeight() {
      return this.delegate.getHeight();
   }

   public int getWidth() {
      return this.delegate.getWidth();
   }

   public int getX() {
      return this.delegate.getX();
   }

   public int getY() {
      return this.delegate.getY();
   }

   public int getLevel() {
      return this.delegate.getLevel();
   }

   public boolean isHidden() {
      return this.delegate.isHidden();
   }

   public boolean isLocked() {
      return this.delegate.isLocked();
   }

   public boolean isExpanded() {
      return this.delegate.isExpanded();
   }

   public boolean isCollapsed() {
      return this.delegate.isCollapsed();
   }

   public boolean isVisibleFlag() {
      return this.delegate.isVisibleFlag();
   }

   public boolean isHighlighted() {
      return this.delegate.isHighlighted();
   }

   public boolean isMarked() {
      return this.delegate.isMarked();
   }

   public boolean isDirty() {
      return this.delegate.isDirty();
   }

   public boolean isSnapped() {
      return this.delegate.isSnapped();
   }

   public boolean isRouted() {
      return this.delegate.isRouted();
   }

   public boolean isAnchored() {
      return this.delegate.isAnchored();
   }

   public boolean isFloating() {
      return this.delegate.isFloating();
   }

   public boolean isGrouped() {
      return this.delegate.isGrouped();
   }

   public boolean isReadOnly() {
      return this.delegate.isReadOnly();
   }

   /**
    * These setters go to the delegate, the same object the matching getters above read.
    */
   public void setWidth(int width) {
      this.delegate.setWidth(width);
   }

   public void setHeight(int height) {
      this.delegate.setHeight(height);
   }

   public void setX(int x) {
      this.delegate.setX(x);
   }

   public void setY(int y) {
      this.delegate.setY(y);
   }

   public void setLevel(int level) {
      this.delegate.setLevel(level);
   }

   public void setIndex(int index) {
      this.delegate.setIndex(index);
   }

   public boolean isStereotyped() {
      return this.delegate.isStereotyped();
   }

   public String[] getTextLines() {
      return this.delegate.getTextLines();
   }

   public boolean isTextVisible() {
      return this.delegate.isTextVisible();
   }

   public void setName(String name) {
      this.delegate.setName(name);
   }

   /**
    * The delegate can reach the inherited check through checkAccessHook.
    */
   @Override
   public boolean checkAccess(TimeRange range, Project project) {
      return this.delegate.checkAccess(range, project);
   }

   /**
    * Port handling is forwarded in full; this class declares no port field of its own.
    */
   public void setPorts(Port[] ports) {
      this.delegate.setPorts(ports);
   }

   public Port[] getPorts() {
      return this.delegate.getPorts();
   }

   public boolean addPort(Port port) {
      return this.delegate.addPort(port);
   }

   public boolean removePort(Port port) {
      return this.delegate.removePort(port);
   }

   public Port getPortAt(int index) {
      return this.delegate.getPortAt(index);
   }

   public int getPortCount() {
      return this.delegate.getPortCount();
   }

   public int indexOfPort(Port port) {
      return this.delegate.indexOfPort(port);
   }

   public int findPort(String name) {
      return this.delegate.findPort(name);
   }

   public Port createPort(String name, boolean behavior) {
      return this.delegate.createPort(name, behavior);
   }

   /**
    * The delegate can reach StateBase's createView through the adapter's createViewHook.
    */
   @Override
   protected ComponentState createView(CopyContext context, ModelRepository repository, boolean flag) {
      return this.delegate.createView(context, repository, flag);
   }

   /**
    * Routed to the delegate's attachView instead of the inherited copy; the adapter's
    * attachViewHook leads back to StateBase.copyTo.
    */
   @Override
   public void copyTo(ComponentState target) {
      this.delegate.attachView(target);
   }

   /**
    * Load and save both go to the delegate, whose hooks can still run the inherited versions.
    */
   @Override
   protected JsonObject loadProperties(SaveContext saveContext) throws IOException {
      return this.delegate.loadProperties(saveContext);
   }

   @Override
   protected void saveProperties(JsonObject json, PropertyWriter writer) throws IOException, SaveException {
      this.delegate.saveProperties(json, writer);
   }

   // Accessors that let the delegate reach the inherited implementations
   static JsonObject access$1700(StateNode node, SaveContext saveContext) throws IOException {
      return node.superLoadProperties(saveContext);
   }

   /**
    * These methods are static, so each takes the node explicitly; the adapter passes its host.
    */
   static void access$1800(StateNode node, JsonObject json, PropertyWriter writer) throws IOException, SaveException {
      node.superSaveProperties(json, writer);
   }

   static ClassFigure access$1900(StateNode node) {
      return node.superGetOwnerElement();
   }

   static boolean access$2000(StateNode node, TimeRange range, Project project) {
      return node.superCheckAccess(range, project);
   }

   static boolean access$2100(StateNode node) {
      return node.superIsVisible();
   }

   static ComponentState access$2300(StateNode node, CopyContext context, ModelRepository repository, boolean flag) {
      return node.superCreateView(context, repository, flag);
   }

   static void access$2400(StateNode node, ComponentState target) {
      node.superCopyTo(target);
   }

   /**
    * These private methods call the superclass directly, skipping this class's overrides, which
    * would only forward back to the delegate.
    */
   private JsonObject superLoadProperties(SaveContext saveContext) throws IOException {
      return super.loadProperties(saveContext);
   }

   private void superSaveProperties(JsonObject json, PropertyWriter writer) throws IOException, SaveException {
      super.saveProperties(json, writer);
   }

   private ClassFigure superGetOwnerElement() {
      return super.getOwnerElement();
   }

   private boolean superCheckAccess(TimeRange range, Project project) {
      return super.checkAccess(range, project);
   }

   private boolean superIsVisible() {
      return super.isVisible();
   }

   private ComponentState superCreateView(CopyContext context, ModelRepository repository, boolean flag) {
      return super.createView(context, repository, flag);
   }

   /**
    * Runs StateBase.copyTo; reached when the delegate attaches a view.
    */
   private void superCopyTo(ComponentState target) {
      super.copyTo(target);
   }
}
