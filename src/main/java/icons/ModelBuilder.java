/*
 * importModels sizes the progress bar by counting every shape, then calls importPage for each
 * page. importPage creates the diagram, derives the pixel scale, builds a MappingContext and walks
 * the shapes through importShape, which recurses into children. importShape picks one of three
 * routes per visible shape: a ShapeImporter class found by mappingFor, an ElementMapping from
 * FigureFactory, or a plain figure. Every resulting figure is then sized by place and hung under
 * its parent by nest. The per-type mappings cache, misses included, is the only state kept between
 * calls.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the pages read from a drawing file into a project: each selected page becomes a diagram
 * of the page's kind, named after the page, with a figure for each visible shape (and for the
 * shapes it is made of). A shape of a type that has an element mapping (the class named after
 * the type and "ShapeImporter", such as ActorShapeImporter for "Actor") becomes the model element
 * and figure that mapping makes, as does a type that FigureFactory has an element mapping for
 * (such as BpmnPoolMapping for "BPPool"); any other shape is itself added to the model, shown by a
 * plain figure of its type. Figures are placed where the shapes are on the page (inches, measured from
 * the bottom) in pixels from the top left. Runs on the import's thread and reports each shape to
 * the progress indicator; a cancel stops it between pages.
 */
public class ModelBuilder {

	/** The diagram type of a page whose kind was not identified. */
	public static final String DEFAULT_DIAGRAM_TYPE = "ClassDiagram";

	/** Pixels in an inch of the drawing, when no layout width is given for a page. */
	public static final double PIXELS_PER_INCH = 96;

	/** The mapping classes by shape type; null for a type without one. */
	private final Map<String, Class<?>> mappings = new HashMap<String, Class<?>>();

	/** Imports the selected pages; returns the diagrams made, in page order. */
	public DiagramElement3[] importModels(ModelRoot[] models, ModelRepository repository, ImportOptions options,
			ProgressIndicator progress, Map pageWidthMap) {
		// With no options every model is imported; a null model array then gives no pages and no
		// diagrams.
		ModelRoot[] pages = options != null ? options.selectedOf(models) : (models == null ? new ModelRoot[0] : models);
		if (progress != null) {
			// Every shape counts, visible or not and children included, matching the one increment
			// importShape makes per shape.
			int total = 0;
			for (ModelRoot page : pages) {
				total += countShapes(page.getShapes());
			}
			progress.setMaximum(total);
		}
		java.util.List<DiagramElement3> diagrams = new java.util.ArrayList<DiagramElement3>();
		for (ModelRoot page : pages) {
			// Cancellation is checked only between pages, so the page under way is finished and
			// the diagrams made so far are returned.
			if (options != null && options.isCancelled()) {
				break;
			}
			if (progress != null) {
				progress.setMessage(page.getName());
			}
			diagrams.add(importPage(page, repository, progress, pageWidthMap));
		}
		// The repository is marked modified even when no page was imported.
		repository.setModified(true);
		return diagrams.toArray(new DiagramElement3[diagrams.size()]);
	}

