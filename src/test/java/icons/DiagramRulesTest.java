/*
 * Checks, mostly without the started program, the rules the diagram code keeps. These cover which
 * views a selection holds and how align, distribute, magnet and copy move views and undo. They
 * also cover how the project indexes diagrams and resolves references, and how the flow walker
 * builds and steps through a graph. Each test builds its own small objects, mostly through the
 * shape and editorWith helpers for views and step for walker steps, and reads the results straight
 * back, so tests share no state. Later tests cover text, colour and file-name helpers, filters,
 * locks, undoable store changes and point syncs, each judged by return values alone.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Rules of diagrams and their editor: selection, alignment and distribution with undo, copies,
 * the project's diagram index, references between diagrams, sub diagrams, the painted canvas, the
 * in-place editor's focus, and the text and name helpers.
 */
public class DiagramRulesTest {

	/**
	 * A bare view of kind Class with the given bounds, added to no diagram.
	 */
	private static ComponentState shape(int x, int y, int w, int h) {
		ComponentState s = new ComponentState("Class") {
		};
		s.setBounds(x, y, w, h);
		return s;
	}

	/**
	 * Puts the shapes into a new class diagram in the given order and opens an editor on it.
	 */
	private static DiagramEditor editorWith(ComponentState... shapes) {
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		for (ComponentState s : shapes) {
			diagram.addShape(s);
		}
		return new DiagramEditor(diagram);
	}

	@Test
	public void selectionSkipsUnselectableViewsAndChildrenOfSelectedParents() {
		ComponentState parent = shape(0, 0, 100, 100);
		ComponentState child = shape(10, 10, 20, 20);
		ComponentState locked = shape(200, 0, 10, 10);
		parent.addChild(child);
		// locked is made unselectable, so of the three views only parent and child enter the
		// selection.
		locked.setSelectable(false);
		DiagramSelection selection = new DiagramSelection();
		selection.select(new ComponentState[] { parent, child, locked });
		assertEquals(2, selection.size());
		// getSelection(true) also leaves out children whose parent is selected, so only parent is
		// returned.
		assertArrayEquals(new ComponentState[] { parent }, selection.getSelection(true));
	}

	@Test
	public void alignmentMovesViewsAndUndoRedoRestoresThem() {
		ComponentState a = shape(10, 10, 50, 20);
		ComponentState b = shape(40, 60, 30, 20);
		// a's right edge is 10 + 50 = 60 and b's is 40 + 30 = 70, so aligning right moves a to x
		// 20 and leaves b at 40.
		DiagramEditor editor = editorWith(a, b);
		editor.getSelectionModel().select(new ComponentState[] { a, b });

		editor.alignRight();
		assertEquals(70, a.getX() + a.getWidth());
		assertEquals(70, b.getX() + b.getWidth());

		// Undo restores both x values, and redo moves a back to 20.
		editor.undo();
		assertEquals(10, a.getX());
		assertEquals(40, b.getX());
		editor.redo();
		assertEquals(20, a.getX());
	}

	@Test
	public void distributionSpacesMiddleViewsEvenlyAndKeepsTheOutermost() {
		ComponentState a = shape(0, 0, 10, 10);
		ComponentState b = shape(15, 0, 10, 10);
		ComponentState c = shape(100, 0, 10, 10);
		DiagramEditor editor = editorWith(a, b, c);
		// The selection is given out of order, and the outermost views keep 0 and 100. The span
		// from 0 to 110, less the three widths of 10, leaves 80, which makes two gaps of 40, so b
		// lands at 10 + 40 = 50.
		editor.getSelectionModel().select(new ComponentState[] { c, a, b });
		editor.distributeHorizontalSpacing();
		assertEquals(0, a.getX());
		assertEquals(100, c.getX());
		assertEquals(50, b.getX());
	}

	@Test
	public void copiedViewsGetNewIdsAndOwnChildren() {
		ComponentState parent = shape(0, 0, 40, 40);
		ComponentState child = shape(5, 5, 10, 10);
		parent.addChild(child);
		// The copy and its child get fresh ids, and the copied child belongs to the copy alone.
		ComponentState copy = parent.copyView();
		assertNotEquals(parent.getId(), copy.getId());
		assertEquals(1, copy.getComponentCount());
		ComponentState childCopy = copy.getChildAt(0);
		assertNotEquals(child.getId(), childCopy.getId());
		// Translating the copy by 100 carries its child from 5 to 105, while the original child
		// stays at 5.
		copy.translate(100, 0);
		assertEquals(105, childCopy.getX());
		assertEquals(5, child.getX());
	}

