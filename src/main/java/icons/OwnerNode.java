/*
 * Diagram node that frames other figures, reserving a scaled 20-unit top gap and optionally
 * showing a parenthesized label that names its model parent. Most geometry, layout and state
 * overrides call the base node first and then the shared OwnerHelper, so the helper refreshes
 * against state the base has already updated. refreshParentLabel registers one ParentNameListener
 * on the whole model-parent chain and a ParentStyleListener on the preferences, and both call back
 * into it. handleAction routes menu keys to label refresh, flag changes on selected owners,
 * navigation and a class selection dialog.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class OwnerNode extends BaseNode implements OwnerSupport {

	@Override
    protected ModelElement2 createModelElement(String name, ModelRepository repos){
		String typeName = getTypeName();
		ModelElement2 element;
		// For SoaMLCatalog the type passed to createElement is a repository-unique name built from
		// the given name and Catalog; every other type uses the inherited creation.
		if("SoaMLCatalog".equals(typeName)){ //$NON-NLS-1$
			typeName = ElementNamer.uniqueName(name, "Catalog", repos); //$NON-NLS-1$
			element = repos.createElement(name, typeName, true, true);
		}else{
			element = super.createModelElement(name, repos);
		}
		return element;
	}

	@Override
	protected void layoutRect(Rectangle r){
		// The helper refreshes only after super has applied the rectangle, so it reads the new
		// geometry; the same order holds in the other refresh overrides below.
		super.layoutRect(r);
		helper.refresh();
    }

	@Override
	public void resizeTo(int w, int h){
		super.resizeTo(w, h);
		helper.refresh();
    }

	/**
	 * Extends the inherited list with figures owned by visible ElementOwners, keeping the
	 * inherited order first. It returns the inherited Vector itself when that is null or nothing
	 * new is found.
	 */
	@Override
	public Vector getVisibleElements() {
		final Vector superVector = super.getVisibleElements();
		if(superVector != null) {
			ArrayList append = null;
			final Iterator superVectorItems = superVector.iterator();
			while(superVectorItems.hasNext()) {
				final Object elementI = superVectorItems.next();
				if(elementI instanceof ElementOwner) {
					final ElementOwner owner = (ElementOwner) elementI;
					final Vector ownedElements = owner.getOwnedElements();
					if(ownedElements != null) {
						final Iterator ownedElementItems = ownedElements.iterator();
						while(ownedElementItems.hasNext()) {
							final Object elementJ = ownedElementItems.next();
							if(elementJ instanceof Figure) {
								final Figure ownedFigure = (Figure) elementJ;
								// Checking both lists adds each owned figure once, whether it is
								// already inherited or was appended from an earlier owner; the
								// list is created lazily so the common case allocates nothing.
								if((!superVector.contains(ownedFigure)) && ((append == null) || (! append.contains(ownedFigure)))) {
									if(append == null) {
										append = new ArrayList(50);
									}
									append.add(ownedFigure);
								}
							}
						}
					}
				}				
			}
			if(append != null) {
				// Sized for both parts so the merged Vector never has to grow.
				final Vector result = new Vector(superVector.size() + append.size());
				result.addAll(superVector);
				result.addAll(append);
				return result;
			}			
		}
	    return superVector;
	}

	@Override
    protected void updateState(boolean force){
		super.updateState(force);
		((OwnerLayout)getNodeLayout()).refresh();
	}

	/**
	 * True only while validateNode runs; computePreferredBounds reads it to grow the bounds to the
	 * renderer's measured size during validation alone.
	 */
	private boolean validating = false;

	@Override
	public void validateNode(){
		validating = true;
		super.validateNode();
		validating = false;
	}

	@Override
	public boolean acceptsDrop(Figure figure, HitContext hit, int base, int offsets){
		// Dropping an OwnerNode onto another owner is refused even when the base would accept it,
		// so owners are not nested by drag and drop.
		return (super.acceptsDrop(figure, hit, base, offsets) && !(figure instanceof OwnerNode));
	}

	@Override
	protected boolean acceptsDrop(Figure figure, int x, int y, HitContext hit){
	    return (super.acceptsDrop(figure, x, y, hit) && !(figure instanceof OwnerNode));
	}

	@Override
	public void handleEvent(int kind, Anchor anchor, Extent extent){
    	super.handleEvent(kind, anchor, extent);
    	helper.notify(kind, anchor, extent);
    }

	@Override
	protected void initialize(){
		super.initialize();
		// A newly initialised node shows the parent style; onElementChanged switches it off and
		// rebuilds the layout when the model element is replaced.
		helper.setShowParentStyle(true);
    }

	@Override
	public void updateBounds(Rectangle r){
		super.updateBounds(r);
		helper.refresh();
	}

	@Override
	protected void onElementChanged(ModelElement2 old, ModelElement2 current) {
		super.onElementChanged(old, current);
		helper.setShowParentStyle(false);
		((OwnerLayout)getLayoutHost()).getBuilder().rebuild();
	}

	@Override
    protected Rectangle computePreferredBounds(boolean full){
		// Each candidate only replaces the inherited size when larger, after passing through
		// fitWidth or fitHeight. Example: in mode 1 at scale 1 with a 100x40 view, width is at
		// least fitWidth(120) and height at least fitHeight(100).
		Rectangle r = super.computePreferredBounds(full);
		if(validating){
			Dimension dim = getRenderer().measure(getCanvas());
			int i = (int)(dim.width * scale);
			if(i > r.width){
				r.width = fitWidth(i, true);
			}
			i = (int)(dim.height * scale);
			if(i > r.height){
				r.height = fitHeight(i, true);
			}
		}
		if(full && getLayoutMode() == 1){
			Dimension dim = sizeOf(getNodeView());
			int w = fitWidth((int)(dim.width + 20 * scale), true);
			if(w > r.width){
				r.width = w;
			}
			int h = fitHeight((int)(dim.height + 60 * scale), true);
			if(h > r.height){
				r.height = h;
			}
		}
		return r;
	}

	/**
	 * The unscaled top gap, multiplied by scale wherever it is used: it shifts the inner bounds
	 * down, the extended bounds up, pads child insets and adds height in setBoundsFor.
	 */
	final private static int topGap = 20;
	/**
	 * Shared by nearly every override here; it is passed this node twice, presumably as both node
	 * and owner support.
	 */
	private OwnerHelper helper = new OwnerHelper(this, this);
	private PropertyChangeListener parentStyleListener;

	@Override
    public void moveTo(int x, int y){
		super.moveTo(x, y);
		helper.refresh();
	}

	@Override
	public int orderOf(NamedLeaf child){
		// A helper order of 0 means the helper has no preference, so the inherited ordering is
		// used.
		int i = helper.order(child);
		if(i == 0){
			i = super.orderOf(child);
		}
		return i;
	}

	@Override
	protected NodeLayoutState createLayoutState(){
		return new OwnerLayoutState();
	}

	@Override
	protected void applyLayout(LayoutEvent evt, NodeLayoutState state){
		super.applyLayout(evt, state);
		helper.apply(state, evt);
	}

	@Override
	protected boolean handleChange(LayoutEvent evt){
		// The helper gets the owner state before the base handles the change, and the method
		// reports the change as handled whatever super does.
		helper.updateOwnerState(getOwnerState());
		super.handleChange(evt);
		return true;
	}

	@Override
    protected void invalidateLayout(){
		super.invalidateLayout();
		helper.refresh();
    }

	@Override
    protected void setLevel(int i){
    	super.setLevel(i);
    	helper.refresh();
    }

	@Override
    protected void onLayout(){
		super.onLayout();
		helper.refresh();
    }

	@Override
	public void setFlags(int height, int captionHeight, boolean open, boolean draw, boolean raised, boolean editable, boolean selectable){
    	super.setFlags(height, captionHeight, open, draw, raised, editable, selectable);
		helper.refresh();
	}

	/**
	 * Fits this node around the given children with a scaled 10-unit margin. On an axis where the
	 * node is too small it grows to cover them; otherwise it keeps its size and centres on them. A
	 * null or empty array leaves the bounds untouched.
	 */
	@Override
    public void setBoundsFor(Figure[] children){
		if(children == null || children.length == 0){
			return;
		}
		// Starting from the int extremes lets the first child set every bound.
		double minX = Integer.MAX_VALUE;
		double minY = Integer.MAX_VALUE;
		double maxX = Integer.MIN_VALUE;
		double maxY = Integer.MIN_VALUE;
		Rectangle b;
		for(int i = 0; i < children.length; i++){
			b = children[i].getBounds();
			minX = Math.min(minX, b.getMinX());
			minY = Math.min(minY, b.getMinY());
			maxX = Math.max(maxX, b.getMaxX());
			maxY = Math.max(maxY, b.getMaxY());
		}
		final int gap = 10;
		minX -= gap * scale;
		minY -= gap * scale;
		maxX += gap * scale;
		maxY += gap * scale;

		b = getBounds();
		double w = maxX - minX;
		double h = maxY - minY;
		// Example: at scale 1, children spanning x 100 to 200 give 90 to 210. A node 100 wide
		// grows to 120 at x 90, while a node 150 wide stays 150 and moves to x 75.
		if((b.getWidth() < w)){
			b.x = (int)minX;
			b.width = (int)w;
		}else{
			b.x = (int)(((minX + maxX) / 2) - (b.getWidth() / 2));
		}
		if(b.getHeight() < h){
			b.y = (int)minY;
			b.height = (int)h;
		}else{
			b.y = (int)(((minY + maxY) / 2) - (b.getHeight() / 2));
		}

		NodeView na = getNodeView();
		if(na != null){
			// Moves the box up by half of 20 plus the view's text height, scaled. Example: text 16
			// high at scale 2 lifts it by 36.
			double gap2 = 20;
			double dh = na.getTextBounds().getHeight();
			gap2 += dh;
			if(scale != 1.0){
				gap2 *= scale;
			}
			b.y -= (int)(gap2 / 2);
		}

		b = getAdjustedBounds(b);

		// The extra scaled topGap in height matches what getInnerBounds removes, so the children's
		// area still covers them.
		setBounds(
			b.x, b.y,
			b.width, b.height + (int)(topGap * scale)
		);
		refreshBounds();
		if(na != null){
			// The view is synced after the new bounds are set so its layout reflects them.
			na.syncLayout();
		}
	}

	@Override
	protected Insets getInsets(ColumnType child){
		Insets insets = super.getInsets(child);
		// Children are pushed below the scaled top gap; the inherited Insets object is changed in
		// place before it is returned.
		insets.top += topGap * scale;
		return insets;
	}

	@Override
	protected void onInit(){
		super.onInit();
		helper.refresh();
	}

	@Override
	protected void onCreate(){
		helper.refresh();
	}

	@Override
	protected void onChildChanged(Figure child){
		super.onChildChanged(child);
		helper.onChildChanged();
	}

	@Override
	protected void paint(Graphics2D g, boolean f){
		// The view layout is synced before each paint so drawing uses current geometry.
		getNodeView().syncLayout();
		super.paint(g, f);
    }

	@Override
	protected void onVisibilityChanged(boolean b){
		super.onVisibilityChanged(b);
		// The helper is reset, not just refreshed, when visibility changes, and then the owner
		// layout refreshes.
		helper.reset();
		((OwnerLayout)getNodeLayout()).refresh();
	}

	public void setShowParentStyle(boolean b){
		helper.setShowParentStyle(b);
	}

	@Override
	protected void onSelectionChanged(boolean b){
		super.onSelectionChanged(b);
		helper.refresh();
	}	

	/**
	 * Comments and frames are never owned; thin links are, and containers always are.
	 */
	@Override
	protected boolean acceptsElement(ColumnType child){
		boolean b = super.acceptsElement(child) && !(child instanceof Comment) && !(child instanceof FrameNode);
		if(b){
			if(child instanceof LinkNode){
				b = ((LinkNode)child).getStyleKind() == 0;
			}
		}else{
			// Any rejection, including one by the base check, is overridden for ContainerNode
			// instances.
			b = (child instanceof ContainerNode);
		}
		return b;
	}

	@Override
	public boolean isSelectable(ColumnType child){
		// HiddenNode children are never selectable here.
		return super.isSelectable(child) && !(child instanceof HiddenNode);
	}

	@Override
	protected boolean acceptsRenderer(Renderer renderer) {
		boolean result = super.acceptsRenderer(renderer);
		if(result && (renderer instanceof ResizableRenderer)) {
			// A resizable-type renderer is accepted only while it reports itself resizable; other
			// renderers keep the base verdict.
			if(! ((ResizableRenderer) renderer).isResizable()) {
				result = false;
			}
		}
		return result;
	}

	@Override
	protected boolean hitTest(double x, double y) {
		boolean result = super.hitTest(x, y);
		if(result) {
			final Canvas canvas = getCanvas();
			if(canvas != null) {
				final Renderer renderer = canvas.getRenderer();
				// Hits are turned off while the canvas renderer is named LostFoundMessageEnd.
				if((renderer != null) && ("LostFoundMessageEnd".equals(renderer.getName()))) { //$NON-NLS-1$
					result = false;
				}
			}
		}
		return result;
	}

	@Override
	protected java.awt.Rectangle getInnerBounds(java.awt.Rectangle result) {
		result = super.getInnerBounds(result);
		// Example: at scale 1.5 the inner area starts 30 units lower and is 30 units shorter.
		final int wd = (int) (topGap * scale);
		result.y = result.y + wd;
		result.height = result.height - wd;
		return result;
	}

	@Override
	protected Rectangle getExtendedBounds() {
		final Rectangle result = super.getExtendedBounds();
	    // The extended area moves the opposite way to getInnerBounds: up and taller by the same
	    // scaled gap.
	    final double offset = topGap * scale;
	    result.y = (int) (result.y - offset);
	    result.height = (int) (result.height + offset);
		return result;
	}
	
	public OwnerNode(Workspace workspace, NodeFactory factory){
		super(workspace, factory, false);
	}

	/**
	 * Shows, updates or removes the parenthesized parent label. Owner kind 2, a missing element or
	 * a missing parent removes it. Kind 1 uses the parent's nickname, and other kinds use
	 * ElementWrapper.labelOf. Example: a kind 1 parent nicknamed Orders yields (Orders).
	 */
	public void refreshParentLabel(){
		OwnerSubject subject = (OwnerSubject)getSubject();
		int kind = subject.getOwnerKind();
		String owner = null;
		if(kind != 2){
			ModelElement2 child = subject.getElement();
			if(child != null){
				ModelElement2 parent = child.getParent();
				if(parent != null){
					owner = (kind == 1) ? parent.getNickname() : ElementWrapper.labelOf(parent);
					owner = "(" + owner + ')'; //$NON-NLS-1$
				}
			}
		}
		if(owner != null){
			ModelElement parent = subject.getElement().getParent();
			PropertyChangeListener listener = getParentNameListener();
			// Old registrations are dropped before the chain is walked again, so repeated
			// refreshes do not stack listeners; parentNameSources records every ancestor for later
			// removal.
			detachParentNameListener();
			do{
				parent.addPropertyChangeListener(listener);
				parentNameSources.add(parent);
				parent = parent.getParent();
			}while(parent != null);

			// The preference listener is added only when the label is first created and removed
			// only when the label is removed, so it exists exactly while parentLabel does.
			if(parentLabel == null){
				AppContext2.getInstance().getPreferences().addPropertyChangeListener(
					parentStyleListener = new ParentStyleListener(this)
				);
				NodeView view = getNodeView();
				parentLabel = view.createCaptions(owner).itemAt(0);
				parentLabel.setPosition(0);
				view.refreshLayout();
				// Adding or removing a caption changes the view's size, so the view and this node
				// are laid out again.
				doLayout();
			}else{
				parentLabel.setText(owner);
				getNodeView().repaint();
			}
		}else{
			detachParentNameListener();
			if(parentLabel != null){
				NodeView view = getNodeView();
				view.removeCaption(parentLabel.getCaption());
				parentLabel = null;
				view.refreshLayout();
				doLayout();
				AppContext2.getInstance().getPreferences().removePropertyChangeListener(parentStyleListener);
				parentStyleListener = null;
			}
		}
		// In layout mode 1 the node repaints itself as well.
		if(getLayoutMode() == 1){
			repaint();
		}
	}

	private PropertyChangeListener parentNameListener = null;
	/**
	 * Each element the shared name listener was added to, kept so detachParentNameListener can
	 * unhook them all.
	 */
	private ArrayList parentNameSources = new ArrayList();

	private void detachParentNameListener(){
		if(parentNameListener != null){
			for(Iterator it = parentNameSources.iterator(); it.hasNext();){
				((ModelElement)it.next()).removePropertyChangeListener(parentNameListener);
			}
		}
		// Cleared even when no listener was ever made, leaving the list empty after every detach.
		parentNameSources.clear();
	}

	private PropertyChangeListener getParentNameListener(){
		// Created once and reused, so the same instance that was added can later be removed.
		if(parentNameListener == null){
			parentNameListener = new ParentNameListener(this);
		}
		return parentNameListener;
	}

	@Override
	protected Vector addOwners(){
		return helper.addOwners(super.addOwners());
	}

	@Override
	protected String getTooltipText(MouseEvent evt){
		ModelElement2 element = null;
		// With the show-owner preference on and a model element present, the tooltip is that
		// element's label.
		if(AppContext2.getInstance().getPreferences().isShowingOwner()){
			element = getModelElement();
		}
		return (element == null) ? super.getTooltipText(evt) : ElementWrapper.labelOf(element);
	}

	private Caption parentLabel = null;

	@Override
	protected void handleAction(ComponentState state, String key){
		// Keys not listed here fall through to the base handler. The flag actions only run when at
		// least one OwnerNode is selected.
		if("showOwner".equals(key) || "showOwnerOption".equals(key)){ //$NON-NLS-1$ //$NON-NLS-2$
			refreshParentLabel();
		}else if("5SyAlRhs".equals(key)){
			//turn on all flags for all owner subjects
			OwnerSubject[] elements = getOwnerSubjects();
			if((elements != null) && (elements.length > 0)){
				SubjectActions.getInstance().getActions().applyFlags(
					elements, getOwnerDiagram(), true, true, true, true, true
				);
			}
		}else if("4SyCt".equals(key)){
			OwnerSubject[] elements = getOwnerSubjects();
			if((elements != null) && (elements.length > 0)){
				// The five flags are passed in order; this key sets only the last, and the next
				// key sets only the first.
				SubjectActions.getInstance().getActions().applyFlags(
					elements, getOwnerDiagram(), false, false, false, false, true
				);
			}
		}else if("2syGn".equals(key)){
			OwnerSubject[] elements = getOwnerSubjects();
			if((elements != null) && (elements.length > 0)){
				SubjectActions.getInstance().getActions().applyFlags(
					elements, getOwnerDiagram(), true, false, false, false, false
				);
			}
		}else if("0ud2IdeItg".equals(key)){
			ModelElement2[] elements = collectOwnerElements();
			// Opens the model elements of selected owners, their nested owners and selected
			// wrapped elements.
			getWorkspace().getNavigator().open(elements);
		}else if("6FmSubDgm".equals(key)){
			ErrorLogger.log("form subm");
			ModelElement2 element = getModelElement();
			getWorkspace().getNavigator().open(element, SwingUtilities.getRoot(this));
		}else if("7SwRlShs".equals(key)){
			DiagramSelector selector = new DiagramSelector(this);
			ClassSelectionDialog sd = new ClassSelectionDialog(selector);
			// Only selected subjects that are ClassFigure instances reach the dialog; an empty
			// selection gives it an empty array.
			OwnerSubject[] elements = getOwnerSubjects();
			if(elements == null){
				elements = new OwnerSubject[0];
			}
			Vector v = new Vector(elements.length);
			for(int i = 0; i < elements.length; i++){
				if(elements[i] instanceof ClassFigure){
					v.add(elements[i]);
				}
			}
			ClassFigure[] sel = new ClassFigure[v.size()];
			v.toArray(sel);
			sd.show(sel, SwingUtilities.getRoot(this));
		}else{
			super.handleAction(state, key);
		}
	}

	//get selected
	private ModelElement2[] collectOwnerElements(){
		// Depth first: each selected owner's element precedes those of its descendants, and
		// contains checks keep each element once in first-seen order.
		Vector result = new Vector();
		Vector v = getCanvas().getSelection().getItems();
		Object child;
		ModelElement2 element;
		OwnerNode o;
		if(v != null && !v.isEmpty()){
			for(Iterator children = v.iterator(); children.hasNext();){
				child = children.next();
				if(child instanceof OwnerNode){
					o = (OwnerNode)child;
					element = o.getModelElement();
					if(element != null && !result.contains(element)){
						result.add(element);
					}
					collectOwners(o, result);
				}else if(child instanceof ElementWrapper){
					element = ((ElementWrapper)child).getModelElement();
					if(element != null && !result.contains(element)){
						result.add(element);
					}
				}
			}
		}
		ModelElement2[] array = new ModelElement2[result.size()];
		result.toArray(array);
		return array;
	}

	private void collectOwners(OwnerNode owner, Vector v){
		ModelElement2 element;
		OwnerNode node;
		// Recurses only into OwnerNode children; ElementWrapper children contribute their element
		// without descent.
		for(Object obj : owner.getChildren()){
			if(obj instanceof OwnerNode){
				node = (OwnerNode)obj;
				element = node.getModelElement();
				if(element != null && !v.contains(element)){
					v.add(element);
				}
				collectOwners(node, v);
			}else if(obj instanceof ElementWrapper){
				element = ((ElementWrapper)obj).getModelElement();
				if(element != null && !v.contains(element)){
					v.add(element);
				}
			}
		}
	}

	private OwnerDiagram getOwnerDiagram(){
		// With no workspace there is no diagram.
		return (getWorkspace() != null) ? getWorkspace().getActiveDiagram() : null;
	}

	/**
	 * Returns null for a missing or empty selection, but an empty array when items are selected
	 * and none is an OwnerNode.
	 */
	private OwnerSubject[] getOwnerSubjects(){
		Vector subjects = new Vector();
		Object obj;
		Vector children = getCanvas().getSelection().getItems();
		if((children != null) && (children.size() > 0)){
			for(Iterator i = children.iterator(); i.hasNext();){
				obj = i.next();
				if(obj instanceof OwnerNode){
					subjects.add(((OwnerNode)obj).getSubject());
				}
			}
		}else{
			return null;
		}
		OwnerSubject[] result = new OwnerSubject[subjects.size()];
		subjects.toArray(result);
		return result;
	}

	/**
	 * Opens the element's default class diagram, found in order: the stored defaultDiagramId, then
	 * another ClassDiagram named like the element, then a new one. A new diagram is registered,
	 * attached as a sub-diagram, stored as the default and named after the element.
	 */
	void createDefaultDiagram(){
		ModelElement2 element = getModelElement();
		OwnerDiagram diagram = null;
		String id = element.getModelPropertyAsString("defaultDiagramId");
		Workspace wosp = getWorkspace();

		if(id != null){
			diagram = wosp.getRepository().getDiagrams().find(id);	
		}
		Iterator it;
		if(diagram == null && (it = wosp.getRepository().getDiagrams().filter("ClassDiagram").iterator()) != null && it.hasNext()){
			OwnerDiagram d = wosp.getActiveDiagram();
			String elname  = ElementNamer.nameOf(element);
			while(diagram == null && it.hasNext()){
				DiagramElement3 temp = (DiagramElement3)it.next();
				// The active diagram is skipped, so a name match must be some other diagram.
				if(temp != d && elname.equals(temp.getName())){
					diagram = temp;
				}
			}
		}
		if(diagram == null){
			diagram = ModelRepositoryProvider.get().createDiagram("ClassDiagram");
			wosp.getRepository().getDiagrams().add(diagram);
			String name = ElementNamer.nameOf(element);
			if(element != null){
				element.addSubDiagram(diagram);
			}
			element.setModelPropertyAsString("defaultDiagramId", diagram.getId());
			diagram.setName(name);
		}
		wosp.getNavigator().open(diagram, true);
	}

	void positionLabel( Point point, int x, int y ) {
		// The point is measured leftward from the right edge and 3 units below the requested y
		// offset.
		point.setLocation( this.getRightEdge() - x, this.getY() + y + 3 );
	}

	@Override
	protected Vector getTargets(Query query){
		Vector targets = super.getTargets(query);
		if(targets == null){
			targets = new Vector();
		}
		OwnerFinder target = (OwnerFinder)getHelperNode();
		if(target != null){
			Vector vec = target.find(query);
			if(vec != null && !vec.isEmpty()){
				Element2 elem;
				for(Iterator it = vec.iterator(); it.hasNext();){
					elem = (Element2)it.next();
					if(!targets.contains(elem)){
						targets.add(elem);
					}
				}
			}
		}
		// An empty result comes back as null, even when super returned an empty Vector.
		return targets.isEmpty() ? null : targets;
	}

	public boolean canShowOwner(){
		return true;
	}

	public ColumnType getHelperNode(){
		return helper.getNode();
	}

	public int getLabelTop(){
		// Example: a node at y 100 with scale 2 has its label top at 140.
		return (int)(getY() + 20 * scale);
	}

	public int getLabelOffset(){
		return 0;
	}

	@Override
	protected void onOwnerChanged(boolean reconnect, ModelElement2[] owners){
		super.onOwnerChanged(reconnect, owners);
		ColumnType helper = getHelperNode();
		if(helper != null){
			Canvas canvas = getCanvas();
			// The helper node is placed at this node's current canvas index after an owner change.
			canvas.insert(helper, canvas.indexOf(this));
		}
	}

}
