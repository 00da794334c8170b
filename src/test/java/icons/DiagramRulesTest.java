package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/**
 * Rules of diagrams and their editor: selection, alignment and distribution with undo, grouping,
 * duplication, the project's diagram index, and the text and name helpers.
 */
public class DiagramRulesTest {

	private static ComponentState shape(int x, int y, int w, int h) {
		ComponentState s = new ComponentState("Class") {
		};
		s.setBounds(x, y, w, h);
		return s;
	}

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
		locked.setSelectable(false);
		DiagramSelection selection = new DiagramSelection();
		selection.select(new ComponentState[] { parent, child, locked });
		assertEquals(2, selection.size());
		assertArrayEquals(new ComponentState[] { parent }, selection.getSelection(true));
	}

	@Test
	public void alignmentMovesViewsAndUndoRedoRestoresThem() {
		ComponentState a = shape(10, 10, 50, 20);
		ComponentState b = shape(40, 60, 30, 20);
		DiagramEditor editor = editorWith(a, b);
		editor.getSelectionModel().select(new ComponentState[] { a, b });

		editor.alignRight();
		assertEquals(70, a.getX() + a.getWidth());
		assertEquals(70, b.getX() + b.getWidth());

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
		editor.getSelectionModel().select(new ComponentState[] { c, a, b });
		editor.distributeHorizontalSpacing();
		assertEquals(0, a.getX());
		assertEquals(100, c.getX());
		assertEquals(50, b.getX());
	}

	@Test
	public void groupingMovesMembersIntoGroupAndUngroupingGivesThemBack() {
		ComponentState a = shape(10, 10, 10, 10);
		ComponentState b = shape(50, 40, 10, 10);
		DiagramEditor editor = editorWith(a, b);
		DiagramElement3 diagram = editor.getDiagram();
		editor.getSelectionModel().select(new ComponentState[] { a, b });

		editor.group();
		assertEquals(1, diagram.getChildren().length);
		ComponentState group = diagram.getChildren()[0];
		assertTrue(group instanceof ShapeGroup);
		assertEquals(new java.awt.Rectangle(10, 10, 50, 40), group.getBounds());
		assertSame(group, a.getParentComponent());

		editor.ungroup();
		assertEquals(2, diagram.getChildren().length);
		assertNull(a.getParentComponent());
		assertTrue(group.isRemoved());
	}

	@Test
	public void copiedViewsGetNewIdsAndOwnChildren() {
		ComponentState parent = shape(0, 0, 40, 40);
		ComponentState child = shape(5, 5, 10, 10);
		parent.addChild(child);
		ComponentState copy = parent.copyView();
		assertNotEquals(parent.getId(), copy.getId());
		assertEquals(1, copy.getComponentCount());
		ComponentState childCopy = copy.getChildAt(0);
		assertNotEquals(child.getId(), childCopy.getId());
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
		d2.addShape(s);

		assertSame(d1, project.findDiagram(d1.getId()));
		assertSame(s, project.findComponent(s.getId()));
		assertEquals(2, project.getInfo("ClassDiagram").getCount());
		assertTrue(project.getInfo("SequenceDiagram").isEmpty());

		project.removeDiagram(d1);
		assertNull(project.findDiagram(d1.getId()));
		assertEquals(1, project.getInfo("ClassDiagram").getCount());
	}

	@Test
	public void fitShortensTextWithEllipsisOnlyWhenTooWide() {
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics();
		String text = "A fairly long diagram name";
		assertSame(text, TextFit.fit(text, fm.stringWidth(text), fm));
		String fitted = TextFit.fit(text, fm.stringWidth(text) / 2, fm);
		assertTrue(fitted.endsWith("..."));
		assertTrue(fm.stringWidth(fitted) <= fm.stringWidth(text) / 2);
	}

	@Test
	public void namesAndDefaultsAreResolved() {
		assertEquals("Use Case Diagram", DiagramNames2.getInstance().getDisplayName("UseCaseDiagram"));
		assertEquals("State Machine Diagram", DiagramNames2.getInstance().getDisplayName("StateDiagram"));
		assertEquals("ER Diagram", DiagramNames2.getInstance().getDisplayName("ERDiagram"));
		assertEquals(Long.valueOf(44), ComponentDefaults.get("WFIOSPlainTableView", "rowHeight"));
		assertEquals(Boolean.FALSE, ComponentDefaults.get("WFIPad", "keyboardVisible"));
		assertNull(ComponentDefaults.get("WFIPad", "noSuchProperty"));
	}

	@Test
	public void emfCopyHasHeaderBitmapAndEndRecords() {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 1, 0x123456);
		byte[] emf = DiagramEditor.toEmf(image);
		ByteBuffer b = ByteBuffer.wrap(emf).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(1, b.getInt(0));
		assertEquals(0x464D4520, b.getInt(40));
		assertEquals(emf.length, b.getInt(48));
		assertEquals(81, b.getInt(88));
		// bottom-up rows: the first pixel stored is (0, 1)
		assertEquals(0xFF123456, b.getInt(88 + 120));
		assertEquals(14, b.getInt(emf.length - 20));
		assertFalse(emf.length < 88 + 120 + 3 * 2 * 4 + 20);
	}
}
