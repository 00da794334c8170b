/*
 * Turns one ArchiMate diagram XML element into a DiagramElement3 through a ReaderContext, in two
 * passes that share the diagram and connections fields. load creates the diagram, copies its
 * documentation and router type, computes a shift from the most negative nested child position,
 * then walks the child elements recursively to build element, note and group figures with bounds,
 * colors, fonts and styles, while collecting each figure's sourceConnection XML. loadConnections
 * must run after load: it reads those two fields, creates a line for each relationship, attaches
 * its ends by id and rebuilds its points from bendpoints. Colors go through parseColor, which
 * accepts names from the map filled in the constructor or six hex digits.
 */
package icons;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reader for ArchiMate diagrams.
 */
public class ArchiMateDiagramReader extends BaseDiagramReader implements DiagramReader {

	/**
	 * Null until load runs; loadConnections and getDiagram read it, so both depend on load having
	 * been called first.
	 */
	private DiagramElement3 diagram;

	/**
	 * Constructor.
	 * @param diagram XmlElement
	 * @param folder ModelElement2
	 */
	public ArchiMateDiagramReader(XmlElement diagram, ModelElement2 folder) {
		super(diagram, folder);

		// Standard colors
		namedColors.put("white", Color.white);
		// Keys are lower case because parseColor trims and lower-cases its input before the
		// lookup, so " Red " or "RED" find the same entry.
		namedColors.put("lightgray", Color.lightGray);
		namedColors.put("gray", Color.gray);
		namedColors.put("darkgray", Color.darkGray);
		namedColors.put("black", Color.black);

		namedColors.put("red", Color.red);
		namedColors.put("pink", Color.pink);
		namedColors.put("orange", Color.orange);
		namedColors.put("yellow", Color.yellow);

		namedColors.put("green", Color.green);

		namedColors.put("magenta", Color.magenta);
		namedColors.put("cyan", Color.cyan);
		namedColors.put("blue", Color.blue);
	}

	/**
	 * Holds the raw sourceConnection XML elements gathered by createChildren during load, not
	 * created lines; loadConnections turns them into lines once every figure they point at exists.
	 */
	private Collection connections = new ArrayList();

	/**
	 * Loads the diagram and its children.
	 * @param context ReaderContext
	 */
	@Override
	public void load(ReaderContext context) {
		XmlElement diagram = getElement();
		String id = diagram.getAttribute("id", null);
		String name = diagram.getAttribute("name", null);
		this.diagram = context.createDiagram(id, name, "ArchiMateDiagram");
		this.diagram.setName(name);

		// Documentation
		XmlElement child;
		child = diagram.getChild("documentation", 0);
		if (child != null) {
			VisioText text = child.getText(0);
			if (text != null) {
				String documentation = text.getValue();
				if (documentation != null) {
					// With notation 1 the text becomes both documentation and displayed text; any
					// other notation clears the documentation and keeps the text only as displayed
					// text.
					if (this.diagram.getModel().getSettings().getNotation() == 1) {
						TextUtils.setDocumentation(this.diagram, documentation);
						TextUtils.setDisplayedText(this.diagram, documentation);
					} else {
						TextUtils.setDocumentation(this.diagram, null);
						TextUtils.setDisplayedText(this.diagram, documentation);
					}
				}
			}
		}

		// Router and Layout type
		int value = diagram.getIntAttribute("connectionRouterType", 0);
		// Source values 0 and 1 both map to router type 4 and 2 maps to 5; any other value leaves
		// the router type as createDiagram set it.
		switch (value) {
		case 0:
		case 1:
			this.diagram.setRouterType(4);
			break;
		case 2:
			this.diagram.setRouterType(5);
			break;
		}

		// Set to 1 for every diagram, whatever the XML holds.
		this.diagram.setLayoutType(1);

		// Shift all of the children by computed minimum bounds
		Point bounds = new Point(0, 0);
		// Finds the smallest absolute x and y over all nested children; for example a minimum x of
		// -40 gives shift.x = 40, then 50 after the margin, so that child lands at x 10.
		computeMinBounds(bounds, diagram, 0, 0);
		Point shift = new Point(bounds.x * -1, bounds.y * -1);
		// The 10 margin is added only when something lay at a negative coordinate; a minimum of 0
		// leaves the shift at 0 with no margin.
		if (shift.x > 0) {
			shift.x += 10;
		}
		if (shift.y > 0) {
			shift.y += 10;
		}

		// Load diagram children
		createChildren(diagram, this.diagram, null, shift, context, connections);
	}

