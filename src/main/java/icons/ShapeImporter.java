package icons;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Superclass for importers of all Visio diagrams.
 *
 */
public class ShapeImporter implements DiagramNames, ElementFactory {

	/**
	 * The document reader in whose context the importer works.
	 */
	protected VisioDocumentReader context;

	/**
	 * The {@link NameIdentity} object for which the imported elements are created.
	 */
	private NameIdentity sheet;

	/**
	 * Sets the sheet for which this importer creates elements.
	 *
	 * @param sheet
	 */
	public final void registerType(NameIdentity sheet) {
		// Must be called before createEdge or createNode, which build the element from this sheet
		// and read its name. Both may later replace it with a resolved master, and the replacement
		// stays for every later shape this importer handles.
		this.sheet = sheet;
	}

	/**
	 * Creates an edge model element. This implementation makes a default based on
	 * the XML information specifying geometry etc.
	 */
	@Override
	public final DrawingShape createEdge(VisioDocumentReader context,
			XmlElement shape, EdgeInfo page) {
		// Kept in the field because applyTransform, importBody and importChild read this.context,
		// so it has to be set before any of them runs.
		this.context = context;
		DrawingShape modelElement = createShape(sheet);
		// With no ID attribute the element gets a null id.
		modelElement.setId(shape.getAttribute("ID", (String) null));
		modelElement.setConnector(isConnectorShape());

		XmlElement shapeEntry = page.getShapeEntry(shape);
		if (shapeEntry != null) {
			XmlElement xmlShape = shapeEntry.getChild("Shape", 0);
			if (xmlShape != null) {
				// record Props
				for (Iterator props = xmlShape.getChildren("Prop"); props.hasNext();) {
					XmlElement prop = (XmlElement) props.next();
					String type = prop.getAttribute("NameU");
					XmlElement value = prop.getChild("Value", 0);
					if (value != null) {
						String stringValue = ValueUtils.getStringValue(value);
						if (stringValue != null)
							modelElement.setProperty(type, stringValue);
					}
				}
				// A failed master lookup is logged, and the edge keeps the current sheet.
				try {
					// if the shape has no master and its entry holds a single shape,
					// use the master identity of that shape.
					if ("<No NameU>".equals(sheet.getNameU())
							&& shapeEntry.getChildCount("Shape") == 1) {
						NameIdentity master = context.readMasterIdentity(xmlShape);
						if (master != null) {
							// This assigns the field, not a local, so the replaced sheet also
							// applies to later shapes imported by this importer.
							sheet = master;
							modelElement.setSheet(sheet);
						}
					}
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
				XmlElement shapes = xmlShape.getChild("Shapes", 0);
				if (shapes != null) {
					for (Iterator iter = shapes.getChildren("Shape"); iter.hasNext();) {
						XmlElement childShape = (XmlElement) iter.next();
						// Only the first child with label text is used, because the loop stops
						// there.
						if (modelElement.getLabel() == null) {
							// do not add another label if there is one already
							String text = ValueUtils.getLabelText(childShape);
							if (text != null) {
								modelElement.setLabel(text);
								break;
							}
						}
					}
				}

				// No parent is passed, so the pin stays as read and is not shifted by a parent
				// offset.
				applyTransform(modelElement, xmlShape, null);
				if (!context.isCancelled()) {
					FillFormat fill = null;

					fill = context.readFill(xmlShape);
					// A sub-shape fill is taken only if it has both a foreground and a background.
					// If none qualifies, the plateau keeps its own fill, possibly null, and falls
					// through to the fill style.
					if ("Plateau".equals(modelElement.getNameU())
							&& (fill == null || fill.getBackground() == null)) {
						// plateaus without a full fill of their own take it from a sub-shape
						XmlElement plateauShapes = xmlShape.getChild("Shapes", 0);
						if (plateauShapes != null) {
							for (Iterator iter = plateauShapes.getChildren("Shape"); iter.hasNext();) {
								XmlElement shape2 = (XmlElement) iter.next();
								FillFormat fill2 = context.readFill(shape2);
								if (fill2 != null && fill2.getForeground() != null
										&& fill2.getBackground() != null) {
									fill = fill2;
									break;
								}
							}
						}
					}
					// Fallback order is the shape's own fill, then for plateaus a sub-shape fill,
					// then the FillStyle style sheet. If all are missing the fill is set to null.
					if (fill == null) {
						String style = xmlShape.getAttribute("FillStyle", (String) null);
						if (style != null) {
							StyleSheet styleSheet = context.getStyleSheet(style);
							if (styleSheet != null) {
								fill = styleSheet.getFill();
							}
						}
					}
					modelElement.setFill(fill);

					LineFormat line = null;
					line = context.readLine(xmlShape);
					if (line == null) {
						String style = xmlShape.getAttribute("LineStyle", (String) null);
						if (style != null) {
							StyleSheet styleSheet = context.getStyleSheet(style);
							if (styleSheet != null) {
								line = styleSheet.getLine();
							}
						}
					}
					modelElement.setLine(line);
				}
				XmlElement childShapes = xmlShape.getChild("Shapes", 0);
				if (childShapes != null) {
					// This iterates every child element of Shapes, not only those named Shape.
					Iterator iter = childShapes.getChildren();
					if (iter != null) {
						// With no child names nothing is imported here, even if
						// importsAllChildren() is true.
						String[] names = getChildNames();
						if (names != null) {
							List imports = Arrays.asList(names);
							while (iter.hasNext()) {
								XmlElement childShape = (XmlElement) iter.next();
								String name = childShape.getAttribute("NameU", (String) null);
								// A child with a NameU is imported only if it is listed. A child
								// without one is imported only if importsAllChildren() is true.
								if ( (name != null && imports.contains(name))
										|| (name == null && importsAllChildren())) {
									importChild(name, childShape, modelElement);
								}
							}
						}
					}
				}
			}
		}
		return modelElement;
	}

	/**
	 * Creates a model element. This implementation makes a default based on the
	 * XML information specifying geometry etc.
	 */
	@Override
	public final DrawingShape createNode(VisioDocumentReader context,
			XmlElement shape, DrawingShape parent) {
		this.context = context;
		DrawingShape modelElement = createShape(sheet);
		// Unlike createEdge, this passes no default for a missing ID.
		modelElement.setId(shape.getAttribute("ID"));
		modelElement.setConnector(isConnectorShape());
		// The element is attached to its parent before its own body and children are imported.
		if (parent != null) {
			parent.addChild(modelElement);
		}
		importBody(modelElement, shape, parent);
		// record Props
		for (Iterator props = shape.getChildren("Prop"); props.hasNext();) {
			XmlElement prop = (XmlElement) props.next();
			String type = prop.getAttribute("NameU");
			XmlElement value = prop.getChild("Value", 0);
			if (value != null) {
				String stringValue = ValueUtils.getStringValue(value);
				if (stringValue != null)
					modelElement.setProperty(type, stringValue);
			}
		}
		// Name fallbacks in order: the name set by importBody, the first Prop if its NameU is
		// "Name", the NameU unless it is "<No NameU>" or a TextBox, and finally the resolved
		// master shape's name.
		if (modelElement.getName() == null) {
			// Only the first Prop is examined, so a Name Prop in any other position is ignored
			// here.
			XmlElement prop = shape.getChild("Prop", 0);
			if (prop != null) {
				if ("Name".equals(prop.getAttribute("NameU"))) {
					XmlElement value = prop.getChild("Value", 0);
					if (value!=null) {
						String name = ValueUtils.getStringValue(value);
						if (name!=null) {
							modelElement.setName(name);
						}
					}
				}
			}
		}
		if (modelElement.getName() == null && !"<No NameU>".equals(modelElement.getNameU()) && !"TextBox".equals(modelElement.getType())) {
			modelElement.setName(modelElement.getNameU());
		}

		if (modelElement.getName() == null) {
			DrawingShape masterShape = context.resolveShape(modelElement);
			if (masterShape!=null) {
				modelElement.setName(masterShape.getName());
			}
		}

		// resolveMaster inspects the child count, so it runs after importBody has imported the
		// child shapes.
		resolveMaster(modelElement, shape);

		// Looked up after resolveMaster, which may have replaced the sheet.
		modelElement.setShapeType(DiagramTypeRegistry.getInstance().getPrimaryShapeName(sheet.getNameU()));
		return modelElement;
	}

	/**
	 * Only for shapes whose NameU is "<No NameU>". It adopts a master from the single child
	 * element, or else from the single child of the resolved master shape. The candidate must be
	 * unnamed and have a real NameU. Any exception is logged and the element is left as it was.
	 */
	private void resolveMaster(DrawingShape modelElement, XmlElement shape) {
		try {
			if ("<No NameU>".equals(modelElement.getNameU())) {
				// use the master of a child shape!
				DrawingShape master = null;
				if (modelElement.getChildCount() == 1) {
					master = modelElement.getChild(0);
				} else {
					DrawingShape model = context.resolveShape(modelElement);
					if (model != null && model.getChildCount()==1) {
						master = model.getChild(0);
					}
				}
				if (master!=null
						&& master.getName() == null
						&& !"<No NameU>".equals(master.getNameU()) ) {
					sheet = master.getSheet();
					modelElement.setSheet(sheet);
					// An existing fill is kept. The master's fill only fills the gap.
					if (modelElement.getFill() == null) {
						modelElement.setFill(master.getFill());
					}
					// this child is an orphan, so force it to think that the child is its
					// master
					modelElement.setMasterShape(master);
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Creates a model element of the type specified by the sheet association.
	 * Subclasses can override this to return a more specific type.
	 *
	 * @param sheet
	 * @return
	 */
	protected DrawingShape createShape(NameIdentity sheet) {
		// Always called with the current sheet field, which may have been replaced by an earlier
		// import.
		return new DrawingShape(sheet);
	}

	/**
	 * The general import method for a single shape.
	 *
	 * @param modelElement The element that will represent the shape
	 * @param shape The XML containing the XML information
	 * @param parent The parent of the shape, or <code>null</code>
	 *
	 * <p>The method imports the {@link NameIdentity} object, transform, line and fill information
	 * to the model element. For group shapes,
	 * the method also imports child shapes. If the group has its own fill information, this
	 * is imported as well; if it doesn't, the first fill from one of its rectangle or event
	 * child shapes is used as its fill. Subclasses can override this to import data from additional
	 * fields.
	 */
	protected void importBody(DrawingShape modelElement, XmlElement shape,
			DrawingShape parent) {
		// Master takes precedence over MasterShape. Below, a non-null value makes missing fill and
		// line come from the resolved master shape instead of the FillStyle and LineStyle sheets.
		String name = shape.getAttribute("Master", (String) null);
		if (name == null) {
			name = shape.getAttribute("MasterShape", (String) null);
		}
		modelElement.setMaster(name, context);
		applyTransform(modelElement, shape, parent);

		if (isConnectorShape()) {
			// Geometry is read relative to the pin, so applyTransform must run first.
			if (useLayoutPins()) {
				modelElement.setGeometry(context.readGeometry(shape, modelElement.getPinX(),
					modelElement.getPinY()));
			}

			// A failure reading the jump cells is logged and does not stop the import.
			try {
				XmlElement layout = shape.getChild("Layout", 0);
				if (layout != null) {
					modelElement.setConLineJumpCode(ValueUtils.getIntValue(layout.getChild("ConLineJumpCode", 0)));
					modelElement.setConLineJumpStyle(ValueUtils.getIntValue(layout.getChild("ConLineJumpStyle", 0)));
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}

		if (!context.isCancelled()) {
			FillFormat fill = null;

			// Connectors never get a fill set here.
			if (!isConnectorShape()) {
				fill = context.readFill(shape);

				// The first qualifying child that has a fill wins. Qualifying children without a
				// fill are skipped.
				if (fill == null && "Group".equals(shape.getAttribute("Type", (String)null))) {
					// the shape is a group of several shapes, use the fill of the first matching child shape
					XmlElement shapes = shape.getChild("Shapes", 0);
					if (shapes != null) {
						String shapeName;
						for (Iterator iter = shapes.getChildren("Shape"); iter.hasNext();) {
							XmlElement shape2 = (XmlElement) iter.next();
							// The empty default lets a child without NameU be compared without a
							// null check.
							shapeName = shape2.getAttribute("NameU", "");
							if ("Rectangle".equals(shapeName)
									|| "Rounded rectangle".equals(shapeName)
									|| ("Shape".equals(shape2.getAttribute("Type", (String)null)) && "Entity".equals(modelElement.getNameU()))
									|| ("Shape".equals(shape2.getAttribute("Type", (String)null))
											&& (modelElement.hasName("Start Event") || modelElement.hasName("Intermediate Event") || modelElement.hasName("End Event")))
							) {
								fill = context.readFill(shape2);
								if (fill != null) {
									break;
								}
							}
						}
					}
				}
				if (fill == null) {
					if (name != null) {
						DrawingShape masterModelElement = context.resolveShape(modelElement);
						if (masterModelElement != null) {
							fill = masterModelElement.getFill();
						}
					} else {
						String style = shape.getAttribute("FillStyle");
						if (style != null) {
							StyleSheet styleSheet = context.getStyleSheet(style);
							if (styleSheet != null) {
								fill = styleSheet.getFill();
							}
						}
					}
				}
				modelElement.setFill(fill);
			}

			LineFormat line = null;
			line = context.readLine(shape);
			if (line == null) {
				if (name != null) {
					DrawingShape masterModelElement = context.resolveShape(modelElement);
					if (masterModelElement != null) {
						line = masterModelElement.getLine();
					}
				} else {
					String style = shape.getAttribute("LineStyle");
					if (style != null) {
						StyleSheet styleSheet = context.getStyleSheet(style);
						if (styleSheet != null) {
							line = styleSheet.getLine();
						}
					}
				}
			}
			modelElement.setLine(line);
		}

		// IDs are recorded for every child of a group, whether or not the child is imported below.
		if ("Group".equals(shape.getAttribute("Type", (String)null))) {
			// gather all child shapes
			XmlElement shapes = shape.getChild("Shapes", 0);
			if (shapes != null) {
				for (Iterator iter = shapes.getChildren("Shape"); iter.hasNext();) {
					XmlElement childShape = (XmlElement) iter.next();
					String id = childShape.getAttribute("ID", (String)null);
					if (id != null) {
						modelElement.addChildId(id);
					}
				}
			}
		}

		// gather all child shapes of shape
		String[] names = getChildNames();
		// Children here are matched by the name of their master identity, not by their NameU
		// attribute as in createEdge. The local sheet shadows the field, so the field is not
		// changed.
		if (names != null || importsAllChildren()) {
			List imports = Arrays.asList(names == null ? new String[0] : names);
			XmlElement shapes = shape.getChild("Shapes", 0);
			if (shapes != null) {
				NameIdentity sheet; 
				for (Iterator iter = shapes.getChildren("Shape"); iter != null
						&& iter.hasNext();) {
					XmlElement childShape = (XmlElement) iter.next();
					sheet = context.readMasterIdentity(childShape);
					if (importsAllChildren() || (sheet != null && imports.contains(sheet.getNameU()))) {
						// Under importsAllChildren() a child without a master identity is imported
						// with a null name.
						importChild(sheet==null?null:sheet.getNameU(), childShape, modelElement);
					}
				}
			}
		}
	}

	/**
	 * Sets pin, local pin, width and height. Values come from XForm cells or, without XForm, from
	 * attributes, with the size taken from the master when no cell exists. With a parent, the pin
	 * is finally replaced by the parent's pin plus the element's offset.
	 */
	protected final void applyTransform(DrawingShape modelElement,
			XmlElement shape, DrawingShape parent) {
		double x, y;
		double width, height;
		double lx, ly;

		XmlElement xform = shape.getChild("XForm", 0);
		if (xform != null) {
			XmlElement pinX = xform.getChild("PinX", 0);
			XmlElement pinY = xform.getChild("PinY", 0);
			XmlElement tWidth = xform.getChild("Width", 0);
			XmlElement tHeight = xform.getChild("Height", 0);
			XmlElement locPinX = xform.getChild("LocPinX", 0);
			XmlElement locPinY = xform.getChild("LocPinY", 0);

			x = ValueUtils.getDouble(pinX);
			y = ValueUtils.getDouble(pinY);
			width = ValueUtils.getDouble(tWidth);
			height = ValueUtils.getDouble(tHeight);
			lx = ValueUtils.getDouble(locPinX);
			ly = ValueUtils.getDouble(locPinY);

			XmlElement angle = xform.getChild("Angle", 0);
			if (angle != null) {
				double alpha = ValueUtils.getAngle(angle);
				// A rotated shape is stored as the axis-aligned bounds of its rotated rectangle.
				// Example: pin (10,10), width 4, height 2, local pin unset gives lx=2 and ly=1, a
				// rectangle from 8..12 by 9..11, and pivot (10,10). A 90 degree turn gives bounds
				// 9..11 by 8..12, so width 2, height 4 and pin (10,10).
				if (alpha != 0) {
					// A zero local pin is treated as unset and moved to the centre, so a pin
					// really at the corner is not kept.
					if (lx == 0) {
						lx = width / 2;
					}
					if (ly == 0) {
						ly = height / 2;
					}
					// rectangle of the shape with the pin at its center, rotated around the local pin
					double cx = x - width / 2;
					double cy = y - height / 2;
					Rectangle2D.Double rect = new Rectangle2D.Double(
							cx,
							cy,
							width, height);
					double rx = cx + lx;
					double ry = cy + ly;

					GeneralPath fig = new GeneralPath();
					fig.append(rect, false);
					fig.transform(AffineTransform.getRotateInstance(alpha, rx, ry));
					Rectangle2D bounds = fig.getBounds2D();
					// The local pin keeps its unrotated values, while the pin and size now
					// describe the bounds.
					x = bounds.getX() + bounds.getWidth() / 2;
					y = bounds.getY() + bounds.getHeight() / 2;
					width = bounds.getWidth();
					height = bounds.getHeight();
					modelElement.setRotated(true);
				}
			}
		} else {
			// some model element types may use attributes to specify location, width and
			// height
			x = ValueUtils.getDoubleAttribute(shape, "PinX", 0);
			y = ValueUtils.getDoubleAttribute(shape, "PinY", 0);
			lx = ValueUtils.getDoubleAttribute(shape, "LocPinX", 0);
			ly = ValueUtils.getDoubleAttribute(shape, "LocPinY", 0);
			width = ValueUtils.getDoubleAttribute(shape, "Width", 0);
			height = ValueUtils.getDoubleAttribute(shape, "Height", 0);

			// The master width is used only when no Width cell exists, so an explicit zero stays
			// zero. The master LocPinX is taken only when the width also came from the master.
			if (width == 0 && ValueUtils.findCell(shape, "Cell", "Width") == null) {
				DrawingShape masterModelElement = context.resolveShape(modelElement);
				if (masterModelElement != null) {
					width = masterModelElement.getWidth();
					if (lx == 0 && ValueUtils.findCell(shape, "Cell", "LocPinX") == null) {
						lx = masterModelElement.getLocPinX();
					}
				}
			}
			if (height == 0 && ValueUtils.findCell(shape, "Cell", "Height") == null) {
				DrawingShape masterModelElement = context.resolveShape(modelElement);
				if (masterModelElement != null) {
					height = masterModelElement.getHeight();
					if (ly == 0 && ValueUtils.findCell(shape, "Cell", "LocPinY") == null) {
						ly = masterModelElement.getLocPinY();
					}
				}
			}
		}

		modelElement.setPinX(x);
		modelElement.setPinY(y);
		modelElement.setLocPinX(lx);
		modelElement.setLocPinY(ly);
		modelElement.setWidth(width);
		modelElement.setHeight(height);

		// This overwrites the pin just set, so child pins end up relative to the parent's pin.
		if (parent != null) {
			modelElement.setPinX(parent.getPinX() + modelElement.getOffsetX());
			modelElement.setPinY(parent.getPinY() + modelElement.getOffsetY());
		}
	}

	/**
	 * Whether a connector shape should read its geometry relative to its pins.
	 */
	protected boolean useLayoutPins() {
		return true;
	}

	/**
	 * Returns the child shape names to be imported by this shape.
	 *
	 * @return The NameU values of the child shapes to import, or <code>null</code>.
	 */
	protected String[] getChildNames() {
		// null means createEdge imports no children, and importBody imports children only if
		// importsAllChildren() is true.
		return null;
	}

	/**
	 * Whether this importer imports all child shapes, including those not named by
	 * {@link #getChildNames()}.
	 */
	protected boolean importsAllChildren() {
		return false;
	}

	/**
	 * This method is called for all child shapes to be imported. The
	 * default calls {@link VisioDocumentReader#readShape(XmlElement, DrawingShape)}.
	 *
	 * @param name The NameU of the child shape
	 * @param child The child shape to be processed
	 * @param parent The parent of the child shape
	 */
	protected void importChild(String name, XmlElement child, DrawingShape parent) {
		// The child is read with the given parent, so it is imported as an element of its own.
		context.readShape(child, parent);
	}


	/**
	 * Whether this importer is for a connector shape implemented as edge definition.
	 *
	 * @return The default is <code>false</code>.
	 */
	protected boolean isConnectorShape() {
		return false;
	}
}