	@Test
	public void projectIndexesDiagramsByIdAndType() {
		DiagramProject project = new DiagramProject();
		DiagramElement3 d1 = project.createDiagram("ClassDiagram");
		DiagramElement3 d2 = project.createDiagram("ClassDiagram");
		project.createDiagram("UseCaseDiagram");
		ComponentState s = shape(0, 0, 1, 1);
		// The shape is found by id through the project, not only through its diagram.
		d2.addShape(s);

		assertSame(d1, project.findDiagram(d1.getId()));
		assertSame(s, project.findComponent(s.getId()));
		assertEquals(2, project.getInfo("ClassDiagram").getCount());
		// A type with no diagrams reports an empty info.
		assertTrue(project.getInfo("SequenceDiagram").isEmpty());

		// Removing a diagram drops it from both the id index and the per-type count.
		project.removeDiagram(d1);
		assertNull(project.findDiagram(d1.getId()));
		assertEquals(1, project.getInfo("ClassDiagram").getCount());
	}

	@Test
	public void referencesResolveDiagramIdsAndSkipUnknownOnes() {
		DiagramProject diagrams = new Project().getModelRepository().getDiagramProject();
		DiagramElement3 target = diagrams.createDiagram("UseCaseDiagram");
		DiagramElement3 other = diagrams.createDiagram("ClassDiagram");
		// The property holds one real id and one that matches no diagram; find returns a reference
		// only for the real one.
		target.setProperty(References.DIAGRAM_IDS, new String[] { other.getId(), "missing" });

		List<ElementReference> found = References.find(target);

		assertEquals(1, found.size());
		assertSame(other, found.get(0).getDiagramElement());
	}

	@Test
	public void subdiagramListAddsUndoablyAndRemoveEditRestores() {
		ModelRepository repository = new Project().getModelRepository();
		final ModelElement owner = repository.createElement("Class", "Order");
		DiagramElement3 diagram = repository.getDiagramProject().createDiagram("ClassDiagram");
		List<String> events = new ArrayList<String>();
		// Records the names of the property changes the owner fires.
		owner.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
		SubdiagramList list = new SubdiagramList(new SubdiagramController() {
			public SubdiagramOwner getElement() {
				return owner;
			}

			public void openDiagram(DiagramElement3 d) {
			}
		});

		// The same diagram given twice is added only once.
		list.addDiagrams(new DiagramElement3[] { diagram, diagram });
		assertEquals(1, owner.toSubDiagramArray().length);
		assertSame(diagram, list.findItem(diagram).getDiagram());
		assertTrue(events.contains("subdiagramAdded"));

		// The edit is made before the removal it will undo. Undo adds the diagram back, and
		// prepareRedo takes it off again.
		RemoveSubdiagramEdit removal = new RemoveSubdiagramEdit(owner, diagram, false);
		owner.removeSubDiagram(diagram);
		assertTrue(events.contains("subdiagramRemoved"));
		removal.undo();
		assertEquals(1, owner.toSubDiagramArray().length);
		removal.prepareRedo();
		assertEquals(0, owner.toSubDiagramArray().length);
	}