	/**
	 * Computes children minimum
	 * @param bounds Point
	 * @param diagram XmlElement
	 * @param dx int
	 * @param dy int
	 */
	private void computeMinBounds(Point bounds, XmlElement diagram, int dx, int dy) {
		// Child bounds are relative to their parent, so dx and dy carry the parent's absolute
		// position down the recursion; a child without a bounds element passes its parent's offset
		// through unchanged.
		Iterator iter = diagram.getChildren("child");
		while (iter.hasNext()) {
			XmlElement child = (XmlElement)iter.next();

			XmlElement geometry = child.getChild("bounds", 0);
			if (geometry != null) {
				int left = geometry.getIntAttribute("x", 0);
				int top = geometry.getIntAttribute("y", 0);
				left += dx;
				top += dy;
				// bounds starts at (0,0), so only negative positions can lower it; positive ones
				// never change the result.
				bounds.setLocation(Math.min(bounds.x, left), Math.min(bounds.y, top));
				computeMinBounds(bounds, child, left, top);
			} else {
				computeMinBounds(bounds, child, dx, dy);
			}
		}
	}

	/**
	 * Loads child elements.
	 * @param diagram XmlElement
	 * @param modelClass DiagramElement3
	 * @param parent ComponentState
	 * @param shift Point
	 * @param context ReaderContext
	 * @param connections Collection
	 */
	private void createChildren(XmlElement diagram, DiagramElement3 modelClass,
			ComponentState parent, Point shift, ReaderContext context, Collection connections) {
		// Handles three xsi:type values: DiagramObject, Note and Group; any other child type
		// produces no figure, and its nested children and connections are skipped as well.
		Iterator iter = diagram.getChildren("child");
		while (iter.hasNext()) {
			XmlElement clazz = (XmlElement)iter.next();
			ComponentState diagramClass = null;
			String type;

			if ("archimate:DiagramObject".equals(clazz.getAttribute("xsi:type", null))) {
				// Regular element
				String ref = clazz.getAttribute("archimateElement", null);
				// A missing archimateElement reference, an unknown id or a deleted element all
				// leave diagramClass null, which drops this child and its whole subtree.
				if (ref != null) {
					ModelElement2 element = context.findElement(ref);
					if (element != null && element.isDeleted()) {
						element = null;
					}
					if (element != null) {
						type = resolveElementType(modelClass, element);
						diagramClass = context.createDiagramObject(clazz.getAttribute("id", null), type, modelClass, element, clazz);
						diagramClass.setElement(element);
					}
				}
			} else if ("archimate:Note".equals(clazz.getAttribute("xsi:type", null))) {
				// Note
				String uid = clazz.getAttribute("id", null);
				// An existing diagram element with this id is reused only if it is a NoteFigure;
				// otherwise a new note element is created under the id suffixed with _element.
				diagramClass = context.findDiagramElement(modelClass, uid);
				if (diagramClass != null) {
					if (!(diagramClass instanceof NoteFigure)) {
						diagramClass = null;
					}
				}
				if (diagramClass == null) {
					ModelElement2 element = context.createElement(uid + "_element", modelClass.getFolderName(), null, "NOTE");
					diagramClass = context.createDiagramObject(uid, "NOTE", modelClass, element, clazz);
					diagramClass.setElement(element);
				}

				XmlElement child = clazz.getChild("content", 0);
				VisioText text = child != null ? child.getText(0) : null;
				if (text != null) {
					String notation = text.getValue();
					if (notation != null) {
						// Notation 1 shows the content and stores it as description; other
						// notations clear the displayed text and keep the content only as
						// description.
						if (modelClass.getModel().getSettings().getNotation() == 1) {
							TextUtils.setDisplayedText(diagramClass.getElement(), notation);
							TextUtils.setDescription(diagramClass.getElement(), notation);
						} else {
							TextUtils.setDisplayedText(diagramClass.getElement(), (String) null);
							TextUtils.setDescription(diagramClass.getElement(), notation);
						}
					}
				}
			} else if ("archimate:Group".equals(clazz.getAttribute("xsi:type", null))) {
				// Group
				String uid = clazz.getAttribute("id", null);
				String name = clazz.getAttribute("name", null);
				// As with notes, an existing element is reused only when it is a GroupFigure; a
				// reused group just gets its nickname refreshed from the XML name.
				diagramClass = context.findDiagramElement(modelClass, uid);
				if (diagramClass != null) {
					if (!(diagramClass instanceof GroupFigure)) {
						diagramClass = null;
					}
				}
				if (diagramClass == null) {
					ModelElement2 element = context.createElement(uid + "_element", modelClass.getFolderName(), name, "ArchiMateGrouping");
					diagramClass = context.createDiagramObject(uid, "ArchiMateGrouping", modelClass, element, clazz);
					diagramClass.setElement(element);
				} else {
					// Update name
					diagramClass.getElement().setNickname(name);
				}
			}

			// Only ClassFigure results get placed, recursed into and scanned for connections, so a
			// created object of another kind is left unpositioned.
			if (diagramClass instanceof ClassFigure) {
				if (parent != null) {
					parent.addChild((ClassFigure)diagramClass);
				}
				// Bounds must be applied before the recursion, because nested children compute
				// their absolute position from this figure's getX and getY.
				applyBounds(clazz, (ClassFigure)diagramClass, parent, shift, context);
				createChildren(clazz, modelClass, diagramClass, shift, context, connections);

				// Process connections
				Iterator conIter = clazz.getChildren("sourceConnection");
				while (conIter.hasNext()) {
					XmlElement connection = (XmlElement)conIter.next();
					// Only archimate:Connection entries are kept; they are resolved later in
					// loadConnections, after every figure in the diagram exists.
					if ("archimate:Connection".equals(connection.getAttribute("xsi:type"))) {
						// Connection
						connections.add(connection);
					}
				}
			}

		}
	}

