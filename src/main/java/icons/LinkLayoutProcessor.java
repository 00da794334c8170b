/*
 * Post-processes the node tree returned by FlowViewBuilder.resolve. The resolved node is first
 * copied with the diagram in resolving mode, and then two recursive passes rewrite the copy. The
 * first pass places entry nodes between flow nodes and neighbours whose column types differ from
 * the element's primary or secondary type. The second pass flattens single-child class and
 * relation chains into siblings and adds entry nodes for superclass chains. Node models are found
 * by searching a column and its children, and entry and join nodes for primitive, relation and
 * class columns are created collapsed.
 */
package icons;

import java.util.List;

// Rearranges a resolved node tree: inserts entry nodes at the ends of flow
// nodes, pulls class/relation chains up as siblings and adds entry nodes for
// super types.
/////////////////////////////////////////////////////////////////////////////
public class LinkLayoutProcessor extends FlowViewBuilder
{
	// Constructor
	///////////////////////////////////////////////////////////////////////////
	public LinkLayoutProcessor(PathBuilder pathBuilder, FlowContext context)
	{
		super(pathBuilder, context);
	}

	// Resolve the link, then copy the node in resolving mode and rearrange
	// the copy.
	///////////////////////////////////////////////////////////////////////////
	@Override
	public NodeGroup resolve(NodeGroup link)
	{
		// The base class resolves first. Only ModelNode4 results are rewritten; any other result
		// is returned as the base class produced it.
		link = super.resolve(link);
		if (link instanceof ModelNode4)
		{
			ModelNode4 node = (ModelNode4) link;
			ViewResult diagram = node.getDiagram();
			// The earlier resolving flag is restored in finally, so copyWith runs in resolving
			// mode and the flag is put back even if copyWith throws.
			boolean restoreResolve = diagram.isResolving();
			try
			{
				diagram.setResolving(true);
				// Both passes below work on the node returned by copyWith, not on the node the
				// base class returned.
				node = node.copyWith(FlowUtils.newMap());
			}
			finally
			{
				diagram.setResolving(restoreResolve);
			}

			// linkAssociationEnds runs first, so normalizeNesting sees the tree after its entry
			// nodes are in place.
			linkAssociationEnds(node);
			normalizeNesting(node);

			// The returned value is the rewritten node, cast back to NodeGroup.
			link = (NodeGroup) node;
		}
		return link;
	}

	// Find the node model of the column that owns the node.
	///////////////////////////////////////////////////////////////////////////
	protected NodeModel findModelOfElement(ModelNode4 node)
	{
		return findModelOfBinding(node.getOwner());
	}

	// Find the node model bound to the column.
	///////////////////////////////////////////////////////////////////////////
	protected NodeModel findModelOfBinding(Column column)
	{
		NodeModel nodeModel = null;
		// The column's own model is tried first, based on its concrete type. Only when this yields
		// null are the children searched depth first, and the first non-null model found is
		// returned.
		if (column instanceof NodeHolder)
			nodeModel = ((NodeHolder) column).getModel();
		else if (column instanceof TypeColumn)
			nodeModel = ((TypeColumn) column).getModel();
		else if (column instanceof BoundColumn)
			nodeModel = ((BoundColumn) column).getModel();
		else if (column instanceof MappedColumn)
			nodeModel = ((MappedColumn) column).getModel();

		if (nodeModel == null)
		{
			// getChildren must return an array here; an empty array ends the search with null.
			Column[] children = column.getChildren();
			for (int i=0; (nodeModel == null) && (i<children.length); i++)
				nodeModel = findModelOfBinding(children[i]);
		}
		return nodeModel;
	}