	/** The canvas draws a connector between the shapes it joins. */
	@Test
	public void canvasDrawsAConnectorBetweenItsShapes() {
		Project project = new Project();
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		ComponentState a = diagram.createShape("Class", true);
		a.setBounds(10, 20, 100, 60);
		diagram.addShape(a);
		ComponentState b = diagram.createShape("Class", true);
		b.setBounds(200, 20, 100, 60);
		diagram.addShape(b);
		AssociationConnection link = new AssociationConnection();
		link.setSource((ClassFigure) a);
		link.setTarget((ClassFigure) b);
		diagram.registerLink(link);
		// a spans x 10 to 110 and b spans x 200 to 300, both at y 20 to 80; x 155 lies halfway
		// across the gap between them.
		BufferedImage image = new BufferedImage(320, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		// The white background goes down first, so any pixel that differs was painted by the
		// views.
		g2.setColor(Color.white);
		g2.fillRect(0, 0, 320, 100);
		Canvas.paintViews(g2, diagram, null);
		g2.dispose();
		// between the two boxes, on the line joining their centres (y = 50)
		assertNotEquals(Color.white.getRGB(), image.getRGB(155, 50));
	}

	@Test
	public void fitShortensTextWithEllipsisOnlyWhenTooWide() {
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics();
		String text = "A fairly long diagram name";
		// Text that already fits comes back as the same instance.
		assertSame(text, TextFit.fit(text, fm.stringWidth(text), fm));
		// At half the width the result ends with an ellipsis and still fits within that width.
		String fitted = TextFit.fit(text, fm.stringWidth(text) / 2, fm);
		assertTrue(fitted.endsWith("..."));
		assertTrue(fm.stringWidth(fitted) <= fm.stringWidth(text) / 2);
	}

	@Test
	public void namesAndDefaultsAreResolved() {
		assertEquals("Use Case Diagram", DiagramNames2.getInstance().getDisplayName("UseCaseDiagram"));
		assertEquals("State Machine Diagram", DiagramNames2.getInstance().getDisplayName("StateDiagram"));
		assertEquals("ER Diagram", DiagramNames2.getInstance().getDisplayName("ERDiagram"));
		// Defaults are looked up by component type and property; an unknown property gives null.
		assertEquals(Long.valueOf(44), ComponentDefaults.get("WFIOSPlainTableView", "rowHeight"));
		assertEquals(Boolean.FALSE, ComponentDefaults.get("WFIPad", "keyboardVisible"));
		assertNull(ComponentDefaults.get("WFIPad", "noSuchProperty"));
	}

	@Test
	public void emfCopyHasHeaderBitmapAndEndRecords() {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		// One coloured pixel at column 0, row 1 of a 3 by 2 image marks where the pixel data
		// starts.
		image.setRGB(0, 1, 0x123456);
		byte[] emf = DiagramEditor.toEmf(image);
		ByteBuffer b = ByteBuffer.wrap(emf).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(1, b.getInt(0));
		assertEquals(0x464D4520, b.getInt(40));
		// The size field at offset 48 must equal the length of the whole array.
		assertEquals(emf.length, b.getInt(48));
		// The bitmap record starts at 88, right after the header, and its pixel data begins 120
		// bytes into it.
		assertEquals(81, b.getInt(88));
		// bottom-up rows: the first pixel stored is (0, 1)
		assertEquals(0xFF123456, b.getInt(88 + 120));
		// The last 20 bytes hold the end record.
		assertEquals(14, b.getInt(emf.length - 20));
		// The array must be long enough for the header, the bitmap record's 120 bytes before the
		// pixels, 3 × 2 pixels of 4 bytes each and the 20 byte end record.
		assertFalse(emf.length < 88 + 120 + 3 * 2 * 4 + 20);
	}

	// ---- report keys, filters, connectors, locks, model ends ----

	@Test
	public void sectionKeysSplitAndTitlesAreMadeFromThem() {
		// combine joins two keys so that splitKey can separate them again; a key that was never
		// combined splits into itself and null.
		String combined = DiagramUtil.combine("_use_case_scheduling", "Sub");
		assertArrayEquals(new String[] { "_use_case_scheduling", "Sub" }, DiagramUtil.splitKey(combined));
		assertArrayEquals(new String[] { "Plain", null }, DiagramUtil.splitKey("Plain"));
		// wrapText turns the combined key into a title: the underscored words are capitalised and
		// the second part goes in brackets.
		assertEquals("Use Case Scheduling (Sub)", DiagramUtil.wrapText(combined));
		assertTrue(DiagramUtil.isPath("_stereotypes/Stereotypes"));
		assertEquals("Stereotypes", DiagramUtil.getPathLabel("_stereotypes/Stereotypes"));
		// qualifyId puts the prefix in front of the id.
		assertEquals("P1_stereotypes", DiagramUtil.qualifyId("_stereotypes", "P1"));
		assertEquals("Use Case Diagram", DiagramUtil.getDisplayName("UseCaseDiagram"));
	}

	@Test
	public void documentationIsReducedToItsBodyAndBlankOnesAreDropped() {
		// Only the body's content survives, trimmed; a body that holds nothing but an empty
		// paragraph gives null.
		assertEquals("<b>x</b>", DiagramUtil.filterDocumentation("<html><body> <b>x</b> </body></html>", true, null));
		assertNull(DiagramUtil.filterDocumentation("<html><body><p>&nbsp;</p></body></html>", true, null));
		// Plain text is escaped and its line breaks become <br/>.
		assertEquals("a &lt; b<br/>c", DiagramUtil.toHtml("a < b\nc", false, null));
	}

	@Test
	public void itemFilterMatchesIgnoringCaseAndGivesTheRange() {
		ItemFilter2 filter = ModelFactory.createFilter("Order");
		assertTrue(filter.matches("Purchase order list"));
		assertFalse(filter.matches("Invoice"));
		// The range counts from 0. "Purchase " is 9 characters, so "order" runs from 9 up to 14,
		// with the end exclusive.
		ItemBinding range = filter.findMatch("Purchase order list");
		assertEquals(9, range.getStart());
		assertEquals(14, range.getEnd());
		// A blank filter matches everything, while an empty one finds no range.
		assertTrue(ModelFactory.createFilter("  ").matches("anything"));
		assertNull(ModelFactory.createFilter("").findMatch("anything"));
	}

	@Test
	public void presetNumberReplacesTheTextBeingEdited() {
		// A preset number replaces the text; with null, the text is kept.
		assertEquals("7", new IntegerFormatter(7).format("Header"));
		assertEquals("Header", new IntegerFormatter(null).format("Header"));
	}

	@Test
	public void enumLabelsComeFromTheResourceAndUnknownValuesShowAsNumbers() {
		assertEquals("High", EnumLabels.getLabel("UseCase", "ucRank", 1));
		// A value the resource has no label for is shown as its number.
		assertEquals("42", EnumLabels.getLabel("UseCase", "ucRank", 42));
	}

	@Test
	public void lineElementSpansItsPointsAndAnchorsFollowTheirSide() {
		Element2 line = new Element2("Link") {
		};
		// The points (50, 10) and (20, 40) give bounds that start at x 20 and y 10 and are 30 wide
		// and 30 high.
		line.setPoints(new java.awt.Point(50, 10), new java.awt.Point(20, 40));
		assertEquals(new java.awt.Rectangle(20, 10, 30, 30), line.getBounds());
		// The left anchor is the second point, so it is not the start.
		assertFalse(line.getLeftAnchor().isStart());
		assertEquals(20, line.getLeftAnchor().getX());
		assertEquals(50, line.getRightAnchor().getX());
		PointSource ports = line.getPorts();
		assertEquals(2, ports.getKind());
		// Port 0 is the first point relative to the corner of the bounds: (50 − 20, 10 − 10) =
		// (30, 0).
		assertEquals(new java.awt.Point(30, 0), ports.getPoint(0));
	}

	@Test
	public void lockedDiagramCanBeChangedOnlyWhileItsLockIsInactive() {
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		diagram.setElementLocked(true);
		// Locking alone does not allow changes.
		assertFalse(diagram.isAllowModifyForLocked());
		// getLock(true) makes the lock, and the plain getLock returns that same one.
		DiagramLock lock = diagram.getLock(true);
		assertSame(lock, diagram.getLock());
		// The allowance follows the lock: an inactive lock allows changes and an active one takes
		// them back.
		lock.setActive(false);
		assertTrue(diagram.isAllowModifyForLocked());
		lock.setActive(true);
		assertFalse(diagram.isAllowModifyForLocked());
	}

	@Test
	public void associationEndsKeepMultiplicityNavigabilityAndAggregation() {
		ModelRepository repository = new ModelRepository();
		ConnectionModel association = ConnectionModel.create(repository);
		ConnectionEnd from = (ConnectionEnd) association.getFrom();
		from.setMultiplicity("0..*");
		from.setNavigable(true);
		// fromName finds the kind by its name; lowercase "shared" is accepted too, and an unknown
		// name gives null.
		from.setAggregationKind(ColorConverter.fromName("Composition"));
		assertEquals("0..*", from.getMultiplicity());
		assertTrue(from.isNavigable());
		assertSame(ColorConverter.COMPOSITE, from.getAggregationKind());
		assertEquals("", ((ConnectionEnd) association.getTo()).getMultiplicity());
		assertSame(ColorConverter.SHARED, ColorConverter.fromName("shared"));
		assertNull(ColorConverter.fromName("nothing"));
	}

	@Test
	public void generatedNamesSkipTheOnesInUse() {
		ModelRepository repository = new ModelRepository();
		ModelElement first = repository.createElement("Actor", "Actor1");
		ModelElement second = repository.createElement("Actor", "x");
		// first already holds Actor1, so the name generated for second moves on to Actor2.
		assertEquals("Actor2", LabelUtils.generateName(repository, second, null));
		// An element's own name does not count as taken, so first keeps Actor1.
		assertEquals("Actor1", LabelUtils.generateName(repository, first, null));
	}

	@Test
	public void staleRegistryEntryIsDroppedOnlyWhenSaving() {
		RegistryEntry entry = new RegistryEntry("id1", "Main", 1);
		final String[] id = { "id1" };
		// The element's id is read from the array, so the test can change it after the entry is
		// registered.
		entry.setElement(new ModelRef() {
			public String getId() {
				return id[0];
			}

			public int getKind() {
				return 2;
			}

			public String getName() {
				return "Other";
			}
		});
		EntryRegistry registry = new EntryRegistry();
		assertTrue(registry.isEmpty());
		// Replacing into an empty registry returns null, since there is no earlier entry.
		assertNull(registry.replaceEntry(entry));
		// refresh returns true while the element's id still matches the entry's.
		assertTrue(registry.refresh(true));
		id[0] = "id2";
		// With the id changed, refresh(false) reports the entry stale but keeps it. refresh(true),
		// the call the test name ties to saving, drops it.
		assertFalse(registry.refresh(false));
		assertSame(entry, registry.getEntry());
		assertFalse(registry.refresh(true));
		assertTrue(registry.isEmpty());
	}

	@Test
	public void nodesNeverSnapToThemselvesOrToViewsAroundThem() {
		Box outer = new Box("Frame");
		Box inner = outer.addBox(1);
		Box other = new Box("Class");
		// Snapping is refused to a box itself and between a box and the box nesting it, in either
		// direction, but it is allowed between unrelated boxes.
		assertFalse(ConnectorRouter.isSnapAllowed(outer, outer));
		assertFalse(ConnectorRouter.isSnapAllowed(inner, outer));
		assertFalse(ConnectorRouter.isSnapAllowed(outer, inner));
		assertTrue(ConnectorRouter.isSnapAllowed(inner, other));
	}

	/*
	 * Flow playback walker
	 */

	private static Schema step(String name, String... frames) {
		// One Column2 per frame key, so a step given two keys yields two frames for the walker.
		Schema s = new Schema(name);
		for (String key : frames) {
			s.addColumn(new Column2(key, null));
		}
		return s;
	}

	@Test
	public void walkerGoesThroughStepsAndFramesAndRewinds() {
		Method2 flow = new Method2("flow");
		flow.c().add(step("Open", "k1"));
		flow.c().add(step("Close", "k2", "k3"));
		// The walker starts with its cursor on the first frame of the first step.
		TreeWalker walker = new TreeWalker(new GraphBuilder().build(flow));
		assertEquals("k1", walker.getCursor().getColumn().getKey());
		String[] expected = { "k2", "k3" };
		for (String key : expected) {
			// Each move takes three calls: advance gives the next step, run performs it and enter
			// moves the cursor into its scope. The two frames of Close come one at a time.
			Step2 next = walker.advance(false);
			next.run();
			walker.enter(next.findScope());
			assertEquals(key, walker.getCursor().getColumn().getKey());
		}
		// At the end there is no result, but a pending step remains; rewind goes back to k1 and
		// clears it.
		assertFalse(walker.hasResult());
		assertTrue(walker.hasPending());
		walker.rewind();
		assertEquals("k1", walker.getCursor().getColumn().getKey());
		assertFalse(walker.hasPending());
	}

	@Test
	public void walkerRestoresTheStateSavedOnEnteringTheScope() {
		Method2 flow = new Method2("flow");
		flow.c().add(step("Open", "k1"));
		TreeWalker walker = new TreeWalker(new GraphBuilder().build(flow));
		// Counts the nodes held as the saved state; restoreSavedState must drop the extra node
		// pushed afterwards.
		int saved = walker.getState().getNodes().size();
		walker.getState().push(new ListNode());
		walker.restoreSavedState();
		assertEquals(saved, walker.getState().getNodes().size());
	}

	@Test
	public void walkerOffersEveryCaseOfAChainWithItsDefault() {
		Method2 flow = new Method2("flow");
		flow.c().add(step("Open", "k1"));
		WhileStatement first = new WhileStatement("If member");
		first.g().add(step("Home", "k2"));
		ForStatement second = new ForStatement("Else if guest");
		second.g().add(step("Login", "k3"));
		DoStatement last = new DoStatement("Else");
		last.g().add(step("Bye", "k4"));
		flow.c().add(first);
		flow.c().add(second);
		flow.c().add(last);
		TreeWalker walker = new TreeWalker(new GraphBuilder().build(flow));
		// After Open, the walker offers a ResolveNullable choice rather than a plain step.
		Step2 next = walker.advance(false);
		assertTrue(next instanceof ResolveNullable);
		ResolveNullable choice = (ResolveNullable) next;
		// The choice carries the last case's label, keeps the two earlier cases as branches and
		// sends its fallback to k4; branch 1, the second case, leads to k3.
		assertEquals("Else", choice.getLabel());
		assertEquals(2, choice.getBranches().size());
		assertEquals("k4", choice.getFallback().findScope().getColumn().getKey());
		assertEquals("k3", ((Action2) choice.getBranches().get(1)).getNext().findScope().getColumn().getKey());
	}

	@Test
	public void exitLoopAfterAnInnerLoopLeavesTheOuterLoop() {
		Method2 flow = new Method2("flow");
		IfStatement outer = new IfStatement("While ready");
		IfStatement inner = new IfStatement("While busy");
		inner.g().add(step("Wait", "k1"));
		outer.g().add(inner);
		outer.g().add(new BreakStatement("Exit loop"));
		flow.c().add(outer);
		flow.c().add(step("Done", "k2"));
		ListNode root = new GraphBuilder().build(flow);
		// The exit statement is the second child of the outer loop's list. Its target is the Done
		// step after that loop, not a point inside the inner loop.
		JumpNode exit = (JumpNode) ((ListNode) root.getChildren().get(0)).getChildren().get(1);
		assertSame(root.getChildren().get(1), exit.getTarget());
	}

	@Test
	public void exitLoopOutsideAnyLoopStillBuildsTheFlow() {
		Method2 flow = new Method2("flow");
		flow.c().add(step("Open", "k1"));
		flow.c().add(new BreakStatement("Exit loop"));
		flow.c().add(step("Close", "k2"));
		// An exit with no loop around it still yields three children and no error.
		assertEquals(3, new GraphBuilder().build(flow).getChildren().size());
	}

	@Test
	public void skippedNodeCountsAsMatchedUntilCleared() {
		TreeWalker walker = new TreeWalker(new GraphBuilder().build(new Method2("empty")));
		Context root = new Context(walker);
		// child is given root as its parent.
		Context child = new Context(walker, root);
		ListNode node = new ListNode();
		// A node skipped in the child counts as matched when the root is asked; clearMatch in the
		// child removes the match.
		child.skip(node);
		assertTrue(root.hasMatch(node));
		child.clearMatch(node);
		assertFalse(child.hasMatch(node));
	}

	/*
	 * Value models, filters, colours
	 */

	@Test
	public void scaleFactorsUndoThroughScalarBindings() {
		ScaleModel scale = new ScaleModel();
		scale.setX(2.0);
		scale.setY(3.0);
		// The binding captures scale's current X, 2.0, when it is made, so undo returns X to 2.0
		// and leaves Y at 3.0.
		DoubleValueBinding undoX = new DoubleValueBinding(scale);
		scale.setX(5.0);
		undoX.undo();
		assertEquals(2.0, scale.getX(), 0.0);
		assertEquals(3.0, scale.getY(), 0.0);
	}

	@Test
	public void stateFilterCopyKeepsStateAndOnlyGivenFiltersAreActive() {
		// null is never active, and a filter built from null is active yet not state-only.
		assertFalse(DiagramFilter.isActive(null));
		StateDiagramFilter empty = new StateDiagramFilter((DiagramFilter) null);
		assertTrue(DiagramFilter.isActive(empty));
		assertFalse(StateDiagramFilter.isStateOnly(empty));
		OverviewFilter overview = new OverviewFilter(new ComponentFactory2(null, null, null));
		// A filter copied from another shares its state object and counts as both state-only and
		// transient.
		StateDiagramFilter copy = new StateDiagramFilter(overview);
		assertSame(overview.getState(), copy.getState());
		assertTrue(StateDiagramFilter.isStateOnly(copy));
		assertTrue(DiagramFilter.isTransient(copy));
	}

	@Test
	public void colourValuesDropAlphaAndParseHex() {
		assertEquals(0x848284, ColorUtils.parseColor("#848284"));
		// Three-digit hex doubles each digit, so #abc reads as #AABBCC.
		assertEquals(0xAABBCC, ColorUtils.parseColor("#abc"));
		// The alpha of 0x40 is dropped from the value.
		assertEquals(0x102030, ColorUtils.toColorValue(new java.awt.Color(0x10, 0x20, 0x30, 0x40)));
	}

	@Test
	public void flowGraphKeepsBothSidesOfLinksUnlessToldNotTo() {
		TreeGroup a = new TreeGroup("a");
		TreeGroup b = new TreeGroup("b");
		TreeGroup c = new TreeGroup("c");
		LeafNode edge = new LeafNode("e");
		// Setting the ends registers the edge as a's outgoing link and b's incoming link. a's
		// children are its edges, and the edge's child is its target.
		edge.setSource(a);
		edge.setTarget(b);
		assertSame(edge, a.getOutgoing(0));
		assertSame(edge, b.getIncoming(0));
		assertArrayEquals(new Column[] { edge }, a.getChildren());
		assertArrayEquals(new Column[] { b }, edge.getChildren());
		// Retargeting removes the edge from b's incoming list and adds it to c's.
		edge.setTarget(c);
		assertEquals(0, b.getIncomingCount());
		assertSame(edge, c.getIncoming(0));

		// With false, b becomes c's child without getting c as its parent; setParent to a then
		// sets both sides.
		c.addChild(b, false);
		assertEquals(1, c.getChildCount());
		assertNull(b.getParent());
		b.setParent(a);
		assertSame(a, b.getParent());
		assertSame(b, a.getChild(0));
	}

	@Test
	public void loopMarkerIsFoundFromItsForkAlongTheFlow() {
		CompositeNode fork = new CompositeNode("fork");
		TreeGroup step = new TreeGroup("step");
		LoopMarker marker = new LoopMarker("loop");
		// The link from fork is made first and its target is set afterwards.
		new LeafNode("1").setSource(fork);
		fork.getOutgoing(0).setTarget(step);
		step.addChild(marker);
		marker.addChild(fork);
		// The search goes from fork along its outgoing link to step and finds the marker there; a
		// node with no links finds none.
		assertSame(marker, LoopUtils.findLoopMarker(fork));
		assertEquals(1, marker.getCount());
		assertFalse(marker.isTerminal());
		assertNull(LoopUtils.findLoopMarker(new CompositeNode("alone")));
	}

	@Test
	public void fileStoreChangeUndoesAndRedoesAdditionsAndRemovals() {
		FileStore store = new FileStore();
		// The change is made before the entry exists, so undo removes the entry and prepareRedo
		// brings the bytes back.
		FileStoreChange added = new FileStoreChange(store, "img");
		store.createEntry("img").setContent(new byte[] { 1, 2 });
		added.undo();
		assertNull(store.getEntry("img"));
		added.prepareRedo();
		assertArrayEquals(new byte[] { 1, 2 }, store.getEntry("img").getContent());

		// This change is made while the entry exists, so undoing the removal restores the same
		// bytes and redo removes the entry again.
		FileStoreChange removed = new FileStoreChange(store, "img");
		store.removeEntry(store.getEntry("img"));
		removed.undo();
		assertArrayEquals(new byte[] { 1, 2 }, store.getEntry("img").getContent());
		removed.prepareRedo();
		assertNull(store.getEntry("img"));
	}

	@Test
	public void fileNamesLoseCharactersThatFileSystemsReject() {
		// Slash and colon become underscores, and the surrounding spaces and the trailing dot are
		// dropped; a name made only of dots becomes a single underscore.
		assertEquals("a_b_c", NameUtil.toFileName(" a/b:c. "));
		assertEquals("_", NameUtil.toFileName("..."));
	}

	@Test
	public void magnetPullsTheShapesBehindThePointAsOneUndoableStep() {
		ComponentState left = shape(10, 10, 50, 20);
		ComponentState right = shape(200, 10, 50, 20);
		DiagramEditor editor = editorWith(left, right);
		// Only shapes beyond the point's x of 100 are pulled. right moves by −60, from 200 to 140,
		// and keeps its y, while left at 10 stays where it is.
		new MagnetController(editor, null).pull(new java.awt.Point(100, 0), -60, 5);
		assertEquals(10, left.getX());
		assertEquals(140, right.getX());
		assertEquals(10, right.getY());
		// A single undo puts right back, so the pull was one step.
		editor.undo();
		assertEquals(200, right.getX());
	}

	@Test
	public void brushPaintsOnlyTheStrokesOfTheRequestedFrame() {
		Brush fill = new Brush(java.awt.Color.RED, 100, 0);
		fill.add(new BrushStroke(new java.awt.geom.Area(new java.awt.Rectangle(10, 10, 5, 5)), null));
		// Two releases leave two frames; the stroke, added before them, shows only in frame 0.
		fill.release();
		fill.release();
		assertEquals(2, fill.getFrameCount());
		BufferedImage first = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
		fill.paintFrame(0, new java.awt.Point(5, 5), first);
		// The origin shifts the stroke: (10,10) lands at (5,5) of the image.
		assertEquals(0xFFFF0000, first.getRGB(7, 7));
		// (12, 12) lies inside the unshifted square but outside the shifted one from (5, 5) to
		// (10, 10), so it stays transparent.
		assertEquals(0, first.getRGB(12, 12));
		BufferedImage second = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
		fill.paintFrame(1, new java.awt.Point(5, 5), second);
		assertEquals(0, second.getRGB(7, 7));
	}

	@Test
	public void pointSyncsCarryEachPointBackToItsOwnSlot() {
		PathModel path = new PathModel();
		path.a(new java.awt.geom.Point2D.Double(1, 2));
		path.b(new java.awt.geom.Point2D.Double(3, 4));
		path.c(new java.awt.geom.Point2D.Double(5, 6));
		path.d(new java.awt.geom.Point2D.Double(7, 8));
		RectPoints gradient = new RectPoints(1);
		// Pushing copies the path's points into the gradient, and pulling fills a new model from
		// it; f through i must match.
		new RectPointsSync().pushState(gradient, path);
		PathModel pulled = new PathModel();
		new RectPointsSync().pullState(gradient, pulled);
		assertEquals(path.f(), pulled.f());
		assertEquals(path.g(), pulled.g());
		assertEquals(path.h(), pulled.h());
		assertEquals(path.i(), pulled.i());

		GridModel grid = new GridModel();
		grid.a(new java.awt.geom.Point2D.Double(1, 1));
		grid.b(new java.awt.geom.Point2D.Double(2, 2));
		grid.c(new java.awt.geom.Point2D.Double(3, 3));
		grid.d(new java.awt.geom.Point2D.Double(4, 4));
		PointListValue points = new PointListValue();
		// The grid's four points go into a list of four and each comes back to the same slot.
		new QuadPointsSync().pushState(points, grid);
		assertEquals(4, points.size());
		GridModel back = new GridModel();
		new QuadPointsSync().pullState(points, back);
		assertEquals(grid.a(), back.a());
		assertEquals(grid.b(), back.b());
		assertEquals(grid.c(), back.c());
		assertEquals(grid.d(), back.d());

		LayerModel layer = new LayerModel();
		layer.setX(4);
		layer.setY(-3);
		LayerNode node = new LayerNode();
		// The offset survives the round trip through the layer node, negative y included.
		new OffsetSync().pushState(node, layer);
		LayerModel layerBack = new LayerModel();
		new OffsetSync().pullState(node, layerBack);
		assertEquals(4, layerBack.getX());
		assertEquals(-3, layerBack.getY());
	}

	/** A focus move into a part of the in-place editor is no focus loss of the editor. */
	@Test
	public void focusTrackerCallsMovesIntoTheEditorInternal() {
		javax.swing.JPanel editor = new javax.swing.JPanel();
		javax.swing.JButton inner = new javax.swing.JButton();
		editor.add(inner);
		FocusTracker tracker = new FocusTracker(editor);
		// The event's opposite component decides: focus going to inner, inside the editor, is
		// internal, while focus going to a button outside is not.
		tracker.focusLost(new java.awt.event.FocusEvent(editor, java.awt.event.FocusEvent.FOCUS_LOST, false, inner));
		assertTrue(tracker.isInternalTransfer());
		tracker.focusLost(new java.awt.event.FocusEvent(editor, java.awt.event.FocusEvent.FOCUS_LOST, false, new javax.swing.JButton()));
		assertFalse(tracker.isInternalTransfer());
	}
}