	/**
	 * Applies bounds.
	 * @param xmlClass XmlElement
	 * @param clazz ClassFigure
	 * @param parent ComponentState
	 * @param shift Point
	 */
	private void applyBounds(XmlElement xmlClass, ClassFigure clazz, ComponentState parent, Point shift, ReaderContext context) {
		// Without a bounds element nothing here runs: the figure keeps its defaults and is not
		// made visible.
		XmlElement bounds = xmlClass.getChild("bounds", 0);
		if (bounds != null) {
			int x = bounds.getIntAttribute("x", 0);
			int y = bounds.getIntAttribute("y", 0);
			int w = bounds.getIntAttribute("width", 0);
			int h = bounds.getIntAttribute("height", 0);

			int ix;
			int iy;

			// A nested child's x and y are relative to its parent, whose position is already
			// absolute and shifted, so the shift is added only to top-level figures.
			if (parent != null) {
				// Adjust coordinates to fit parent
				ix = x + parent.getX();
				iy = y + parent.getY();
			} else {
				ix = x + shift.x;
				iy = y + shift.y;
			}

			// A zero or negative width or height falls back to a 125 by 60 box at the computed
			// position.
			if (w > 0 && h > 0) {
				clazz.setBounds(ix, iy, w, h);
			} else {
				clazz.setBounds(ix, iy, 125, 60);
			}
			clazz.setVisible(true);

			// Text alignment
			int textAlignment = xmlClass.getIntAttribute("textAlignment", 0);
			// Source values 1, 2 and 4 map to 3, 4 and 5; any other value, 0 included, leaves the
			// alignment unchanged.
			switch (textAlignment) {
			case 1:
				clazz.setTextAlignment(3);
				break;
			case 2:
				clazz.setTextAlignment(4);
				break;
			case 4:
				clazz.setTextAlignment(5);
				break;
			}

			// Fill color
			String fillColor = xmlClass.getAttribute("fillColor", null);
			if (fillColor != null) {
				// parseColor returns -1 for an unrecognised value, so an unreadable color leaves
				// the fill as it was, and the fill type is set only alongside a valid color.
				int color = parseColor(fillColor);
				if (color > -1) {
					clazz.getFill().setColor(new Color(color));
					clazz.getFill().setType(1);
				}
			}

			// Font color
			String fontColor = xmlClass.getAttribute("fontColor", null);
			if (fontColor != null) {
				int color = parseColor(fontColor);
				if (color > -1) {
					clazz.getFont().setColor(new Color(color));
				}
			}

			// Font settings
			String font = xmlClass.getAttribute("font", null);
			if (font != null) {
				// The value is split on the pipe character; part 1 is the face and part 2 the
				// size, rounded, so 9.5 becomes 10. Fewer than three parts or a non-numeric size
				// ends in the catch block, which reports a notice and logs.
				String[] fontInfo = font.split("\\|");
				if (fontInfo.length > 1) {
					try {
						float fFontSize = Float.parseFloat(fontInfo[2]);
						String fontFace = fontInfo[1];
						clazz.getFont().setName(fontFace);
						clazz.getFont().setSize(Math.round(fFontSize));
					} catch (Exception e) {
						context.report(new ImportNotice(2, "Unknown Font: " + font));
						ErrorLogger.error("Unknown Font: " + font);
						ErrorLogger.logException(e);
					}
				}
			}

			// Figure type
			int type = xmlClass.getIntAttribute("type", 0);
			// For the four interface figures, type 1 selects style 3 and any other type style 2.
			if (clazz instanceof BusinessInterfaceFigure || clazz instanceof ApplicationInterfaceFigure ||
				clazz instanceof TechnologyInterfaceFigure || clazz instanceof InfrastructureInterfaceFigure) {
				// Interfaces
				if (type == 1) {
					if (clazz instanceof BusinessInterfaceFigure) {
						((BusinessInterfaceFigure)clazz).setStyle(3);
					} else if (clazz instanceof ApplicationInterfaceFigure) {
						((ApplicationInterfaceFigure)clazz).setStyle(3);
					} else if (clazz instanceof TechnologyInterfaceFigure) {
						((TechnologyInterfaceFigure)clazz).setStyle(3);
					} else if (clazz instanceof InfrastructureInterfaceFigure) {
						((InfrastructureInterfaceFigure)clazz).setStyle(3);
					}
				} else {
					if (clazz instanceof BusinessInterfaceFigure) {
						((BusinessInterfaceFigure)clazz).setStyle(2);
					} else if (clazz instanceof ApplicationInterfaceFigure) {
						((ApplicationInterfaceFigure)clazz).setStyle(2);
					} else if (clazz instanceof TechnologyInterfaceFigure) {
						((TechnologyInterfaceFigure)clazz).setStyle(2);
					} else if (clazz instanceof InfrastructureInterfaceFigure) {
						((InfrastructureInterfaceFigure)clazz).setStyle(2);
					}
				}

			} else if (clazz instanceof BusinessActorFigure || clazz instanceof ApplicationComponentFigure ||
					   clazz instanceof TechnologyNodeFigure || clazz instanceof ApplicationServiceFigure) {
				// Actors, Components, Nodes, Services
				if (type == 1) {
					// For actors, components, nodes and services the mapping is the reverse of
					// interfaces: type 1 selects style 2 and any other type style 3.
					if (clazz instanceof BusinessActorFigure) {
						((BusinessActorFigure)clazz).setStyle(2);
					} else if (clazz instanceof ApplicationComponentFigure) {
						((ApplicationComponentFigure)clazz).setStyle(2);
					} else if (clazz instanceof TechnologyNodeFigure) {
						((TechnologyNodeFigure)clazz).setStyle(2);
					} else if (clazz instanceof ApplicationServiceFigure) {
						((ApplicationServiceFigure)clazz).setStyle(2);
					}
				} else {
					if (clazz instanceof BusinessActorFigure) {
						((BusinessActorFigure)clazz).setStyle(3);
					} else if (clazz instanceof ApplicationComponentFigure) {
						((ApplicationComponentFigure)clazz).setStyle(3);
					} else if (clazz instanceof TechnologyNodeFigure) {
						((TechnologyNodeFigure)clazz).setStyle(3);
					} else if (clazz instanceof ApplicationServiceFigure) {
						((ApplicationServiceFigure)clazz).setStyle(3);
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see icons.BaseDiagramReader#loadConnections(icons.ReaderContext)
	 */
	@Override
	public void loadConnections(ReaderContext context) {
		// The base class loads its connections before the ones collected here.
		super.loadConnections(context);

		// Load connections
		String type;
		// Uses the diagram made by load; calling this before load leaves it null.
		DiagramElement3 modelClass = diagram;

		Iterator iter = connections.iterator();
		while (iter.hasNext()) {
			XmlElement conxml = (XmlElement)iter.next();
			// A connection without a relationship reference, or whose element is missing or
			// deleted, is skipped and no line is created.
			String ref = conxml.getAttribute("relationship", null);
			if (ref != null) {
				ModelElement2 element = context.findElement(ref);
				if (element != null && element.isDeleted()) {
					element = null;
				}
				if (element != null) {
					String id = conxml.getAttribute("id", null);
					String source = conxml.getAttribute("source", null);
					String target = conxml.getAttribute("target", null);
					type = resolveElementType(modelClass, element);
					// Created with the type chosen by resolveElementType, and used as an
					// AssociationConnection from here on.
					AssociationConnection line = (AssociationConnection)context.createDiagramObject(id, type, modelClass, element, conxml);
					line.setElement(element);
					line.setVisible(true);

					// Font color
					String fontColor = conxml.getAttribute("fontColor", null);
					if (fontColor != null) {
						int color = parseColor(fontColor);
						if (color > -1) {
							line.getFont().setColor(new Color(color));
						}
					}

					// Font settings
					String font = conxml.getAttribute("font", null);
					if (font != null) {
						String[] fontInfo = font.split("\\|");
						if (fontInfo.length > 1) {
							try {
								float fFontSize = Float.parseFloat(fontInfo[2]);
								String fontFace = fontInfo[1];
								line.getFont().setName(fontFace);
								line.getFont().setSize(Math.round(fFontSize));
							} catch (Exception e) {
								context.report(new ImportNotice(2, "Unknown Font: " + font));
								ErrorLogger.error("Unknown Font: " + font);
								ErrorLogger.logException(e);
							}
						}
					}

					// Line thickness
					int lineWidth = conxml.getIntAttribute("lineWidth", 0);
					// Zero or missing lineWidth keeps the line's default width.
					if (lineWidth > 0) {
						line.getLine().setWidth(lineWidth);
					}

					// Ends are looked up by XML id in this diagram, which works only because load
					// already created the figures.
					ComponentState sourceCs = context.findDiagramElement(modelClass, source);
					ComponentState targetCs = context.findDiagramElement(modelClass, target);

					// If either end is not found, the line stays created and visible but gets no
					// source, target or points.
					if (sourceCs != null && targetCs != null) {
						// An end that is not a ClassFigure is treated as another connection, so a
						// line can attach to a line.
						if (sourceCs instanceof ClassFigure) {
							line.setSource((ClassFigure)sourceCs);
						} else {
							line.setSource((AssociationConnection)sourceCs);
						}
						if (targetCs instanceof ClassFigure) {
							line.setTarget((ClassFigure)targetCs);
						} else {
							line.setTarget((AssociationConnection)targetCs);
						}

						Iterator bendIter = conxml.getChildren("bendpoint");
						if (bendIter.hasNext()) {
							// Source center point; bendpoint offsets are relative to it
							int x1 = sourceCs.getX() + sourceCs.getWidth() / 2;
							int y1 = sourceCs.getY() + sourceCs.getHeight() / 2;

							// Target center point
							int x2 = targetCs.getX() + targetCs.getWidth() / 2;
							int y2 = targetCs.getY() + targetCs.getHeight() / 2;

							Collection points = new ArrayList();
							points.add(new Point(x1, y1));

							while (bendIter.hasNext()) {
								XmlElement bendPointXml = (XmlElement)bendIter.next();
								int dx = bendPointXml.getIntAttribute("startX", 0);
								int dy = bendPointXml.getIntAttribute("startY", 0);
								// Each bendpoint offset is added to the source center: a source at
								// (100,50) sized 120 by 60 has center (160,80), so startX 40 and
								// startY -20 give the point (200,60).
								dx = x1 + dx;
								dy = y1 + dy;
								points.add(new Point(dx, dy));
							}

							points.add(new Point(x2, y2));
							// Existing points are cleared first; the path then runs source center,
							// bendpoints in XML order, target center.
							line.reset();
							Iterator iter2 = points.iterator();
							while (iter2.hasNext()) {
								Point pt = (Point)iter2.next();
								line.addPoint(pt);
							}
						} else {
							// With no bendpoints the line is only reset and no points are added.
							line.reset();
						}
					}
				}
			}
		}
	}

	/**
	 * Resolves element type.
	 * @param folder DiagramElement3
	 * @param element ModelElement2
	 * @return String
	 */
	private static String resolveElementType(DiagramElement3 folder, ModelElement2 element) {
		// Takes the registry's candidate types for the element's model type and returns the first
		// one the diagram supports, or null when there are no candidates.
		String[] types = MetaModelRegistry.getInstance().getCandidateTypes(element.getModelType());
		int length = types == null ? 0 : types.length;
		if (length > 0) {
			// Component interface
			if ((element.getModelType()).equals("Component")) {
				// Check 'Java Interface' flag
				ModelElement2 javaDetail = element.getModelPropertyAsCompositeMetaModelElement("javaDetail");
				if (javaDetail != null && javaDetail.getModelPropertyAsBoolean("javaInterface")) {
					// Add Component Interface in front of the list
					String[] list = new String[length + 1];
					System.arraycopy(types, 0, list, 1, length);
					list[0] = "ComponentInterface";
					types = list;
					length++;
				}
			}
			// Loop through candidate elements and determine proper type
			for (int J = 0; J < length; J++) {
				if (folder.supportsType(types[J])) {
					return types[J];
				}
			}
			// When the diagram supports none of the candidates, the first one is still returned.
			return types[0];	// Return first element in array
		}
		return null;
	}

	/**
	 * Returns the loaded diagram.
	 * @return DiagramElement3
	 */
	public DiagramElement3 getDiagram() {
		return diagram;
	}

	/**
	 * Decodes color.
	 * @param input String
	 * @return int
	 */
	private int parseColor(String input) {
		// Returns a packed RGB int, or -1 for null or unrecognised input; -1 works as a marker
		// because valid results are never negative.
		if (input != null) {
			input = input.trim();
			// Parse standard color first
			Color stdcolor = (Color)namedColors.get(input.toLowerCase());
			if (stdcolor != null) {
				Integer color = toHexColor(stdcolor.getRed(), stdcolor.getGreen(), stdcolor.getBlue());
				if (color != null) {
					return color.intValue();
				}
			}
			// Accepted forms are "#rrggbb", "0xrrggbb" and any six-character string; in each case
			// the last six characters are read as hex.
			if (input.startsWith("#") && input.length() == 7 ||
				input.startsWith("0x") && input.length() == 8 ||
				input.length() == 6) {
				// For example "#FF8000" gives r 255, g 128, b 0, returned as 16744448.
				String hex = input.substring(input.length() - 6);
				try {
					int r = Integer.parseInt(hex.substring(0, 2), 16);
					int g = Integer.parseInt(hex.substring(2, 4), 16);
					int b = Integer.parseInt(hex.substring(4, 6), 16);
					Integer color = toHexColor(r, g, b);
					if (color != null) {
						return color.intValue();
					}
				} catch (Exception e) {
					// Non-hex digits are only logged; the method then falls through to -1.
					ErrorLogger.error("Unknown color format: " + input + ", " + hex);
				}
			} else {
				ErrorLogger.error("Unknown color format: " + input);
			}
		}
		return -1;
	}

	/** Map of standard colors */
	private Map namedColors = new HashMap();

	/**
	 * Constructs a color.
	 * @param r int
	 * @param g int
	 * @param b int
	 * @return Integer
	 */
	private Integer toHexColor(int r, int g, int b) {
		// Each channel is padded to two hex digits so the string always has six; orange
		// (255,200,0) becomes "0xffc800", decoded to 16762880.
		String rs = Integer.toHexString(r);
		String gs = Integer.toHexString(g);
		String bs = Integer.toHexString(b);
		if (rs.length() == 1) {
			rs = "0" + rs;
		}
		if (gs.length() == 1) {
			gs = "0" + gs;
		}
		if (bs.length() == 1) {
			bs = "0" + bs;
		}
		String color = "0x" + rs + gs + bs;
		int value = Integer.decode(color).intValue();
		return new Integer(value);
	}
}
