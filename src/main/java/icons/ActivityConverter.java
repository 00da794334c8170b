/*
 * Turns a tree of ControlItem steps into a directed graph of FlowNodes, then draws that graph as
 * an activity diagram. convert sends the root's non-start children through processStepList.
 * processStepList chains plain steps with processSteps and expands step types 1 with 2/3, 4/5 and
 * 7 into decision and merge structures. Start elements are then walked as separate chains, and
 * tails left by cut type 8 steps are joined by id at the end. Every node passes through createNode
 * into the nodes list, and every edge through connect, which also fires any PendingLinks on the
 * tail; a FlowTail carries the open end of a path between methods, and a null tail means the path
 * ended. populateDiagram must run after convert, because it draws the nodes collected so far.
 */
package icons;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActivityConverter {
	/**
	 * Every node made by createNode, in creation order, across all convert calls on this instance;
	 * populateDiagram draws exactly this list.
	 */
	private Collection nodes;

	public ActivityConverter() {
		nodes = new ArrayList(); 
	}
	
	public FlowAnalysis convert(ControlItem x) {

		ConversionContext2 ctx = new ConversionContext2(x);
		// The root itself becomes the InitialNode, so the main chain starts from its node.
		FlowNode rootNode = this.createNode(x, 
				new NodeKind("InitialNode"), 
				null, ctx);
		FlowTail rootTail = new FlowTail(rootNode);
		// last is null when the main chain ended inside a step, for example at a non-start type 6,
		// 8 or 9 step; then no final node is added.
		FlowTail last = processStepList
				(ctx.getNonStartChildren(x), rootTail, ctx, null);
		
		if (last != null) {
			this.createNode(x, 
					new NodeKind("ActivityFinalNode"), 
					last, ctx);
		}
		
		// Each start element begins its own chain from a null tail, so createNode gives its first
		// node no incoming edge.
		ControlItem[] starts = ctx.getStartElements();
		if (starts != null && starts.length > 0) {
			int countOfStarts = -1;
			for (ControlItem step : starts) {
				++countOfStarts;
				this.processSteps(new ControlItem[] { step }, 
						countOfStarts, null, ctx, true, true, null, true);
			}
		}

		// Tails recorded with putTail belong to type 8 steps whose chain was cut; each is linked
		// to the node whose element id matches the step's ItemIds.idOf value.
		ControlItem[] tailed = ctx.getTailedElements(); 
		if (tailed != null && tailed.length > 0) {
			// Maps element id to node; when two registered nodes share an id, the one iterated
			// later replaces the earlier.
			Map locuses = new HashMap();
			
			Iterator iter = ctx.nodeByElement.values().iterator();
			while (iter.hasNext()) {
				FlowNode node = (FlowNode)iter.next();
				locuses.put(node.element.getId(), node);
			}
			
			for (ControlItem y : tailed) {
				FlowTail tail = ctx.getTail(y);
				// A missing tail, id or matching node leaves that step unlinked without any error.
				if (tail != null) {
					String id = ItemIds.idOf(y);
					if (id != null) {
						FlowNode t = (FlowNode)locuses.get(id);
						if (t != null) {
							this.connect(tail, t, ctx); 
						}
					}
				}
			}
		}
		
		// The result wraps the context, whose node map FlowAnalysis reads for reachability
		// queries.
		return new FlowAnalysis(ctx);
	}
	
	/**
	 * Works in two passes: first one figure per node bound to a new model element, then one
	 * ControlFlow connection per graph edge, found through the node-to-figure map.
	 */
	public void populateDiagram(ModelRepository mr) {
		DiagramProject p = mr.getDiagramProject();
		DiagramElement3 d = p.createDiagram("ActivityDiagram");
		p.openDiagram(d);
		Map nodeFigures = new HashMap();
		Iterator iter = this.nodes.iterator();
		while (iter.hasNext()) {
			FlowNode node = (FlowNode)iter.next();
			ModelElement2 me = null;
			ClassFigure cf = null;
			// Any type other than the four named ones, such as ActivityAction, falls through to an
			// action element.
			if (node.type.equals("DecisionNode")) {
				me = mr.createElement("DecisionNode");
				cf = (ClassFigure)d.findItem("DecisionNode"); 
			} else if (node.type.equals("MergeNode")) {
				me = mr.createElement("MergeNode");
				cf = (ClassFigure)d.findItem("MergeNode"); 
			} else if (node.type.equals("InitialNode")) {
				me = mr.createElement("InitialNode");
				cf = (ClassFigure)d.findItem("InitialNode"); 
			} else if (node.type.equals("ActivityFinalNode")) {
				me = mr.createElement("ActivityFinalNode");
				cf = (ClassFigure)d.findItem("ActivityFinalNode"); 
			} else {
				me = mr.createElement("ActivityAction");
				cf = (ClassFigure)d.findItem("ActivityAction"); 
			}

			cf.bindTo(me);
			String label = "";
			label = node.element.getTitle();
			// Example: title "Pay", step type 3 and description "card" give "Pay", then the
			// EnumLabels text for type 3, then "card"; type 0 adds no enum text and type 8 adds no
			// description.
			if (node.element.getStepType() != 0) {
				label += " " + EnumLabels.getLabel("Step", "type", 
						node.element.getStepType()); 
			}
			
			if (node.element.getStepType() != 8) {
				label += " " + node.element.getDescription();
			}
			me.setName(label);
			cf.setAutoSize(true);

			// Only type 8 steps get a pink fill; other figures keep their default fill.
			switch (node.element.getStepType()) {
			case 8:
				cf.getFill().setColor(Color.pink);
				break;
			}

			nodeFigures.put(node, cf);
		}
		
		// Edges are walked only after every figure exists, since an edge target may come later in
		// the nodes list.
		iter = nodeFigures.keySet().iterator();
		while (iter.hasNext()) {
			FlowNode node = (FlowNode)iter.next();
			ClassFigure cf = (ClassFigure)nodeFigures.get(node);
			Iterator iter2 = node.edges();
			while (iter2.hasNext()) {
				FlowEdge edge = (FlowEdge)iter2.next();
				ClassFigure cfEdge = (ClassFigure)nodeFigures.get
						(edge.getTarget()); 
				ControlFlowLink link = (ControlFlowLink)
						mr.createElement("ControlFlow");
				link.setFrom((NodeElement)cf.getModelElement());
				link.setTo((NodeElement)cfEdge.getModelElement());
				AssociationConnection connection = (AssociationConnection)d.findItem
						("ControlFlow"); 
				connection.setLink(link);
				connection.setSource(cf);
				connection.setTarget(cfEdge);
				
				// Edges leaving a type 8 step are drawn red.
				switch (node.element.getStepType()) {
				case 8:
					connection.setColor(Color.red);
				}
			}
		}

		p.addDiagram(d);

		// Layout is applied after the diagram has been added to the project, and then the diagram
		// is opened again.
		d.applyLayout("baUtolAyout");
		p.openDiagram(d);
	}
	
	// Chain the given steps one after another. A non-start step of type 8 ends
	// the chain and leaves a tail that is linked up later by id.
	private FlowTail processSteps(ControlItem[] steps, int countOfStarts, FlowTail tail,
			ConversionContext2 ctx, boolean goDownChain, boolean goUpChain, PendingLinks waitForNext, boolean checkForEnd) {
		// A null steps array returns the incoming tail unchanged.
		if (steps != null) {
			for (ControlItem step : steps) {
				// The test holds for every start step and for every step whose type is not 8, so
				// only a non-start type 8 step takes the else branch.
				if ((!step.isStart() && step.getStepType() == 9) ||
					step.isStart() || step.getStepType() != 8) {
					boolean started = step.isStart();
					FlowNode action = this.createNode(step, 
						new NodeKind("ActivityAction"), 
						tail, ctx);
					// putNode keeps the first node registered for a step, so later registrations
					// of the same step are ignored.
					ctx.putNode(step, action);
					// A non-start step of type 6 or 9 ends the chain with a null tail; a type 6
					// node is also queued on waitForNext, so it later gets an edge to whatever
					// follows the enclosing loop.
					if (!step.isStart()) {
						if (step.getStepType() == 6 ||
							step.getStepType() == 9) {
							if (step.getStepType() == 6) {
								if (waitForNext != null) {
									waitForNext.addWaiting(action);
								}
							}
							return null;
						}
					} else if (step.getStepType() == 1) {
						// A start step of type 1 ends its chain right after its own node.
						return null; 
					}
					
					FlowTail thisTail = new FlowTail(action);
					// Start steps continue with their non-start children; other steps first take
					// their start inputs as optional branches (when goUpChain), then their
					// non-start children.
					if (goDownChain) {
						if (started) {
							thisTail = this.processStepList(ctx.getNonStartChildren(step), 
									thisTail, ctx, waitForNext);
						} else {
							if (goUpChain) {
								thisTail = this.processBranches(ctx.getStartInputs(step), 
									thisTail, ctx, waitForNext);
							}
							thisTail = this.processStepList(ctx.getNonStartChildren(step), 
								thisTail, ctx, waitForNext);
						}
					}
					// The tail from the children feeds the next step in the array; if it is null,
					// that next step gets no incoming edge.
					tail = thisTail;
				} else {
					// A type 8 step gets a node only when a tail reaches it; that node is stored
					// as a tail for the id-based linking in convert, and the chain stops here
					// either way.
					if (tail != null) {
						FlowNode action = this.createNode(step, 
							new NodeKind("ActivityAction"), 
							tail, ctx);
						ctx.putNode(step, action);
						FlowTail last = new FlowTail(action);
						ctx.putTail(step, last);
					}
					return null;
				}
			}
		}
		return tail;
	}
	
	// Process the steps of one level, grouping the plain steps between control steps.
	private FlowTail processStepList(ControlItem[] steps, FlowTail tail, 
			ConversionContext2 ctx, PendingLinks waitForNext) {
		// Plain steps (types 6, 8, 9 and any unlisted type) collect in group; a control step of
		// type 1, 4, 5 or 7 first flushes the group as one chain, then builds its own structure
		// from the resulting tail.
		Collection group = new ArrayList();
		int count = (steps==null ? 0 : steps.length);
		FlowTail currTail = tail;
		int pos = 0;
		// Example: with types [0, 0, 1, 2, 3, 0], steps 0 and 1 are chained when step 2 is seen,
		// processDecisionGroup consumes steps 2 to 4 and returns 4, and step 5 is chained after
		// the loop from the tail it returned.
		for (int i=0; i<count; ++i) {
			ControlItem step = steps[i];
			int type = step.getStepType();
			switch (type) {
			case 1:
			case 4:
			case 5:
			case 7:
				if (group.size() > 0) {
					ControlItem[] list = (ControlItem[])group.toArray
							(new ControlItem[group.size()]);
					group.clear();
					currTail = this.processSteps(list, i-list.length, 
							currTail, ctx, true, true, waitForNext, false);
					if (currTail == null) {
						break;
					}
				}
				
				if (type == 1) {
					StepResult result = this.processDecisionGroup(step, 
							steps, i, 
							currTail, ctx, waitForNext);
					// Setting i to the last consumed index lets the loop's ++i resume after the
					// type 2 and 3 steps that processDecisionGroup took.
					i = result.nextIndex;
					currTail = result.tail;
					pos = i+1;
				} else if (type == 5 || 
					type == 4) {
					currTail = this.processDecisionStep(step, i, 
						currTail, ctx);
					pos = i+1;
				} else if (type == 7) {
					currTail = this.processMergeStep(step, i, 
						currTail, ctx); 
					pos = i+1;
				} else {
					ErrorLogger.log(">>> Unknown Step Type: " + step.getName() + 
							", " + type);
				}
				break;
			case 6:
			case 8:
			case 9:
			default:
				group.add(step);
				break;
			}
		}
		
		// Steps after the last control step are chained here.
		if (group.size() > 0) {
			ControlItem[] list = (ControlItem[])group.toArray
					(new ControlItem[group.size()]);
			group.clear();
			currTail = this.processSteps(list, pos, currTail, ctx, 
					true, true, waitForNext, false);
		}
		
		return currTail;
	}
	
	/**
	 * Turns each start input into an optional path: a DecisionNode, the input's non-start
	 * children, then a MergeNode that the decision node also feeds directly, so the body can be
	 * skipped. Branches are chained one after another; with no inputs the incoming tail is
	 * returned as it is.
	 */
	private FlowTail processBranches(ControlItem[] steps, 
			FlowTail tail, ConversionContext2 ctx, PendingLinks waitForNext) {
		int count = steps==null ? 0 : steps.length;
		if (count == 0) {
			return tail;
		}
		
		FlowTail currTail = tail;
		FlowTail nullTail;
		for (ControlItem step : steps) {
			FlowNode gate = this.createNode(step, 
					new NodeKind("DecisionNode"), 
					currTail, ctx);
			FlowTail stepTail = new FlowTail(gate);
			nullTail = new FlowTail(gate); // A second tail on the gate, used for the pass-through.
			// A type 8 input gets an action node behind its decision node and is stored as a tail
			// for convert; the gate's tail is returned at once, so any remaining inputs are not
			// processed.
			if (8 == step.getStepType()) {
				FlowNode action = this.createNode(step,
						new NodeKind("ActivityAction"), 
						stepTail, ctx);
				ctx.putNode(step, action);
				FlowTail last = new FlowTail(action);
				ctx.putTail(step, last);
				return nullTail;
			}
			
			stepTail = this.processStepList
					(ctx.getNonStartChildren(step), stepTail, ctx, waitForNext);
			
			// When the body ends with a null tail, no merge is made and the next branch hangs
			// directly off this decision node.
			if (stepTail == null) {
				currTail = nullTail;
			} else {
				FlowNode merge = this.createNode(step, 
						new NodeKind("MergeNode"), 
						stepTail, ctx);
				this.connect(nullTail, merge, ctx);
				currTail = new FlowTail(merge);
			}
		}

		return currTail;
	}

	// Build the decision chain for a step of type 1 and the steps of type 2 or 3
	// that directly follow it. Returns the index of the last consumed step and
	// the tail after the merge node.
	private StepResult processDecisionGroup(ControlItem step, 
			ControlItem[] steps, int i, 
			FlowTail in, ConversionContext2 ctx, 
			PendingLinks waitForNext) {
		FlowNode gate = this.createNode(step, new NodeKind("DecisionNode"), 
			in, ctx);
		ctx.putNode(step, gate);
		// currTail starts the step's own body, while middle stays the open else line of the latest
		// decision node, which the next type 2 step chains from.
		FlowTail currTail = new FlowTail(gate);
		FlowTail middle = new FlowTail(gate);
		FlowNode postGate = null;
		FlowTail firstInGroup = null;
		FlowTail firstTail = this.processNestedStep(step, i, 
			currTail, ctx, waitForNext);
		// postGate is still null here, so any non-null body tail becomes firstInGroup.
		if (firstTail != null && postGate == null) {
			firstInGroup = firstTail;
		}
		
		boolean lastIsMergeStep = false;
		while (i + 1 < steps.length) {
			ControlItem nestedStep = steps[i + 1];
			
			if (nestedStep.getStepType() != 2 &&
				nestedStep.getStepType() != 3) {
				break;
			}
			// Only the type of the last consumed step decides below whether the open decision line
			// joins the merge.
			lastIsMergeStep = nestedStep.getStepType() == 3;
			int cursor = i + 1;
			i = i + 1;
			
			FlowTail nestedTail = null;
			if (nestedStep.getStepType() == 2) {
				// Each type 2 step gets its own decision node, chained from the previous one.
				gate = this.createNode(nestedStep, 
						new NodeKind("DecisionNode"), 
						middle, ctx);
				ctx.putNode(nestedStep, gate);
				currTail = new FlowTail(gate);
				middle = new FlowTail(gate);
				nestedTail = this.processNestedStep(nestedStep, cursor, 
					currTail, ctx, waitForNext);
			} else {
				// A type 3 step gets no decision node of its own; its body hangs off the last
				// decision node's open line.
				nestedTail = this.processNestedStep(nestedStep, cursor, 
					middle, ctx, waitForNext);
				if (nestedTail != null) {
					// Map the step to the node its incoming tail was linked to.
					ctx.putNode(nestedStep, middle.tail);
				}
			}
			
			if (nestedTail != null) {
				if (firstInGroup == null) { // The first open path becomes the one the merge node starts from.
					firstInGroup = nestedTail;
					continue;
				}
				
				// The merge node is created from the first open path only once a second open path
				// appears.
				if (postGate == null) {
					postGate = this.createNode(step, 
							new NodeKind("MergeNode"), 
							firstInGroup, ctx);
				}
				// connect reuses an existing edge, so joining a tail to postGate twice adds no
				// second edge.
				this.connect(nestedTail, postGate, ctx);
			}
		}
		
		// Join the open decision line into the merge node.
		if (!lastIsMergeStep) {
			// When the last step was not type 3, the last decision node has no else body, so its
			// open line runs into the merge, which is created here if no path made it yet.
			if (postGate == null) {
				postGate = this.createNode(step, 
						new NodeKind("MergeNode"), 
						middle, ctx);
			} else {
				this.connect(middle, postGate, ctx);
			}
			
			// Join the first path as well.
			if (firstInGroup != null) {
				this.connect(firstInGroup, postGate, ctx);
			}
		}
		
		// Example: types 1, 2, 3 with all bodies open give decision 1 to body 1 to merge, decision
		// 1 to decision 2 to body 2 to merge, and decision 2 to body 3 to merge; the tail is null
		// only when no path stayed open and the last step was type 3.
		FlowTail finalTail = postGate != null ? new FlowTail(postGate) : firstInGroup;
		// i is the index of the last consumed step, not of the next one to read.
		return new StepResult(i, finalTail);
	}
	
	/**
	 * Builds one step's body from currTail: its start inputs as optional branches first, then its
	 * non-start children; a step with no non-start children becomes a single action node that is
	 * not registered in the context. The result is null when the child chain ends.
	 */
	private FlowTail processNestedStep(ControlItem nestedStep, int cursor, 
			FlowTail currTail, ConversionContext2 ctx,
			PendingLinks waitForNext) {
		FlowTail nestedTail = this.processBranches(ctx.getStartInputs(nestedStep), 
				currTail, ctx, waitForNext);
		ControlItem[] children = ctx.getNonStartChildren(nestedStep);
		if (children != null && children.length > 0) {
			nestedTail = this.processStepList(children, nestedTail, ctx, 
				waitForNext);
			return nestedTail;
		}
		
		FlowNode action = this.createNode(nestedStep, 
				new NodeKind("ActivityAction"), 
				nestedTail, ctx);
		return new FlowTail(action);
	}
	
	/**
	 * Models a loop that tests first (types 4 and 5): a DecisionNode, the body behind it, and an
	 * edge from the body's end back to the decision node. Type 6 steps in the body queue on the
	 * new PendingLinks; the returned tail carries it, so when the next node is linked from the
	 * decision node the queued nodes get edges to that node too.
	 */
	private FlowTail processDecisionStep(ControlItem decisionStep, 
			int cursor, FlowTail currTail,
			ConversionContext2 ctx) {
		FlowNode gate = this.createNode(decisionStep, 
				new NodeKind("DecisionNode"), currTail, ctx);
		ctx.putNode(decisionStep, gate);
		FlowTail currTail2 = new FlowTail(gate);
		FlowTail newTail = new FlowTail(gate); // Returned tail; it links the pending steps to whatever follows.
		PendingLinks waitForNext = new PendingLinks(this);
		FlowTail nestedTail = this.processNestedStep(decisionStep, cursor, 
				currTail2, ctx, waitForNext);
		// A body that ended with a null tail gets no edge back to the decision node.
		if (nestedTail != null) {
			this.connect(nestedTail, gate, ctx);
		}
		
		newTail.setPending(waitForNext);
		return newTail;
	}
	
	/**
	 * Models a loop that tests last (type 7): the body runs first, then a DecisionNode loops back
	 * to the body's first node. When the body ends with a null tail, no decision node is made and
	 * null is returned; otherwise pending type 6 nodes link to whatever follows, as in
	 * processDecisionStep.
	 */
	private FlowTail processMergeStep(ControlItem mergeStep, 
			int cursor, FlowTail currTail,
			ConversionContext2 ctx) {
		PendingLinks waitForNext = new PendingLinks(this);
		FlowTail nestedTail = this.processNestedStep(mergeStep, cursor, 
			currTail, ctx, waitForNext);
		if (nestedTail != null) {
			FlowNode gate = this.createNode(mergeStep, 
					new NodeKind("DecisionNode"), nestedTail, ctx);
			ctx.putNode(mergeStep, gate);
			FlowTail newTail = new FlowTail(gate);
			// The loop back is made only with a non-null currTail, whose tail was set when the
			// body's first node was linked.
			if (currTail != null) {
				this.connect(new FlowTail(gate), currTail.tail, ctx); // Loop back to the first node of the body.
			}
			newTail.setPending(waitForNext);
			return newTail;
		}
		
		return null;
	}
	
	/**
	 * Every node is added to nodes; a null startTail leaves the node without an incoming edge.
	 */
	private FlowNode createNode(ControlItem step, NodeKind nodeKind, 
			FlowTail startTail, ConversionContext2 ctx) {
		FlowNode node = new FlowNode(step, nodeKind.typeName);
		this.nodes.add(node);
		
		if (startTail != null) {
			this.connect(startTail, node, ctx);
		}

		return node;
	}
	
	/**
	 * Returns the edge from t's node to target, making one only if none exists; either way
	 * t.linkTo runs, which records target on the tail and links any pending nodes to it.
	 */
	FlowEdge connect(FlowTail t, FlowNode target, ConversionContext2 ctx) {
		FlowNode source = t.node;
		FlowEdge edge = this.findEdge(source, target, ctx);
		if (edge != null) {
			t.linkTo(target, ctx);
			return edge;
		}
		
		edge = new FlowEdge();
		edge.attachTo(source);
		edge.setTarget(target);
		t.linkTo(target, ctx);
		return edge;
	}

	/**
	 * Linear scan of the source's edges, comparing targets by identity; returns null when none
	 * points to target.
	 */
	private FlowEdge findEdge(FlowNode source, FlowNode target, 
			ConversionContext2 ctx) {
		Iterator iter = source.edges();
		while (iter.hasNext()) {
			FlowEdge e = (FlowEdge)iter.next();
			if (e.getTarget() == target) {
				return e;
			}
		}
		
		return null;
	}
}
