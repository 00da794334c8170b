package icons;

import static org.junit.Assert.*;

import org.junit.Test;

/** The files admitted in round 3, group 6. */
public class Round36Test {

	private static DrawingShape shape(String type, String name) {
		DrawingShape shape = new DrawingShape(new NameIdentity(type));
		shape.setType(type);
		shape.setName(name);
		shape.setPinX(3);
		shape.setPinY(5);
		shape.setWidth(2);
		shape.setHeight(1);
		return shape;
	}

	private static DiagramElement3 importPage(DrawingShape... shapes) {
		ModelRoot page = new ModelRoot();
		page.setName("Process");
		page.setDiagramKind("BusinessProcessDiagram");
		page.setShapes(shapes);
		return new ModelBuilder().importModels(new ModelRoot[] { page }, new Project().getModelRepository(), null, null, null)[0];
	}

	@Test
	public void aLaneOutsideAPoolIsImportedInsideAPoolMadeAroundIt() {
		DiagramElement3 diagram = importPage(shape("BPLane", "Sales"));
		ComponentState[] top = diagram.getChildren();
		assertEquals(1, top.length);
		BpmnPoolFigure pool = (BpmnPoolFigure) top[0];
		assertEquals("Sales (Pool)", pool.getModelElement().getName());
		ComponentState lane = pool.getLanes()[0];
		assertEquals("Sales", lane.getModelElement().getName());
		assertTrue(lane.getModelElement().getParent() == pool.getModelElement());
		// the pool reaches 15 further left than the lane, which is placed where the shape is
		assertEquals(192, lane.getX());
		assertEquals(lane.getX() - 15, pool.getX());
		assertEquals(lane.getWidth() + 15, pool.getWidth());
		assertEquals(2, diagram.getComponents().length);
	}

	@Test
	public void aLaneInsideAPoolGetsNoPoolOfItsOwn() {
		DrawingShape pool = shape("BPPool", "Orders");
		DrawingShape lane = shape("BPLane", "Sales");
		pool.addChild(lane);
		DiagramElement3 diagram = importPage(pool);
		int pools = 0;
		for (ComponentState figure : diagram.getComponents()) {
			pools += "BPPool".equals(figure.getModelElement().getModelType()) ? 1 : 0;
		}
		assertEquals(1, pools);
	}
}