	// Insert entry nodes for the primary and secondary types of a flow
	// node's element where the neighbouring nodes don't show those types.
	//////////////////////////////////////////////////////////////////////////////
	protected void linkAssociationEnds(ModelNode4 node)
	{
		// The owning column's model is the default; a NodeHolder owner of a flow node
		// overrides it.
		NodeModel nodeModel = findModelOfElement(node);
		// Nodes that are not ConnectorNodes skip straight to the recursion at the end.
		if (node instanceof ConnectorNode)
		{
			ConnectorNode flowNode = (ConnectorNode) node;
			FlowContext context = findIoByNode((FlowTreeItem) flowNode);
			Column owner = flowNode.getOwner();
			// A NodeHolder owner of the flow node replaces the default model with its own, which
			// may be null.
			if (owner instanceof NodeHolder)
				nodeModel = ((NodeHolder) owner).getModel();

			Element2 element = flowNode.getElement();
			if (element instanceof FolderValue)
			{
				FolderValue folder = (FolderValue) element;
				ClassType primaryType = folder.getPrimaryType();
				if (primaryType != null)
				{
					NodeGroup fromLink = flowNode.getFromLink();
					if (fromLink instanceof ModelNode4)
					{
						ModelNode4 fromModelNode = (ModelNode4) fromLink;
						// Reference comparison: an entry node is added only when the from node's
						// column type is not this exact primary type object. The three calls link
						// the from node to the entry node and the entry node to the flow node,
						// then remove the from node's direct link to the flow node, so the entry
						// node ends up between them.
						if (fromModelNode.getColumnType() != primaryType)
						{
							CompositeNode2 entryNode = null;
							// Without a node model the entry node wraps a new TypeColumn with no
							// binding.
							if (nodeModel != null)
								entryNode = newEntryNode(nodeModel.getColumnFor(primaryType), context);
							else
								entryNode = newEntryNode(new TypeColumn(primaryType, null), context);

							fromModelNode.moveTo(entryNode);
							entryNode.moveTo(flowNode);
							fromModelNode.removeNode(flowNode);
						}
					}
				}
				ClassType secondaryType = folder.getSecondaryType();
				if (secondaryType != null)
				{
					NodeGroup toLink = flowNode.getToLink();
					if (toLink instanceof ModelNode4)
					{
						ModelNode4 toModelNode = (ModelNode4) toLink;
						// The to side mirrors the from side, using insertBefore and insertAfter to
						// place the entry node between the flow node and the to node.
						if (toModelNode.getColumnType() != secondaryType)
						{
							CompositeNode2 entryNode = null;
							if (nodeModel != null)
								entryNode = newEntryNode(nodeModel.getColumnFor(secondaryType), context);
							else
								entryNode = newEntryNode(new TypeColumn(secondaryType, null), context);

							toModelNode.insertBefore(entryNode);
							entryNode.insertBefore(flowNode);
							toModelNode.insertAfter(flowNode);
						}
					}
				}
			}
		}

		// Recursion reaches every descendant, whether or not this node was a flow node; a null
		// descendant array ends the recursion.
		ModelNode4[] descendants = node.getDescendants();
		if (descendants != null)
		{
			for (int i=0; i<descendants.length; i++)
				linkAssociationEnds(descendants[i]);
		}
	}