	/** Makes the diagram of one page and the figures of its shapes. */
	protected DiagramElement3 importPage(ModelRoot page, ModelRepository repository, ProgressIndicator progress, Map pageWidthMap) {
		String kind = page.getDiagramKind() != null ? page.getDiagramKind() : DEFAULT_DIAGRAM_TYPE;
		DiagramElement3 diagram = repository.getDiagramProject().createDiagram(kind);
		diagram.setName(page.getName());
		DrawingShape[] shapes = page.getShapes();
		// 96 pixels per inch unless the page has a layout width. For example, a layout width of
		// 960 over shapes reaching 10 inches gives 96 as well, while over 8 inches it gives 120.
		double scale = PIXELS_PER_INCH;
		Object layoutWidth = pageWidthMap == null ? null : pageWidthMap.get(page);
		double extent = extent(shapes);
		// An extent of 0 (no shapes, or none right of the origin) keeps the default and avoids
		// dividing by zero.
		if (layoutWidth instanceof Number && extent > 0) {
			scale = ((Number) layoutWidth).doubleValue() / extent;
		}
		// A final copy is needed because the anonymous context below cannot capture the reassigned
		// scale.
		final double pageScale = scale;
		// a figure is placed as soon as it is made, so that a mapping lays out what it adds around it (a lane's pool)
		MappingContext context = new MappingContext(diagram) {
			public void register(ModelElement source, ComponentState figure, ModelElement2 model) {
				super.register(source, figure, model);
				if (source instanceof DrawingShape && figure != null) {
					// Placing here uses the source shape's own bounds, so figures a mapping
					// registers for other shapes are positioned too.
					place(figure, (DrawingShape) source, page.getPageHeight(), pageScale);
				}
			}
		};
		if (shapes != null) {
			for (DrawingShape shape : shapes) {
				importShape(shape, repository, context, diagram, page.getPageHeight(), scale, progress);
			}
		}
		return diagram;
	}

	/** Makes the figure (and model element) of a shape and of the shapes it is made of. */
	private void importShape(DrawingShape shape, ModelRepository repository, MappingContext context, DiagramElement3 diagram,
			double pageHeight, double scale, ProgressIndicator progress) {
		if (progress != null) {
			// Counted before the visibility test, so hidden shapes still advance the progress.
			progress.increment();
		}
		DrawingShape[] children = shape.getChildren();
		if (shape.isVisible()) {
			// a shape its page did not retype is imported as its master's shape type (ShapeImporter: "Lane" gives "BPLane")
			if (shape.getShapeName() != null && !shape.isRetyped()) {
				shape.setType(shape.getShapeName());
			}
			// Looked up after the retype above, so the master's shape type picks the mapping.
			Class<?> mapping = mappingFor(shape.getType());
			ComponentState figure = null;
			// a type without a ShapeImporter of its name may have an element mapping (such as BpmnPoolMapping)
			FigureConfigurer handler = mapping == null ? FigureFactory.getInstance().createHandler(shape, diagram.getDiagramType(), null) : null;
			// The handler exists only when no ShapeImporter class was found, so such a class
			// always wins over an ElementMapping.
			if (handler instanceof ElementMapping) {
				figure = ((ElementMapping) handler).importElement(shape, repository, context);
			}
			else if (mapping != null) {
				try {
					// A new importer instance is built per shape with its no-argument constructor.
					// An exception thrown inside importElement arrives wrapped in
					// InvocationTargetException and is logged like the others.
					figure = (ComponentState) mapping.getMethod("importElement", ModelElement.class, ModelRepository.class, MappingContext.class)
							.invoke(mapping.getDeclaredConstructor().newInstance(), shape, repository, context);
				}
				catch (ReflectiveOperationException e) {
					// The figure stays null, so the shape is neither placed nor nested.
					ErrorLogger.logException(e);
				}
			}
			else {
				String sheetId = shape.getId();
				if (sheetId != null) {
					// sheet ids repeat from page to page; the model gives its own
					shape.setModelPropertyAsString("sheetId", sheetId);
					shape.setId(null);
				}
				repository.register(shape);
				figure = context.createFigure(shape.getType());
				figure.setModelElement(shape);
				context.register(shape, figure, shape);
				diagram.addShape(figure);
			}
			if (figure != null) {
				// Placed again with the same values as any placement done in register, so the
				// result is the same either way.
				place(figure, shape, pageHeight, scale);
				nest(shape, figure, context);
			}
		}
		// Children are walked even under a hidden shape.
		for (DrawingShape child : children) {
			importShape(child, repository, context, diagram, pageHeight, scale, progress);
		}
	}

