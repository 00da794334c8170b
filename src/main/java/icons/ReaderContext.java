/*
 * Extends the model load context with what diagram reading needs: it creates diagrams in the
 * model's DiagramProject, turns XML figure elements into ClassFigure objects and finds them again
 * by id. Shape types map to figure factories registered in the constructor or later through
 * registerFigure. createDiagramObject picks the shape type, lets createFigure choose a factory, a
 * connector for "sourceConnection" elements or a plain ShapeFigure, then either adds the figure to
 * the diagram or, when it is nested, only tells it its diagram.
 */
package icons;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The state of reading the diagrams of an imported XML file with {@link DiagramReader}s (after
 * its model elements are loaded with {@link Builder}s into the same context, so diagrams find
 * them by their ids in the file): makes the diagrams and their figures, finds figures by their
 * ids in the file, and collects the notices of the import.
 * <p>
 * Figures are read from elements named "child" (nested ones inside their parent's) and
 * connections from elements named "sourceConnection".
 */
public class ReaderContext extends ModelLoadContext {

	private static final String CHILD = "child";
	private static final String CONNECTION = "sourceConnection";

	/**
	 * One factory per shape type; registering a type again replaces its earlier factory.
	 */
	private final Map<String, Supplier<? extends ClassFigure>> figureFactories =
			new HashMap<String, Supplier<? extends ClassFigure>>();

	public ReaderContext(ModelRepository model) {
		super(model);
		// Two ArchiMate interface types are registered under literal names, the others under their
		// figure class's SHAPE_TYPE.
		registerFigure(BusinessActorFigure.SHAPE_TYPE, BusinessActorFigure::new);
		registerFigure("ArchiMateBusinessInterface", BusinessInterfaceFigure::new);
		registerFigure("ArchiMateInfrastructureInterface", InfrastructureInterfaceFigure::new);
		registerFigure(ApplicationInterfaceFigure.SHAPE_TYPE, ApplicationInterfaceFigure::new);
		registerFigure(ApplicationComponentFigure.SHAPE_TYPE, ApplicationComponentFigure::new);
		registerFigure(ApplicationServiceFigure.SHAPE_TYPE, ApplicationServiceFigure::new);
		registerFigure(TechnologyInterfaceFigure.SHAPE_TYPE, TechnologyInterfaceFigure::new);
		registerFigure(TechnologyNodeFigure.SHAPE_TYPE, TechnologyNodeFigure::new);
		registerFigure(NoteFigure.SHAPE_TYPE, NoteFigure::new);
		registerFigure(GroupFigure.SHAPE_TYPE, GroupFigure::new);
	}

	/** Registers how the figures of a shape type are made. */
	public void registerFigure(String shapeType, Supplier<? extends ClassFigure> factory) {
		// A HashMap put, so a null shape type is accepted as a key and is then used for figures
		// whose shape type is null.
		figureFactories.put(shapeType, factory);
	}

	/**
	 * A new diagram of the type, added to the project. It takes the id it has in the file unless
	 * a diagram of the project has that id already (the file is imported again).
	 */
	public DiagramElement3 createDiagram(String id, String name, String type) {
		DiagramProject project = getModel().getDiagramProject();
		// The diagram is created before the id check, so it exists even when it keeps the id
		// createDiagram gave it.
		DiagramElement3 diagram = project.createDiagram(type);
		// Only an id still free in the project is taken over; a null id also leaves the id
		// createDiagram gave.
		if (id != null && project.findDiagram(id) == null) {
			diagram.setId(id);
		}
		if (name != null) {
			diagram.setName(name);
		}
		return diagram;
	}

	/**
	 * A new figure of the shape type showing the element, read from the XML element and known
	 * under the id. A figure nested in another figure's XML is left to be added to that figure
	 * (it only learns its diagram); any other goes on the diagram at its top level.
	 */
	public ComponentState createDiagramObject(String id, String type, DiagramElement3 diagram,
			ModelElement2 element, XmlElement xml) {
		// An explicit type wins; otherwise the element's model type becomes the shape type, and
		// with neither the shape type is null.
		String shapeType = type != null ? type : element != null ? element.getModelType() : null;
		ClassFigure figure = createFigure(shapeType, xml);
		if (id != null) {
			figure.setId(id);
		}
		figure.setModelElement(element);
		// setDiagram alone lets a nested figure know its diagram without placing it at the top
		// level; the other branch needs a non-null diagram.
		if (isNested(xml)) {
			figure.setDiagram(diagram);
		} else {
			diagram.addShape(figure);
		}
		return figure;
	}

	/** The figure of the diagram known under the id in the file, or null. */
	public ComponentState findDiagramElement(DiagramElement3 diagram, String id) {
		// Looks only inside the given diagram, so the same file id in another diagram is not
		// found; a null diagram or id gives null.
		return diagram == null || id == null ? null : diagram.findComponent(id);
	}

	/**
	 * A figure of the shape type: made by the registered factory, a connector when it is read
	 * from a connection, else a plain figure of that type.
	 */
	private ClassFigure createFigure(String shapeType, XmlElement xml) {
		// A registered factory is used before the connection check, so a registered type is made
		// by its factory even when read from a "sourceConnection" element.
		Supplier<? extends ClassFigure> factory = figureFactories.get(shapeType);
		if (factory != null) {
			return factory.get();
		}
		// e.g. an unregistered type read from a "sourceConnection" element becomes an
		// AssociationConnection, and one read from a "child" element becomes a ShapeFigure.
		if (xml != null && CONNECTION.equals(xml.getName())) {
			return new AssociationConnection(shapeType);
		}
		return new ShapeFigure(shapeType);
	}

	private static boolean isNested(XmlElement xml) {
		// Nested means a "child" element directly inside another "child"; a "child" whose parent
		// has any other name is not nested.
		return xml != null && CHILD.equals(xml.getName()) && xml.getParent() != null
				&& CHILD.equals(xml.getParent().getName());
	}

	/** The figure of a shape type that has no figure class of its own. */
	private static final class ShapeFigure extends ClassFigure {
		ShapeFigure(String shapeType) {
			super(shapeType);
		}
	}
}