	// Pull a chain of a class type and its relation up as siblings, merge the
	// siblings into the node, recurse into the descendants and add entry
	// nodes for the super types of the node's column types.
	//////////////////////////////////////////////////////////////////////////////
	protected void normalizeNesting(ModelNode4 node)
	{
		// Put class+relationship structure into siblings.
		NodeModel nodeModel = findModelOfElement(node);
		// classType and relation record the first class and relation met. The walk only descends
		// while later nodes repeat those same objects and classType.getRelation() is that
		// relation.
		RelationType relation = null;
		ClassType classType = null;
		ModelNode4 iterNode = node;
		boolean keepGoing = true;
		// Example: node has class C, its single child has relation R, and C.getRelation() is R.
		// That child is attached as a sibling, and the walk repeats from it. The walk ends at a
		// node with zero or several descendants, or at a node that breaks the pattern.
		while (keepGoing)
		{
			keepGoing = false;
			ColumnType type = iterNode.getColumnType();
			if (type instanceof ClassType)
			{
				boolean moveDown = false;
				if (classType == null)
				{
					classType = (ClassType) type;
					moveDown = true;
				}
				else if (classType == type)
					moveDown = true;

				if (moveDown)
				{
					ModelNode4[] descendants = iterNode.getDescendants();
					if ((descendants != null) && (descendants.length == 1))
					{
						ColumnType descendantType = descendants[0].getColumnType();
						if (descendantType instanceof RelationType)
						{
							moveDown = false;
							if (relation == null)
							{
								relation = (RelationType) descendantType;
								moveDown = true;
							}
							else if (relation == descendantType)
								moveDown = true;

							if (moveDown && (classType.getRelation() == relation))
							{
								node.attachSibling(descendants[0]);
								iterNode = descendants[0];
								keepGoing = true;
							}
						}
					}
				}
			}
			else if (type instanceof RelationType)
			{
				boolean moveDown = false;
				if (relation == null)
				{
					relation = (RelationType) type;
					moveDown = true;
				}
				else if (relation == type)
					moveDown = true;

				if (moveDown)
				{
					ModelNode4[] descendants = iterNode.getDescendants();
					if ((descendants != null) && (descendants.length == 1))
					{
						ColumnType descendantType = descendants[0].getColumnType();
						if (descendantType instanceof ClassType)
						{
							moveDown = false;
							if (classType == null)
							{
								classType = (ClassType) descendantType;
								moveDown = true;
							}
							else if (classType == descendantType)
								moveDown = true;

							if (moveDown && (classType.getRelation() == relation))
							{
								node.attachSibling(descendants[0]);
								iterNode = descendants[0];
								keepGoing = true;
							}
						}
					}
				}
			}
		}

		// Detach the siblings from their parents and move the children of
		// the last sibling onto the node.
		ModelNode4[] siblings = node.getSiblings();
		// Each sibling is unlinked from its predecessor in the chain (the first from node itself),
		// which leaves the siblings flat.
		if ((siblings != null) && (siblings.length > 0))
		{
			for (int j=0; j<siblings.length; j++)
			{
				if (j == 0)
					node.removeNode(siblings[j]);
				else
					siblings[j-1].removeNode(siblings[j]);
			}

			// The children of the last sibling are moved onto node, so the subtree below the chain
			// now hangs directly from node.
			ModelNode4 lastChild = siblings[siblings.length-1];
			ModelNode4[] childedChildren = lastChild.getDescendants();
			if (childedChildren != null)
			{
				for (int j=0; j<childedChildren.length; j++)
				{
					node.moveTo(childedChildren[j]);
					lastChild.removeNode(childedChildren[j]);
				}
			}

			if (node instanceof NodeGroup)
			{
				NodeGroup link = (NodeGroup) node;
				// node stays resolved if it already was; otherwise it becomes resolved when any
				// NodeGroup sibling is resolved.
				boolean resolved = link.isResolved();
				for (int j=0; !resolved && (j<siblings.length); j++)
				{
					if (siblings[j] instanceof NodeGroup)
						resolved |= ((NodeGroup) siblings[j]).isResolved();
				}
				link.setResolved(resolved);
			}
		}

		// Recursion runs after flattening, so it also covers the children just moved up from the
		// last sibling.
		ModelNode4[] descendants = node.getDescendants();
		if (descendants != null)
		{
			for (int i=0; i<descendants.length; i++)
				normalizeNesting(descendants[i]);
		}

		ColumnType[] columnTypes = node.getSlots();
		FlowContext context = findIoByNode((FlowTreeItem) node);
		if (columnTypes != null)
		{
			List classTypes = FlowUtils.newList();
			List superTypes = FlowUtils.newList();
			for (int i=0; i<columnTypes.length; i++)
			{
				classTypes.add(columnTypes[i]);
				superTypes.add(columnTypes[i]);
			}

			// Breadth-first walk over superclass chains. classTypes is the work queue and
			// superTypes records every type already seen, so each supertype gets at most one entry
			// node even when several slots share it, and a cycle in the chain ends. Example: with
			// slots [A], where A extends B and B extends C, entry nodes for B and then C are
			// attached as siblings.
			while (!classTypes.isEmpty())
			{
				ColumnType columnType = (ColumnType) classTypes.remove(0);
				if (columnType instanceof ClassType)
				{
					BaseType superType = ((ClassType) columnType).getSuperType();
					if (superType instanceof ClassType)
					{
						ClassType classSuper = (ClassType) superType;
						if (!classTypes.contains(classSuper) && !superTypes.contains(classSuper))
						{
							classTypes.add(classSuper);
							superTypes.add(classSuper);

							CompositeNode2 superNode = null;
							if (nodeModel != null)
								superNode = newEntryNode(nodeModel.getColumnFor(classSuper), context);
							else
								superNode = newEntryNode(new TypeColumn(classSuper, null), context);
								node.attachSibling(superNode);
						}
					}
				}
			}
		}
	}

	// New entry nodes of primitive, relation and class columns start
	// collapsed.
	///////////////////////////////////////////////////////////////////////////
	@Override
	protected CompositeNode2 newEntryNode(Column column, FlowContext context)
	{
		CompositeNode2 entryNode = super.newEntryNode(column, context);

		ColumnType columnType = column.getType();
		// Relation columns also hide their links; primitive and class columns only hide their
		// children; columns of other types keep the base class settings.
		if (columnType instanceof PrimitiveType)
			entryNode.setShowChildren(false);
		else if (columnType instanceof RelationType)
		{
			entryNode.setShowChildren(false);
			entryNode.setShowLinks(false);
		}
		else if (columnType instanceof ClassType)
			entryNode.setShowChildren(false);

		return entryNode;
	}

	// New join nodes of primitive, relation and class columns start
	// collapsed.
	///////////////////////////////////////////////////////////////////////////
	@Override
	protected FlowJoinNode newJoinNode(Column column, FlowContext context)
	{
		FlowJoinNode joinNode = super.newJoinNode(column, context);

		ColumnType columnType = column.getType();
		// Applies the same collapse rules as newEntryNode, but to join nodes.
		if (columnType instanceof PrimitiveType)
			joinNode.setShowChildren(false);
		else if (columnType instanceof RelationType)
		{
			joinNode.setShowChildren(false);
			joinNode.setShowLinks(false);
		}
		else if (columnType instanceof ClassType)
			joinNode.setShowChildren(false);

		return joinNode;
	}
}