	/**
	 * Puts what a shape inside another became under what that one became (a task in its lane, a
	 * lane in its pool, where it is also one of the pool figure's lanes).
	 */
	private static void nest(DrawingShape shape, ComponentState figure, MappingContext context) {
		// Stops when the outer shape is not a DrawingShape or made nothing, when the shape made
		// nothing, when a mapping returned the owner itself, or when a mapping already put the
		// made element under some other parent.
		ModelElement outer = shape.getParent();
		ModelElement2 owner = outer instanceof DrawingShape ? context.getModelElement(outer) : null;
		ModelElement2 made = context.getModelElement(shape);
		if (owner == null || made == null || made == owner || (made.getParent() != null && made.getParent() != outer)) {
			return;
		}
		owner.addChild(made);
		ComponentState outerFigure = context.getFigure(outer);
		// Only a lane inside a pool figure is added to the pool's lanes as well; other pairs are
		// only linked in the model.
		if (outerFigure instanceof BpmnPoolFigure && figure instanceof ClassFigure && "BPLane".equals(made.getModelType())) {
			((BpmnPoolFigure) outerFigure).addLane((ClassFigure) figure);
		}
	}

	/**
	 * Places the figure where the shape is: its left is the pin less the local pin (the middle
	 * when the local pin is not set), its top is counted down from the page's top.
	 */
	private static void place(ComponentState figure, DrawingShape shape, double pageHeight, double scale) {
		double width = shape.getWidth();
		double height = shape.getHeight();
		// A local pin of exactly 0 counts as not set. For example, pinX 3 and width 2 with no
		// local pin give locX 1 and left 2, which at scale 96 is x 192.
		double locX = shape.getLocPinX() != 0 ? shape.getLocPinX() : width / 2;
		double locY = shape.getLocPinY() != 0 ? shape.getLocPinY() : height / 2;
		double left = shape.getPinX() - locX;
		// Drawing y grows upward from the page bottom. With page height 11, pinY 5, height 1 and
		// locY 0.5, top is 11 - 5.5 = 5.5 inches, which is 528 pixels at scale 96.
		double top = pageHeight - (shape.getPinY() - locY + height);
		// Width and height are at least 1 pixel, so tiny shapes keep a visible figure.
		figure.setBounds((int) Math.round(left * scale), (int) Math.round(top * scale), (int) Math.max(1, Math.round(width * scale)),
				(int) Math.max(1, Math.round(height * scale)));
	}

	/** The mapping class for a shape type, or null when the type has none. */
	protected Class<?> mappingFor(String type) {
		// Names that cannot start a Java identifier are rejected before a class name is built from
		// them.
		if (type == null || type.length() == 0 || !Character.isJavaIdentifierStart(type.charAt(0))) {
			return null;
		}
		// containsKey is used rather than get, so types found to have no importer are cached as
		// null and not looked up again.
		if (!mappings.containsKey(type)) {
			Class<?> mapping = null;
			try {
				Class<?> found = Class.forName(ModelBuilder.class.getPackage().getName() + "." + type + "ShapeImporter");
				// Throws NoSuchMethodException unless a public importElement with exactly these
				// parameter types exists.
				found.getMethod("importElement", ModelElement.class, ModelRepository.class, MappingContext.class);
				// Abstract classes are left out, since importShape instantiates the class.
				if (!java.lang.reflect.Modifier.isAbstract(found.getModifiers())) {
					mapping = found;
				}
			}
			catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
				// no mapping of that name
			}
			mappings.put(type, mapping);
		}
		return mappings.get(type);
	}

	/** The right edge of the rightmost shape, in inches. */
	private static double extent(DrawingShape[] shapes) {
		double extent = 0;
		if (shapes != null) {
			for (DrawingShape shape : shapes) {
				// Takes the pin as the middle: pinX 4 and width 3 reach 5.5 inches.
				extent = Math.max(extent, shape.getPinX() + shape.getWidth() / 2);
			}
		}
		return extent;
	}

	private static int countShapes(DrawingShape[] shapes) {
		int count = 0;
		if (shapes != null) {
			for (DrawingShape shape : shapes) {
				// Each shape counts once plus all its descendants; a pool with two lanes holding
				// three tasks counts 6.
				count += 1 + countShapes(shape.getChildren());
			}
		}
		return count;
	}
}
