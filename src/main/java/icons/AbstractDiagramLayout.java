/*
 * Builds the layout trees for a diagram from the items on its canvas. getStartNodes computes and
 * caches the start nodes on first use through computeStartNodes, which runs a fixed pipeline: it
 * filters canvas items into the items list, creates one connector per item, links connectors as
 * parent/child and source/target, and then picks start nodes. getRootNodes also caches its result
 * and builds composite nodes from everything reachable from those start nodes. The items list, the
 * connectors list and the two cached arrays are shared state that the pipeline steps read and fill
 * in order.
 */
package icons;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class AbstractDiagramLayout extends NodeModel {

	public AbstractDiagramLayout(Canvas canvas, RouteSource routeSource, Options options) {
		super(canvas, routeSource, options);
	}

	/**
	 * Lazily created and duplicate-free, because addItem checks contains first; it is reset to
	 * null once removeItem empties it, so null and empty both mean no items.
	 */
	private List items;
	
	protected void setItems(List value) {
		items = value; 
	}

	/**
	 * With create false this returns null when no list exists yet, so callers that pass false must
	 * check for null.
	 */
	protected List getItems(boolean create) { 
		if (items == null) { 
			if (create) { 
				setItems(FlowUtils.newList()); 
			} 
		} 
		return items; 
	} 
	
	protected void addItem(ColumnType value) { 
		if (value != null) { 
			List list = getItems(true); 
			if (!list.contains(value)) { 
				list.add(value); 
			} 
		} 
	}
	
	protected boolean containsItem(ColumnType value) { 
		boolean result = false; 
		if (value != null) { 
			List list = getItems(false); 
			if (list != null) { 
				result = list.contains(value); 
			} 
		} 
		return result; 
	} 
	
	protected void removeItem(ColumnType value) { 
		if (value != null) { 
			List list = getItems(false); 
			if (list != null) { 
				boolean removed = list.remove(value); 
				// Dropping the emptied list keeps null as the only empty state, so
				// getItems(false), itemCount and itemIterator treat it as having no items.
				if (removed && list.isEmpty()) { 
					setItems(null); 
				} 
			} 
		} 
	}
	
	/**
	 * Returns null when there are no items. With canChange true it returns the live list's
	 * iterator; otherwise it iterates the list that FlowUtils.copyToList returns.
	 */
	protected Iterator itemIterator(boolean canChange) {
		Iterator result = null;
		List list = getItems(false);
		if (list != null) {
			if (canChange) {
				result = list.iterator();
			}
			else {
				result = FlowUtils.copyToList(list).iterator();
			}
		}
		return result;
	}
	
	protected int itemCount() {
		List list = getItems(false);
		if (list != null) {
			return list.size();
		}
		return 0;
	}
	
	/**
	 * Connectors are matched by identity (==) in indexOfConnector, whereas items are matched
	 * through List.contains.
	 */
	private List connectors;
	
	protected void setConnectors(List value) {
		connectors = value; 
	}

	protected List getConnectors(boolean create) { 
		if (connectors == null) { 
			if (create) { 
				setConnectors(FlowUtils.newList()); 
			} 
		} 
		return connectors; 
	} 
	
	protected void addConnector(Column value) { 
		if (value != null) { 
			List list = getConnectors(true); 
			if (!containsConnector(value)) { 
				list.add(value); 
			} 
		} 
	}
	
	protected boolean containsConnector(Column value) { 
		return indexOfConnector(value) >= 0; 
	} 
	
	/**
	 * A null value gives -1 without touching the list. Otherwise getConnectors(true) is used, so
	 * even a lookup leaves an empty, non-null list behind when none existed.
	 */
	protected int indexOfConnector(Column value) { 
		int result = -1; 
		if (value != null) { 
			List list = getConnectors(true); 
			int index = 0; 
			Iterator iter = list.iterator(); 
			while (iter.hasNext()) { 
				Column item = (Column) iter.next(); 
				if (item == value) { 
					result = index; 
					break; 
				} 
				index++; 
			} 
		} 
		return result; 
	} 
	
	/**
	 * Removes by the position found through the identity search, so an equal but different object
	 * is never removed.
	 */
	protected void removeConnector(Column value) { 
		int index = indexOfConnector(value); 
		if (index >= 0) { 
			List list = getConnectors(false); 
			list.remove(index); 
			if (list.isEmpty()) { 
				setConnectors(null); 
			} 
		} 
	}
	
	/**
	 * Returns the first connector, in insertion order, whose element is this exact item, or null
	 * when there is none.
	 */
	protected Column findConnectorFor(ColumnType item) {
		Column result = null;
		Column[] arr = findConnectorsFor(item);
		if (arr != null && arr.length > 0) {
			result = arr[0];
		}
		return result;
	}
	
	/**
	 * Returns null rather than an empty array when item is null or no connector has it as its
	 * element.
	 */
	protected Column[] findConnectorsFor(ColumnType item) {
		Column[] result = null;
		if (item != null) {
			List list = getConnectors(false);
			List foundItems = null;
			if (list != null) {
				Iterator iter = list.iterator();
				while (iter.hasNext()) {
					Column next = (Column) iter.next();
					if (next.getElement() == item) {
						if (foundItems == null) {
							foundItems = FlowUtils.newList();
						}
						foundItems.add(next);
					}
				}
				if (foundItems != null && !foundItems.isEmpty()) {
					result = new Column[foundItems.size()];
					foundItems.toArray(result);
				}
			}
		}
		return result;
	}
	
	private TreeGroup[] startNodes;
	
	protected void setStartNodes(TreeGroup[] value) {
		startNodes = value;
	}

	/**
	 * The first call runs the whole computeStartNodes pipeline; setting the field back to null
	 * makes the next call compute it again.
	 */
	public TreeGroup[] getStartNodes() {
		if (startNodes == null) {
			setStartNodes(computeStartNodes());
		}
		return startNodes;
	}
	

	private TreeGroup[] rootNodes;
	
	protected void setRootNodes(TreeGroup[] value) {
		rootNodes = value;
	}

	/**
	 * Depends on getStartNodes, so the first call here can also run the full start-node
	 * computation.
	 */
	public TreeGroup[] getRootNodes() {
		if (rootNodes == null) {
			setRootNodes(computeRootNodes());
		}
		return rootNodes;
	}

	/**
	 * An accepted Element2 is kept only if it has both a source and a target and isAcceptedType
	 * accepts both of their type names; if either end is missing, it is dropped.
	 */
	protected void collectItems() {
		Canvas canvas = getCanvas();
		RouteSource routeSource = getRouteSource();
		Vector canvasItems = canvas.getAllItems();
		Iterator iter = canvasItems.iterator();
		while (iter.hasNext()) {
			ColumnType item = (ColumnType) iter.next();
			boolean isAccepted = isItemIncluded(item, routeSource);
			if (isAccepted && item instanceof Element2) {
				Element2 association = (Element2) item;
				Vertex source = association.getSource();
				Vertex target = association.getTarget();
				if (source != null && target != null) {
					String sourceType = source.getTypeName();
					String targetType = target.getTypeName();
					boolean isSourceAccepted = isAcceptedType(sourceType);
					boolean isTargetAccepted = isAcceptedType(targetType);
					if (!(isSourceAccepted && isTargetAccepted)) {
						isAccepted = false;
					}
				}
				else {
					isAccepted = false;
				}
			}
			if (isAccepted) {
				addItem(item);
			}
		}
	}

	/**
	 * Null gives false. When options are restricted, locked items are left out. An Element2 also
	 * needs both of its ends to pass this check. When routeSource is non-null, a Vertex fails if
	 * its owner shape or any of its included edges fails isAllowedBetween, and an Element2 fails
	 * if its source does. The nested calls pass null, which skips the route block and so keeps the
	 * recursion shallow.
	 */
	protected boolean isItemIncluded(ColumnType item, RouteSource routeSource) {
		Options options = getOptions();
		boolean isAccepted = false;
		if (item != null) {
			boolean skipLocked = (options != null && options.isRestricted() && item.isLocked());
			if (!skipLocked) {
				isAccepted = isAcceptedType(item.getTypeName());
				if (isAccepted && item instanceof Element2) {
					Element2 association = (Element2) item;
					isAccepted &= isItemIncluded(association.getSource(), routeSource);
					isAccepted &= isItemIncluded(association.getTarget(), routeSource);
				}
				if (isAccepted && routeSource != null) {
					if (item instanceof Vertex) {
						Vertex vertex = (Vertex) item;
						if (isAccepted) {
							Vertex compound = vertex.getOwnerShape();
							// The owner shape is the source and the vertex the target, so a vertex
							// is rejected only when its owner is itself included and the route
							// from the owner's component does not list the vertex's component.
							if (isItemIncluded(compound, null) && !isAllowedBetween(compound, vertex, routeSource)) {
								isAccepted = false;
							}
						}
						if (isAccepted) {
							Vector edges = vertex.getEdges();
							Iterator iter = edges.iterator();
							while (iter.hasNext()) {
								Element2 edge = (Element2) iter.next();
								if (isItemIncluded(edge, null) && !isAllowedBetween(edge, vertex, routeSource)) {
									isAccepted = false;
								}
							}
						}
					}
					else if (item instanceof Element2) {
						Element2 element = (Element2) item;
						if (isAccepted) {
							Vertex source = element.getSource();
							if (isItemIncluded(source, null) && !isAllowedBetween(source, element, routeSource)) {
								isAccepted = false;
							}
						}
					}
				}
			}
		}	
		return isAccepted;
	}

	/**
	 * Returns true unless both items are NamedValue and there are routes. The first route whose
	 * source is the source component decides the result; later routes with the same source are
	 * ignored. For a route A to [B, C]: source A with target C gives true, source A with target D
	 * gives false, source E with no route gives true. A matching route with null or empty targets
	 * gives false.
	 */
	protected boolean isAllowedBetween(ColumnType sourceItem, ColumnType targetItem, RouteSource routeSource) {
		boolean result = true;
		if ((sourceItem instanceof NamedValue) && (targetItem instanceof NamedValue) && routeSource != null) {
			ColumnSetting[] routes = routeSource.getRoutes();
			if (routes != null) {
				NamedValue sourceNamed = (NamedValue) sourceItem;
				NamedValue targetNamed = (NamedValue) targetItem;
				ComponentState sourceComponent = sourceNamed.getComponent();
				ComponentState targetComponent = targetNamed.getComponent();
				for (int i = 0; i < routes.length; i++) {
					if (sourceComponent == routes[i].getSource()) {
						result = false;
						ComponentState[] targets = routes[i].getTargets();
						if (targets != null) {
							for (int j = 0; !result && j < targets.length; j++) {
								result = (targetComponent == targets[j]);
							}
						}
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Each NamedLeaf gets an initial, final or plain node, and each Element2 gets a connector.
	 * Other item types get no connector. The initial test runs first, so a node that passes both
	 * tests becomes an initial node.
	 */
	protected void buildAssociations() {
		Iterator iter = itemIterator(true);
		if (iter != null) {
			while (iter.hasNext()) {
				ColumnType item = (ColumnType) iter.next();
				if (item instanceof NamedLeaf) {
					NamedLeaf node = (NamedLeaf) item;
					TreeGroup leaf;
					if (isInitialNode(node)) {
						leaf = createInitialNode(node);
					}
					else if (isFinalNode(node)) {
						leaf = createFinalNode(node);
					}
					else {
						leaf = createNode(node);
					}
					addConnector(leaf);
				}
				else if (item instanceof Element2) {
					Element2 association = (Element2) item;
					addConnector(createConnector(association));
				}
			}
		}
	}
	
	abstract protected boolean isInitialNode(NamedLeaf node);
	
	abstract protected boolean isFinalNode(NamedLeaf node);

	/**
	 * Keeps, in input order and without duplicates, the Vertex items (when includeNodes is set)
	 * and the Element2 items (when includeItems is set) that are also in the items list. Null
	 * input gives an empty list, not null.
	 */
	protected List filterItems(List items, boolean includeNodes, boolean includeItems) {
		List result = FlowUtils.newList();
		if (items != null) {
			Iterator iter = items.iterator();
			while (iter.hasNext()) {
				ColumnType item = (ColumnType) iter.next();
				if (!result.contains(item)) {
					boolean isAccepted = false;
					if (includeNodes && item instanceof Vertex) {
						isAccepted = containsItem(item);
					}
					else if (includeItems && item instanceof Element2) {
						isAccepted = containsItem(item);
					}
					if (isAccepted) {
						result.add(item);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Must run after buildAssociations, because it finds connectors through findConnectorFor. A
	 * node is linked to its owner shape's connector, and an association's LeafNode gets its ends'
	 * connectors as source and target. Any pair whose connectors are missing or of another type is
	 * skipped.
	 */
	protected void linkConnectors() {
		Iterator iter = itemIterator(true);
		if (iter != null) {
			while (iter.hasNext()) {
				ColumnType item = (ColumnType) iter.next();
				if (item instanceof NamedLeaf) {
					NamedLeaf leaf = (NamedLeaf) item;
					Column child = findConnectorFor(item);
					Column parent = findConnectorFor(leaf.getOwnerShape());
					if (child instanceof TreeGroup && parent instanceof TreeGroup) {
						((TreeGroup) child).linkTo(((TreeGroup) parent));
					}
				}
				else if (item instanceof Element2) {
					Element2 association = (Element2) item;
					Column leaf = findConnectorFor(association);
					Vertex child = association.getSource();
					Vertex parent = association.getTarget();
					Column childNode = findConnectorFor(child);
					Column parentNode = findConnectorFor(parent);
					if (leaf instanceof LeafNode) { 
						LeafNode association2 = (LeafNode) leaf;
						if (childNode instanceof TreeGroup) {
							association2.setSource((TreeGroup) childNode);
						}
						if (parentNode instanceof TreeGroup) {
							association2.setTarget((TreeGroup) parentNode);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Hook that runs after linking and before layoutNodes, so subclasses can adjust the linked
	 * connectors.
	 */
	protected void afterLinking() {
		// do nothing here
	}

	/**
	 * Start nodes are first the node connectors with no children and no parent, and everything
	 * reachable from them is removed from the pending items. With finalProcessing, each pass picks
	 * the remaining node closest to the origin, for example one at (3,4) at distance 5 before one
	 * at (6,8) at distance 10. A tie goes to the earlier one, because the test is a strict <. The
	 * pass then removes everything reachable from that node. Each pass removes at least the chosen
	 * node's own element, so the loop ends.
	 */
	protected TreeGroup[] layoutNodes(boolean finalProcessing) {
		TreeGroup[] result;
		List startNodes = FlowUtils.newList();
		List foundObjects = FlowUtils.newList();
		Iterator iter = itemIterator(true);
		if (iter != null) {
			while (iter.hasNext()) {
				ColumnType item = (ColumnType) iter.next();
				if (!foundObjects.contains(item)) {
					foundObjects.add(item);
				}
			}
		}
		if (!foundObjects.isEmpty()) {
			iter = foundObjects.iterator();
			while (iter.hasNext()) {
				ColumnType item = (ColumnType) iter.next();
				if (item instanceof NamedLeaf) {
					NamedLeaf leaf = (NamedLeaf) item;
					Column node = findConnectorFor(item);
					if (node instanceof TreeGroup) {
						TreeGroup leafNode = (TreeGroup) node;
						if (leafNode.getChildCount() == 0 && leafNode.getParent() == null) {
							if (!startNodes.contains(leafNode)) {
								startNodes.add(leafNode);
							}
						}
					}
				}
			}
			iter = startNodes.iterator();
			while (iter.hasNext()) {
				TreeGroup startNode = (TreeGroup) iter.next();
				List foundNodes = FlowUtils.newList();
				collectReachable(startNode, foundNodes);
				while (!foundNodes.isEmpty()) {
					Column item = (Column) foundNodes.remove(0);
					foundObjects.remove(item.getElement());
				}
			}
		}
		if (finalProcessing) {
			boolean itemsAreLeft = !foundObjects.isEmpty();
			while (itemsAreLeft) {
				itemsAreLeft = false;
				double minDistance = Integer.MAX_VALUE;
				TreeGroup selectTreeGroup = null;
				NamedLeaf selectedNode = null;
				iter = foundObjects.iterator();
				while (iter.hasNext()) {
					ColumnType item = (ColumnType) iter.next();
					if (item instanceof NamedLeaf) {
						NamedLeaf leaf = (NamedLeaf) item;
						Column node = findConnectorFor(leaf);
						if (node instanceof TreeGroup) {
							TreeGroup leafNode = (TreeGroup) node;
							double distance = Math.sqrt(Math.pow(leaf.getX(), 2) + Math.pow(leaf.getY(), 2));
							if (distance < minDistance) {
								minDistance = distance;
								selectTreeGroup = leafNode;
								selectedNode = leaf;
							}
							itemsAreLeft = true;
						}
					}
				}
				if (selectTreeGroup != null) {
					List foundNodes = FlowUtils.newList();
					collectReachable(selectTreeGroup, foundNodes);
					while (!foundNodes.isEmpty()) {
						Column item = (Column) foundNodes.remove(0);
						foundObjects.remove(item.getElement());
					}
					if (!startNodes.contains(selectTreeGroup)) {
						startNodes.add(selectTreeGroup);
						// A new node for the chosen element is attached to the chosen node's
						// parent, if there is one, and to each of its children, from the last
						// child to the first.
						LayoutNode compositeNode = createNode(selectedNode);
						TreeGroup parent = selectTreeGroup.getParent();
						if (parent != null) {
							parent.addChild(selectTreeGroup);
							parent.attach(compositeNode);
						}
						for (int i = selectTreeGroup.getChildCount() - 1; i >= 0; i--) {
							Column child = selectTreeGroup.getChild(i);
							child.attach(compositeNode);
						}
					}
				}
			}
		}
		// Walks backward so that removing by index does not skip the next entry. Start nodes
		// without children, and placeholder holders, are dropped.
		for (int i = startNodes.size() - 1; i >= 0; i--) {
			TreeGroup startNode = (TreeGroup) startNodes.get(i);
			if (!hasConnectors(startNode)) {
				startNodes.remove(i);
			}
		}
		result = new TreeGroup[startNodes.size()];
		startNodes.toArray(result);
		return result;
	}
	
	/**
	 * False for a NodeHolder placeholder, even if it has children, and false when children is null
	 * or empty.
	 */
	protected boolean hasConnectors(TreeGroup start) {
		boolean result = false;
		Column[] children = start.getChildren();
		if (start instanceof NodeHolder && ((NodeHolder) start).isPlaceholder()) {
			result = false;
		}
		else if (children != null) {
			result = children.length > 0;
		}
		return result;
	}
	
	/**
	 * Depth-first, pre-order collection that appends owner before its children. The linear
	 * identity check makes cycles and shared children end after their first visit, at the cost of
	 * a scan of found on every call.
	 */
	protected void collectReachable(Column owner, List found) {
		boolean isVisited = false;
		Iterator iter = found.iterator();
		while (!isVisited && iter.hasNext()) {
			Column item = (Column) iter.next();
			isVisited = (item == owner);
		}
		if (!isVisited) {
			found.add(owner);
			Column[] children = owner.getChildren();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					collectReachable(children[i], found);
				}
			}
		}
	}
	
	/**
	 * The pipeline order matters, because each step reads what the previous one stored. Column
	 * stays suspended for the whole run, and the earlier flag is restored in finally even if a
	 * step throws.
	 */
	protected TreeGroup[] computeStartNodes() {
		boolean isSuspended = Column.isSuspended();
		TreeGroup[] result;
		try {
			Column.setSuspended(true);
			collectItems();
			buildAssociations();
			linkConnectors();
			afterLinking();
			result = layoutNodes(true);
		}
		finally {
			Column.setSuspended(isSuspended);
		}
		return result;
	}

	/**
	 * Sharing one found list across all start nodes stops a node reached from two starts from
	 * being counted twice. Each non-composite connector's element is then mapped to the distinct
	 * elements of its children, and connectors with the same element merge into one list. A
	 * NamedLeaf mapped to two or more elements, for example A to [B, C], gets a new node:
	 * NamedLeaf children are attached to it and Element2 children are linked to it as new
	 * connectors.
	 */
	protected TreeGroup[] computeRootNodes() {
		List connectedNodes = FlowUtils.newList();
		TreeGroup[] start = getStartNodes();
		for (int i = 0; i < start.length; i++) {
			collectReachable(start[i], connectedNodes);
		}
		Map connections = FlowUtils.newMap();
		Iterator iter = connectedNodes.iterator();
		while (iter.hasNext()) {
			Column connectionNode = (Column) iter.next();
			ColumnType sourceModel = connectionNode.getElement();
			// Composite connectors add no entries to the map, so they can never produce composite
			// nodes of their own.
			if (connectionNode instanceof CompositeNode) {
				continue;
			}
			List connected = (List) connections.get(sourceModel);
			if (connected == null) {
				connected = FlowUtils.newList();
				connections.put(sourceModel, connected);
			}
			Column[] children = connectionNode.getChildren();
			for (int i = 0; i < children.length; i++) {
				ColumnType targetModel = children[i].getElement();
				if (!connected.contains(targetModel)) {
					connected.add(targetModel);
				}
			}
		}
		List compositeNodes = FlowUtils.newList();
		Iterator keysIter = connections.keySet().iterator();
		while (keysIter.hasNext()) {
			ColumnType connectionNode = (ColumnType) keysIter.next();
			List children = (List) connections.get(connectionNode);
			if (children.size() > 1) {
				ColumnType[] childrenArray = new ColumnType[children.size()];
				children.toArray(childrenArray);
				if (connectionNode instanceof NamedLeaf) {
					NamedLeaf node = (NamedLeaf) connectionNode;
					TreeGroup compositeNode = createNode(node);
					for (int i = 0; i < childrenArray.length; i++) {
						if (childrenArray[i] instanceof NamedLeaf) {
							NamedLeaf childNode = (NamedLeaf) childrenArray[i];
							LayoutNode compositeChild = createNode(childNode);
							compositeNode.attach(compositeChild);
						}
						else if (childrenArray[i] instanceof Element2) {
							compositeNode.linkAssociation(createConnector((Element2) childrenArray[i]));
						}
					}
					compositeNodes.add(compositeNode);
				}
			}
		}
		TreeGroup[] result = new TreeGroup[compositeNodes.size()];
		compositeNodes.toArray(result);
		return result;
	}
}
