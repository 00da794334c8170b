package icons;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
  * VisioDocumentReader reads the file content. This class is the main driver of
	* the parsing algorithm and content translation routines.
 */
public class VisioDocumentReader implements DiagramNames {

	/**
	 * Set by each load call; isCancelled reports false while this is null.
	 */
	private CancelSignal cancelCheck;

	private Map colors;
	private Map styleSheets;
	private Map masters;
	private Map faceNames;
	/**
	 * Keyed by DrawingShape.getName() and filled by createShape for every created shape. It is
	 * never cleared, so a reader used for several loads keeps earlier entries, and a later shape
	 * with the same name replaces an earlier one.
	 */
	private Map shapeIds = new HashMap();

	/**
	  * This method loads the entire .vdx file
	*/
	public DiagramDocument load(File file, CancelSignal cancelSignal) {
		DiagramDocument document = new DiagramDocument();
		document.setFile(file);
		// The map is handed over before any shape is read; createShape fills it during the page
		// loop below.
		document.setShapeIds(shapeIds);

		// Set before any factory runs, since factories receive this reader.
		cancelCheck = cancelSignal;
		// Opened outside the try so a failed open has nothing to close; once open, the finally
		// block closes it even when parsing throws.
		VisioFile visioFile = VisioFile.open(file);

		try {
			XmlElement root = visioFile.getRoot();

			//Get the Color Section
			XmlElement colorSection = visioFile.getColorSection(root);
			if( colorSection != null ) {
				Iterator i = colorSection.getChildren("ColorEntry");
				if( i != null ) {
					// IX is the key that readColor and getColorById later look up.
					colors = new Hashtable();

					while( i.hasNext() ) {
						XmlElement ce = (XmlElement)i.next();
						String id = ce.getAttribute("IX");
						if( id != null ) {
							String rgb = ce.getAttribute("RGB");
							// Entries whose RGB does not start with "#" are skipped, so their IX
							// finds no color later. Example: "#1A2B3C" becomes "0x1A2B3C", which
							// decodes to RGB 26, 43, 60.
							if( rgb.startsWith("#") ) {
								Color c = Color.decode("0x" + rgb.substring(1));
								colors.put(id, c);
							}
						}
					}
				}
			}

			//Get the Font Sections
			XmlElement fontSection = visioFile.getFaceNameSection(root);
			if( fontSection != null ) {
				//Find all the Fonts defined
				Iterator i = fontSection.getChildren("FaceName");
				if( i != null ) {
					faceNames = new Hashtable();
					while( i.hasNext() ) {
						XmlElement fontElem = (XmlElement)i.next();

						String id = fontElem.getAttribute("ID", (String)null);
						String nameU = fontElem.getAttribute("Name", (String)null);
						// A FaceName without both ID and Name is not stored.
						if( id != null && nameU != null ) {
							FaceName faceName = new FaceName(id, nameU);
							faceNames.put(id, faceName);
						}
					}
				}
			}

			//Read the Style Sheets
			XmlElement styleSheet = visioFile.getStyleSheetSection(root);
			if( styleSheet != null ) {
				Iterator i = styleSheet.getChildren("StyleSheet");
				if( i!= null ) {
					styleSheets = new Hashtable();

					// Sheets are stored in document order, and readStyleSheet can only inherit a
					// fill or line from a sheet already stored, so a FillStyle or LineStyle parent
					// must come earlier in the file.
					while( i.hasNext() ) {
						StyleSheet s = readStyleSheet((XmlElement)i.next());
						if( s != null && s.getId() != null ) {
							styleSheets.put(s.getId(), s);
						}
					}
				}
			}

			//Read the Masters
			XmlElement masterSection = visioFile.getMasterSection(root);
			if( masterSection != null ) {
				// Masters must be in place before the pages, because readMasterIdentity and
				// resolveShape look shapes up here. The map exists whenever the section does, even
				// with no Master children.
				masters = new Hashtable();

				//Read the Masters
				Iterator i = masterSection.getChildren("Master");
				if( i != null ) {
					while( i.hasNext() ) {
						XmlElement masterElem = (XmlElement)i.next();
						NameIdentity ni = readNameIdentity(masterElem);
						// The placeholder identity still lets the registry pick a factory for
						// masters without NameU.
						if( ni == null ) ni = new NameIdentity("<No NameU>");

						ElementFactory fac = FactoryRegistry.getInstance().getFactory(ni);
						if( fac != null ) {
							// Masters are built through createEdge, not createNode, and keyed by
							// their name; a later master with the same name replaces the earlier
							// one. readMasterIdentity looks them up by a shape's Master attribute,
							// so only names equal to that attribute are found.
							DrawingShape shape = fac.createEdge(this, masterElem, visioFile);
							if( shape != null ) {
								//Remeber this master
								String name = shape.getName();
								if( name != null ) masters.put(name, shape);
							}
						}
					}
				}
			}

			//Read the Pages
			XmlElement pageSection = visioFile.getPageSection(root);
			if( pageSection != null ) {
				Iterator i = pageSection.getChildren("Page");
				if( i != null ) {
					List l = new ArrayList();
					while ( i.hasNext() ) {
						XmlElement pageElement = (XmlElement)i.next();

						//Make the Page
						ModelRoot model = new ModelRoot();
						// The display Name wins over NameU; the page name stays null when both are
						// missing.
						String name = pageElement.getAttribute("Name", (String)null);
						if( name == null ) {
							name = pageElement.getAttribute("NameU", (String)null);
						}
						model.setName(name);

						//Get the Page record
						XmlElement pageSheet = pageElement.getChild("PageSheet", 0);
						if( pageSheet != null ) {

							//Get the PageProps
							XmlElement pageProps = pageSheet.getChild("PageProps", 0);
							if( pageProps != null ) {
								//Get the Page Height
								XmlElement pageHeight = pageProps.getChild("PageHeight", 0);
								if( pageHeight != null ) {
									// Stays 0 when the text is missing or does not parse; the
									// error is logged and the height is still set.
									double ph = 0;
									try {
										//Get the page height
										VisioText vt = pageHeight.getTextAt(0);
										if( vt != null ) {
											String phStr = vt.getValue();
											if( phStr != null ) ph = Double.parseDouble(phStr.trim());
										}
									}
									catch(Exception e) {
										ErrorLogger.logException(e);
									}

									//Set the Page Height
									model.setPageHeight(CellValues.withUnit(ph, pageHeight.getAttribute("Unit", (String)null), null));
								}
							}
							else {
								//No PageProps so assume the PageHeight elements are there
								double ph = CellValues.readCellDouble(pageSheet, "PageHeight", 0);
								model.setPageHeight(ph);
							}

							//Read the PageLayout
							XmlElement pageLayoutElem = pageSheet.getChild("PageLayout", 0);
							if( pageLayoutElem != null ) {
								// A failure here is logged and leaves the page without line jump
								// settings instead of failing the load.
								try {
									model.setLineJumpCode(pageLayoutElem.getChildText("LineJumpCode"));
									model.setLineJumpStyle(pageLayoutElem.getChildText("LineJumpStyle"));
								}
								catch(Exception e) {
									ErrorLogger.logException(e);
								}
							}
						}

						//Read the shapes
						ShapeIndex idx = new ShapeIndex();
						readShapes(pageElement, idx, visioFile);
						// A page with no shapes is dropped entirely: it gets no connections, no
						// diagram kind, and is not added to the document.
						if( !idx.isEmpty() ) {
							//Set the shapes
							model.setShapes(idx.toArray());

							//Remember this page and do connections
							l.add(model);

							//Read the Page Connections
							XmlElement connectSection = visioFile.getPageConnects(pageElement);
							if( connectSection != null ) {
								Iterator k = connectSection.getChildren("Connect");
								if( k != null ) {
									ArrayList connections = new ArrayList();

									while( k.hasNext() ) {
										XmlElement connectElement =(XmlElement)k.next();
										Connection connection = new Connection();

										String fromSheetIdStr = connectElement.getAttribute("FromSheet");
										String toSheetIdStr = connectElement.getAttribute("ToSheet");

										//Find the to and from shapes
										DrawingShape fromShape = idx.findById(fromSheetIdStr);
										DrawingShape toShape = idx.findById(toSheetIdStr);

										// An unresolved end is only logged; the connection is
										// still linked and kept with that end null, so readers of
										// getFromShape and getToShape must allow null.
										if( fromShape == null || toShape == null ) {
											ErrorLogger.logException("Failed to find <Connect> from/to: "+
													fromSheetIdStr+" -> "+toSheetIdStr +"\n"+
													"\t"+(fromShape==null?null:fromShape.getName()+"="+fromShape.getText())+", "+"\n"+
													"\t"+(toShape==null?null:toShape.getName()+"="+toShape.getText()));
										}

										//Link up the 2 shapes
										connection.setFromSheet(fromSheetIdStr);
										connection.setToSheet(toSheetIdStr);
										connection.setFromShape(fromShape);
										connection.setToShape(toShape);
										connection.setFromCell(connectElement.getAttribute("FromCell"));

										new ConnectionLinker().link(connection);

										connections.add(connection);
									}

									//Save the connections
									if( !connections.isEmpty() ) {
										Connection[] c = new Connection[connections.size()];
										c = (Connection[])connections.toArray(c);
										model.setConnections(c);
									}
								}
							}

							// Must run after setConnections, because normalizeShapeTypes reads the
							// page's connections to pick FinalState2 and to hide flows.
							assignPageName(model);

						}
					}

					//Save the detected pages
					if( !l.isEmpty() ) {
						ModelRoot[] arr = new ModelRoot[l.size()];
						arr = (ModelRoot[])l.toArray(arr);
						document.setPages(arr);
					}
				}
			}
		}
		finally {
			visioFile.close();
		}

		return document;
	}

	/** Detects the diagram kind of the page and normalizes its shapes */
	private void assignPageName(ModelRoot model) {
		// Runs on the page's finished shapes and connections, and the resulting kind drives every
		// rename in normalizeShapeTypes.
		String diagramKind = DiagramTypeRegistry.getInstance().detectDiagramType(model);
		model.setDiagramKind(diagramKind);

		//Normalize shapes based on the diagram
		normalizeShapeTypes(model.getShapes(), diagramKind, model);
	}

	/** This takes some of the visio stencils types and normalizes them to
		* the real types.
		*
		* @param shapes The list of shapes.
		* @param diagramKind The diagram type.
	*/
	private void normalizeShapeTypes(DrawingShape[] shapes, String diagramKind, ModelRoot model) {
		// Called recursively on children with the same kind and page, so nested shapes follow the
		// same rules. Stencil names are matched exactly, including case and spacing.
		if( shapes == null ) return;

		for( int i = 0; i < shapes.length; i++ ) {
			DrawingShape shape = shapes[i];
			String stencil = shape.getStencil();

			//If this is a business process diagram then change
			if( "BusinessProcessDiagram".equals(diagramKind) ) {
				if( "Decision".equals(stencil) ) {
					//Update the shape type
					shape.setType("BPGateway");
				}
				else if( shape.matchesType("Start/End") ) {
					//Get the Event result
					if( shape.findAttribute("EventResult", false) != null ) {
						//Update the shape type 
						shape.setType("BPEndEvent");
					}
				}
				else if( "Swimlane".equals(stencil) || "Swim Lane".equals(stencil) ) {
					shape.setType("BPPool");
				}
				else {
					// Any other shape on a business process page that carries its own type name
					// takes that name.
					if( shape instanceof CustomTypeShape ) {
						String typeName = ((CustomTypeShape)shape).getTypeName();
						if( typeName != null ) shape.setType(typeName);
					}
				}
			}
			else if( "InteractionDiagram".equals(diagramKind) ) {
				if( "Actor".equals(stencil) ) {
					//Update the shape type
					shape.setType("InteractionActor");
				}
			}
			else if( "ActivityDiagram".equals(diagramKind) ) {
				if( "Decision".equals(stencil) ) {
					//Update the shape type
					shape.setType("DecisionNode");
				}
				else if( "State".equals(stencil) ) {
					shape.setType("ActivityAction");
				}
				else if( "Initial State".equals(stencil) || "Start state".equals(stencil) ) {
					shape.setType("InitialNode");
				}
				else if( "Final State".equals(stencil) || "Stop state".equals(stencil) ) {
					shape.setType("ActivityFinalNode");
				}
			}
			else {
				// Only pages that are none of the three kinds above reach this branch, which also
				// covers ArchiMate pages.
				if( "Initial/Final State".equals(stencil) ) {
					Connection[] conns = model.getConnections();
					if( conns != null ) {
						for( int j = 0; j < conns.length; j++ ) {
							Connection conn = conns[j];
							// Shapes are compared by identity. One incoming connection is enough;
							// a shape with only outgoing connections keeps its type.
							if( conn.getToShape() == shape ) {
								shape.setType("FinalState2");
								break;
							}
						}
					}
				}
				else if( "TextBox".equals(shape.getKind()) &&
						shape.getText() == null ) {
					//If text box is empty but has a child that is a text box
					//the make the text box invisible. This is because visio
					//has the actual text box and puts an empty one on top of it
					//to make the text box bigger for editing purposes
					boolean emptyBox = true;

					// A text box with no children at all also stays emptyBox and is hidden; only a
					// child of another kind keeps it visible.
					DrawingShape[] children = shape.getChildren();
					if( children != null && children.length > 0 ) {
						for( int j = 0; j < children.length; j++ ) {
							DrawingShape child = children[j];
							if( !"TextBox".equals(child.getKind()) ) {
								emptyBox = false; //Has a different child so is not empty
								break;
							}
						}
					}

					if( emptyBox ) shape.setVisible(false);
				}
				else if( "Data object".equals(stencil) ) {
					if( "ArchiMateDiagram".equals(diagramKind) )
						shape.setType("ArchiMateDataObject");
					else shape.setType("BPDataObject");
				}
				else if( "Node".equals(stencil) ) {
					if( "ArchiMateDiagram".equals(diagramKind) )
						shape.setType("ArchiMateNode");
					else shape.setType("Node");
				}
				else if( "Constraint".equals(stencil) ) {
					if( "ArchiMateDiagram".equals(diagramKind) )
						shape.setType("ArchiMateConstraint");
					else shape.setType("NOTE");
				}
			}

			//Make sequence/message flows invisible if they have fewer than 2
			//connections
			try {
				String kind = shape.getKind();
				if( "BPSequenceFlow".equals(kind) || "BPMessageFlow".equals(kind) ) {
					// A connection counts once even when both its ends are on this shape. Example:
					// a flow with one Connect at each end counts 2 and stays visible; with only
					// one it is hidden.
					int numConns = 0;
					Connection[] conns = model.getConnections();
					if( conns != null ) {
						for( int j = 0; j < conns.length; j++ ) {
							Connection conn = conns[j];
							if( conn.getFromShape() == shape ||
									conn.getToShape() == shape ) numConns++;
						}
					}

					//If less than 2 connections then make it invisible
					if( numConns < 2 ) {
						shape.setVisible(false);
					}
				}
			}
			catch(Exception e) {
				// A failure on one shape is logged, so the loop and the recursion below still go
				// on.
				ErrorLogger.logException(e);
			}

			//Normalize the children
			normalizeShapeTypes(shape.getChildren(), diagramKind, model);
		}
	}

	public boolean isCancelled() {
		// False when no signal was given to load.
		return (cancelCheck != null && cancelCheck.isCancelled());
	}

	/**
	 * Mutates both the elements and names. The first holder of a name keeps it; later ones get the
	 * base name plus the lowest free counter from 2. Example: with "A" and "A2" already taken,
	 * another "A" becomes "A3". Null names and elements that are not NamedElement are skipped and
	 * not recorded.
	 */
	private void makeNamesUnique(Object[] elems, Collection names) {
		//Make sure the names are unique
		for( int i = 0; i < elems.length; i++ ) {
			Object elem = elems[i];

			if( elem instanceof NamedElement ) {
				NamedElement ne = (NamedElement)elem;
				String name = ne.getName();

				if( name != null ) {
					if( names.contains(name) ) {
						//Name is already there, append a counter starting at 2
						String baseName = name;
						int count = 2;
						do {
							name = baseName + count;
							count++;
						} while( names.contains(name) );

						//Change the name
						ne.setName(name);
					}

					names.add(name);
				}
			}
		}
	}

	/**
	  * @param pageElem The page element that contains the shapes.
	  * @param shapes Add all the shapes to this list.
	  * @param visioFile The visio file used for reference.
	*/
	private void readShapes(XmlElement pageElem, ShapeIndex shapes, VisioFile visioFile) {
		//For each 'Shape' element, parse.
		XmlElement shapesElem = visioFile.getPageShapes(pageElem);
		if( shapesElem != null ) {
			Iterator i = shapesElem.getChildren("Shape");
			if( i != null ) {
				while( i.hasNext() ) {
					// Top-level shapes get a null parent; shapes for which no factory exists come
					// back null and are left out.
					DrawingShape shape = readShape((XmlElement)i.next(), null);
					if( shape != null ) shapes.add(shape);
				}
			}
		}
	}

	/**
	 * Returns null for a null element or when no factory matches its identity.
	 */
	public DrawingShape readShape(XmlElement shapeElem, DrawingShape parent) {
		DrawingShape shape = null;
		if( shapeElem != null ) {
			//Lookup the master
			NameIdentity masterId = readMasterIdentity(shapeElem);
			if( masterId == null ) masterId = new NameIdentity("<No NameU>");

			//Create the Element
			shape = createShape(shapeElem, parent, masterId);
		}

		return shape;
	}

	/**
	 * A Master attribute that names a known master wins over the shape's own NameU; an unknown one
	 * falls back to the shape's own identity.
	 */
	public NameIdentity readMasterIdentity(XmlElement shapeElem) {
		String masterStr = shapeElem.getAttribute("Master", (String)null);
		if( masterStr != null ) {
			//If we have a Master attribute then this data must be found on the master itself
			DrawingShape master = (DrawingShape)masters.get(masterStr);
			if( master != null ) return master.getMasterIdentity();
		}

		return readNameIdentity(shapeElem);
	}

	/**
	 * Returns null when the element has no NameU. NameU is cut at its dot suffix and then mapped
	 * onto a shared base name, so stencil variants reach the same factory. Name defaults to the
	 * trimmed NameU and is not mapped. Example: NameU "Task Manual.12" gives originalNameU "Task
	 * Manual" and nameU "Task".
	 */
	public static NameIdentity readNameIdentity(XmlElement shapeElem) {
		//See if a Master is directly referenced
		NameIdentity nameId = null;
		String masterStr = shapeElem.getAttribute("NameU", (String)null);
		if( masterStr != null ) {
			// Aliases are compared after trimming, so an alias containing a dot can only match if
			// trimDotSuffix keeps that dot.
			String originalNameU = trimDotSuffix(masterStr);
			String nameU = originalNameU;

			String name = shapeElem.getAttribute("Name", (String)null);
			if ( name==null ) name=nameU;
			else {name=trimDotSuffix(name);}

// 1) 	Collapsed Sub-Process -> Sub-Process
// 1.1) the direct text Sub-Process is also used in BPMN for Collapsed sub-process... it is ok
// 2) 	Collapsed/Expanded sub-process variants -> Sub-Process
		if ("Collapsed Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
		else if ("Collapsed sub-process".equals(nameU)) { nameU="Sub-Process"; }
		else if ("Collapsed sub-process 1".equals(nameU)) { nameU="Sub-Process"; }

		else if ("Expanded sub-process".equals(nameU)) { nameU="Sub-Process"; }
		else if ("Expanded sub-process 1".equals(nameU)) { nameU="Sub-Process"; }
		else if ("Expanded sub-process 2".equals(nameU)) { nameU="Sub-Process"; }
		else if ("Sup-process".equals(nameU)) { nameU="Sub-Process"; }
		else if ("Expanded Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 3) 	"Compensation Collapsed Sub-Process"  -> Sub-Process
		else if("Compensation Collapsed Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 4) 	"Compensation Expanded Sub-Process"  -> Sub-Process
		else if("Compensation Expanded Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 5) 	"Ad-Hoc Collapsed Sub-Process"  -> Sub-Process
		else if("Ad-Hoc Collapsed Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 6) 	"Ad-Hoc Expanded Sub-Process"  -> Sub-Process
		else if("Ad-Hoc Expanded Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 7) 	"Multi-Instance Loop Collapsed Sub-Process"  -> Sub-Process
		else if("Multi-Instance Loop Collapsed Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 8) 	"Multi-Instance Loop Expanded Sub-Process"  -> Sub-Process
		else if("Multi-Instance Loop Expanded Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 9) 	"Standard Loop Collapsed Sub-Process"  -> Sub-Process
		else if("Standard Loop Collapsed Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 10)	"Standard Loop Expanded Sub-Process"  -> Sub-Process
		else if("Standard Loop Expanded Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 11)	"Transaction Collapsed Sub-Process"  -> Sub-Process
		else if("Transaction Collapsed Sub-Process".equals(nameU)) { nameU="Sub-Process"; }
// 12)  "Transaction Expanded Sub-Process"  -> Sub-Process
		else if("Transaction Expanded Sub-Process".equals(nameU)) { nameU="Sub-Process"; }

// Task (BPMN) variants -> Task
		else if("Task (Atomic)".equals(nameU)) { nameU="Task"; }
		else if("Task Manual".equals(nameU)) { nameU="Task"; }
		else if("Activity".equals(nameU)) { nameU="Task"; }
		else if("Compensation Task".equals(nameU)) { nameU="Task"; }
		else if("Multi-Instance Loop Task".equals(nameU)) { nameU="Task"; }
		else if("Standard Loop Task".equals(nameU)) { nameU="Task"; }
// 
// Start event has v1:'Start event' v2:'Start/End'
		else if("Start event".equals(nameU)) { nameU="Start Event"; }
		else if("Start/End".equals(nameU)) { nameU="Start Event"; }
		else if("Start Conditional Event".equals(nameU)) { nameU="Start Event"; }
		else if("Start Message Event".equals(nameU)) { nameU="Start Event"; }
		else if("Start Multiple Event".equals(nameU)) { nameU="Start Event"; }
		else if("Start Signal Event".equals(nameU)) { nameU="Start Event"; }
 		else if("Start Timer Event".equals(nameU)) { nameU="Start Event"; }
// 3) Intermediate link ->Intermediate event
		else if("Intermediate event".equals(nameU)) { nameU="Intermediate Event"; }
		else if("Intermediate link".equals(nameU)) { nameU="Intermediate Event"; }

		else if("Intermediate (Throwing) Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate (Throwing) Compensation Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate (Throwing) Link Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate (Throwing) Message Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate (Throwing) Multiple Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate (Throwing) Signal Event".equals(nameU)) { nameU="Intermediate Event"; } 

		else if("Intermediate Cancel Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Compensation Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Conditional Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Error Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Link Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Message Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Multiple Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Signal Event".equals(nameU)) { nameU="Intermediate Event"; } 
		else if("Intermediate Timer Event".equals(nameU)) { nameU="Intermediate Event"; } 

// 4) End Terminate -> End event
		else if("End event".equals(nameU)) { nameU="End Event"; }
		else if("End Terminate".equals(nameU)) { nameU="End Event"; }

		else if("End Cancel Event".equals(nameU)) { nameU="End Event"; } 
		else if("End Compensation Event".equals(nameU)) { nameU="End Event"; } 
		else if("End Error Event".equals(nameU)) { nameU="End Event"; } 
		else if("End Message Event".equals(nameU)) { nameU="End Event"; } 
		else if("End Multiple Event".equals(nameU)) { nameU="End Event"; } 
		else if("End Signal Event".equals(nameU)) { nameU="End Event"; } 
		else if("End Terminate Event".equals(nameU)) { nameU="End Event"; } 
// 5) Gateway has variations: OR Gateway, AND Gateway, OR split/join, AND split/join, Complex Gateway, Exclusive Data Gateway, Exclusive Data Gateway (with marker)
		else if ("OR Gateway".equals(nameU)) { nameU="Gateway"; } 
		else if ("AND Gateway".equals(nameU)) { nameU="Gateway"; } 
		else if ("OR split/join".equals(nameU)) { nameU="Gateway"; } 
		else if ("AND split/join".equals(nameU)) { nameU="Gateway"; } 
		else if ("Complex Gateway".equals(nameU)) { nameU="Gateway"; } 

		else if ("Exclusive Data Gateway".equals(nameU)) { nameU="Gateway"; } 
 		else if ("Exclusive Data Gateway (with Marker)".equals(nameU)) { nameU="Gateway"; } 
		else if ("Exclusive Event Gateway".equals(nameU)) { nameU="Gateway"; } 
		else if ("Inclusive Gateway".equals(nameU)) { nameU="Gateway"; } 
		else if ("Parallel Gateway".equals(nameU)) { nameU="Gateway"; } 

// 6) Sequence flow -> Sequence Flow
 		else if ("Sequence flow".equals(nameU)) { nameU="Sequence Flow"; }  
// Sequence Flow Template -> Sequence Flow
 		else if ("Sequence Flow Template".equals(nameU)) { nameU="Sequence Flow"; }
// (Conditional), (Default) -> Sequence Flow
 		else if ("Sequence Flow (Conditional)".equals(nameU)) { nameU="Sequence Flow"; }
		else if ("Sequence Flow (Default)".equals(nameU)) { nameU="Sequence Flow"; }
 
// 7) Message flow  -> Message Flow
 		else if ("Message flow".equals(nameU)) { nameU="Message Flow"; }

// 8) Annotation -> Text Annotation
 		else if ("Annotation".equals(nameU)) { nameU="Text Annotation"; }

// 9) Data object1 and Data Object -> Data object
 		else if ("Data object1".equals(nameU)) { nameU="Data object"; }
 		else if ("Data Object".equals(nameU)) { nameU="Data object"; }

// 10) Association (Both Directions)  or Association (One Direction) -> Association (MS Visio BPMN 2.0 Stencil)
 		else if ("Association (One Direction)".equals(nameU)) { nameU="Association"; }
 		else if ("Association (Both Directions)".equals(nameU)) { nameU="Association"; }

// s11) Business Actor (box) -> Business Actor
		else if ("Business Actor (box)".equals(nameU)) { nameU="Business Actor"; }
// (Archimate)   Business Role (box) -> Business Role
		else if ("Business Role (box)".equals(nameU)) { nameU="Business Role"; }
// (Archimate) Business Collaboration (box) -> Business Collaboration
		else if ("Business Collaboration (box)".equals(nameU)) { nameU="Business Collaboration"; }
// (Archimate) 
//Business Process (arrow) 
//Business Process (box)
//Business Process (chevron)  
//are all -> Business Process
		else if ("Business Process (arrow)".equals(nameU)) { nameU="Business Process"; }
		else if ("Business Process (box)".equals(nameU)) { nameU="Business Process"; }
		else if ("Business Process (chevron)".equals(nameU)) { nameU="Business Process"; }
// (Archimate) 
//Business Function (box) = Business Function#
//Business Function (chevron) 
// are all -> Business Function
		else if ("Business Function (box)".equals(nameU)) { nameU="Business Function"; }
		else if ("Business Function#".equals(nameU)) { nameU="Business Function"; }
		else if ("Business Function (chevron)".equals(nameU)) { nameU="Business Function"; }

// (Archimate) Business Interaction (box) -> Business Interaction
		else if ("Business Interaction (box)".equals(nameU)) { nameU="Business Interaction"; }
// (Archimate) Business Event (box) -> Business Event
		else if ("Business Event (box)".equals(nameU)) { nameU="Business Event"; }
// (Archimate) Business Service (box) -> Business Service
		else if ("Business Service (box)".equals(nameU)) { nameU="Business Service"; }
// (Archimate) Business Interface (box) -> Business Interface 
		else if ("Business Interface (box)".equals(nameU)) { nameU="Business Interface"; }
// (Archimate) Location (box) -> Location
		else if ("Location (box)".equals(nameU)) { nameU="Location"; }

// (Archimate) Application Collaboration (box) -> Application Collaboration
		else if ("Application Collaboration (box)".equals(nameU)) { nameU="Application Collaboration"; }
// (Archimate) Application Component (box) -> Application Component
		else if ("Application Component (box)".equals(nameU)) { nameU="Application Component"; }
// (Archimate) Application Service (box) -> Application Service
		else if ("Application Service (box)".equals(nameU)) { nameU="Application Service"; }
// (Archimate) Application Function (box) -> Application Function
		else if ("Application Function (box)".equals(nameU)) { nameU="Application Function"; }
// (Archimate) Application Interaction (box) -> Application Interaction
		else if ("Application Interaction (box)".equals(nameU)) { nameU="Application Interaction"; }
// (Archimate) Application Interface (box) -> Application Interface
		else if ("Application Interface (box)".equals(nameU)) { nameU="Application Interface"; }

// (Archimate) 
// Node (3d) -> Node
// Device (box) 
// Device (3d)
// are all -> Device 
		else if ("Node (3d)".equals(nameU)) { nameU="Node"; }
		else if ("Device (box)".equals(nameU)) { nameU="Device"; }
		else if ("Device (3d)".equals(nameU)) { nameU="Device"; }
		else if (" Device (3d".equals(nameU)) { nameU="Device"; }
 
// (Archimate) System Software (box)  -> System Software
		else if ("System Software (box)".equals(nameU)) { nameU="System Software"; }
// (Archimate) Infrastructure Function (box) -> Infrastructure Function
		else if ("Infrastructure Function (box)".equals(nameU)) { nameU="Infrastructure Function"; }
// (Archimate) Infrastructure Interface (box) -> Infrastructure Interface
		else if ("Infrastructure Interface (box)".equals(nameU)) { nameU="Infrastructure Interface"; }
// (Archimate) Infrastructure Service (box) -> Infrastructure Service
		else if ("Infrastructure Service (box)".equals(nameU)) { nameU="Infrastructure Service"; }
// (Archimate) Artifact (box) -> Artifact
		else if ("Artifact (box)".equals(nameU)) { nameU="Artifact"; }

// (Archimate) Used by# ->Used By
		else if ("Used by#".equals(nameU)) { nameU="Used By"; }
			// Also keeps the trimmed NameU from before aliasing, so callers can still tell
			// variants apart.
			nameId = new NameIdentity(nameU, name, originalNameU);
		}

		return nameId;
	}

	/** This is a hack to work out some master values that don't match to known
		* shapes. There must be a better way to do this but I don't know it.
		*
		* See the following examples:
		*
		* Message (async.) &amp; Message (async.).1 -> Message (async.)
		* com.lucidchart.ProcessBlock -> com.lucidchart.ProcessBlock
	*/
	private static String trimDotSuffix(String name) {
		// Everything from the first dot on is dropped, except for the listed prefixes whose dot is
		// part of the name. Example: "Box.23" gives "Box", and "Message (async.).1" gives "Message
		// (async.)". Any longer name starting with a listed prefix collapses to that prefix; a
		// dotted name not listed is cut at its first dot.
		int idx = name.indexOf(".");
		if( idx != -1 ) {
			if( name.startsWith("Message (async.)") ) return "Message (async.)";
			if( name.startsWith("com.lucidchart.ProcessBlock") ) return "com.lucidchart.ProcessBlock";
			if( name.startsWith("com.lucidchart.DefaultSquareBlock") ) return "com.lucidchart.DefaultSquareBlock";
			if( name.startsWith("com.lucidchart.Line") ) return "com.lucidchart.Line";
			if( name.startsWith("com.lucidchart.BraceNoteBlock") ) return "com.lucidchart.BraceNoteBlock";
			if( name.startsWith("com.lucidchart.DefaultTextBlockNew") ) return "com.lucidchart.DefaultTextBlockNew";

			return name.substring(0, idx);
		}
		else return name;
	}

	/**
	 * Finds the master counterpart of a shape by walking the local-name path from its top
	 * ancestor. Example: shape C under B under top A builds ["A","B","C"], looks up A in masters,
	 * then finds B and then C as children. Returns null when masters are not loaded, the shape has
	 * no local name, the top is not a master, or any step is missing.
	 */
	public DrawingShape resolveShape(DrawingShape shape) {
		if( masters != null && shape != null ) {
			String name = shape.getLocalName();
			if( name == null ) return null;

			DrawingShape parent = (DrawingShape) shape.getParent();
			if( parent == null ) {
				//Find the top level shape
				return (DrawingShape)masters.get(name);
			}
			else {
				//Build the parent names going up to the top
				ArrayList elements = new ArrayList();

				//Save this element as one to find
				elements.add(name);

				while( parent != null ) {
					//Record the element name
					elements.add(0, parent.getLocalName());
					parent = (DrawingShape) parent.getParent();
				}

				//Lookup the top level shape and then go down the path
				String[] arr = (String[])elements.toArray(new String[elements.size()]);

				//Find the top level shape
				DrawingShape top = null;
				if( arr[0] != null ) {
					top = (DrawingShape)masters.get(arr[0]);
					if( top != null ) {
						//Find the objects down the element path
						for( int i = 1, size = arr.length; i < size; i++ ) {
							top = top.findChild(arr[i]);
							if( top == null ) {
								//Probably is right but missing masters information
								return null;
							}
						}

						return top;
					}
				}
			}
		}

		return null;
	}

	private DrawingShape createShape(XmlElement shape, DrawingShape parent, NameIdentity id) {
		//Find the factroy
		ElementFactory fac = FactoryRegistry.getInstance().getFactory(id);

		//Create the shape
		if( fac != null ) {
			DrawingShape result = fac.createNode(this, shape, parent);

			if( result != null ) {
				// Every created shape is recorded by name; a duplicate name replaces the earlier
				// entry.
				shapeIds.put(result.getName(), result);
			}

			return result;
		}
		else return null;
	}

	/**
	 * Null for a null id or when no style sheets were read.
	 */
	public StyleSheet getStyleSheet(String styleSheetId) {
		if( styleSheetId != null && styleSheets != null ) {
			return (StyleSheet)styleSheets.get(styleSheetId);
		}
		else return null;
	}

	private StyleSheet readStyleSheet(XmlElement styleElem) {
		if( styleElem != null ) {
			String id = styleElem.getAttribute("ID", (String)null);
			if( id != null ) {
				StyleSheet sheet = new StyleSheet(id);

				// A sheet's own Fill wins; the FillStyle parent is used only when the sheet
				// defines no fill.
				FillFormat fill = readFill(styleElem);
				if( fill == null ) {
					//See if there is a parent style to apply
					String fillStyleId = styleElem.getAttribute("FillStyle", (String)null);
					if( fillStyleId != null ) {
						StyleSheet fillSheet = getStyleSheet(fillStyleId);
						if( fillSheet != null ) {
							fill = fillSheet.getFill();
						}
					}
				}
				sheet.setFill(fill);

				// The same for the line: the sheet's own line, else the LineStyle parent's.
				LineFormat line = readLine(styleElem);
				if( line == null ) {
					String lineStyleId = styleElem.getAttribute("LineStyle", (String)null);
					if( lineStyleId != null ) {
						StyleSheet lineSheet = getStyleSheet(lineStyleId);
						if( lineSheet != null ) {
							line = lineSheet.getLine();
						}
					}
				}
				sheet.setLine(line);

				return sheet;
			}
		}

		return null;
	}

	/**
	 * Handles two layouts: a nested Fill element, and fill cells listed directly on the shape.
	 * Returns null when neither is present.
	 */
	public FillFormat readFill(XmlElement shape) {
		XmlElement fillElement = shape.getChild("Fill", 0);
		if( fillElement != null ) {
			FillFormat fill = new FillFormat();

			XmlElement fillForegnd = fillElement.getChild("FillForegnd", 0);
			if( fillForegnd != null ) {
				Color fg = CellValues.colorOf(fillForegnd, this);
				fill.setForeground(fg);

				XmlElement fillBkgnd = fillElement.getChild("FillBkgnd", 0);
				// The background is read only when a foreground exists. A gradient is set only
				// when both colors resolve, with the background passed first.
				if( fillBkgnd != null ) {
					Color bg = CellValues.colorOf(fillBkgnd, this);
					if( fg != null && bg != null ) fill.setGradient(bg, fg);
				}
			}

			//Read the Fill Pattern
			XmlElement patternElement = fillElement.getChild("FillPattern", 0);
			if( patternElement != null && patternElement.hasText() ) {
				String name = patternElement.getTextAt(0).getValue();

				// A pattern that does not parse is logged, and the fill is still returned without
				// it.
				try {
					int fillVal = Integer.parseInt(name);
					fill.setPattern(new Integer(fillVal));
				}
				catch(Exception e) {
					ErrorLogger.logException(e);
				}
			}

			return fill;
		}

		//The fill cells may also be listed directly on the shape
		if( CellValues.hasCells(shape, "FillBkgnd", "FillForegnd", "FillPattern") ) {
			FillFormat fill = new FillFormat();

			//Get the fill pattern
			if( CellValues.hasCells(shape, new String[] {"FillPattern"}) ) {
				// The default 1 is never used, since the cell was just found.
				int pat = CellValues.readInt(shape, "FillPattern", 1);
				fill.setPattern(Integer.valueOf(pat));
			}

			//Get the fill colors
			Color fg = CellValues.colorOf(shape, "FillForegnd", this);
			fill.setForeground(fg);

			//Get any transparency
			double fgt = CellValues.readDouble(shape, "FillForegndTrans", 0);
			fill.setTransparency(Double.valueOf(fgt));

			//Check for any gradient colors
			XmlElement gradient = CellValues.findSection(shape, "Section", "FillGradient");
			if( gradient != null ) {
				int rows = gradient.countChildren("Row");
				// Needs at least two rows. The gradient runs from the first row's stop color to
				// the last, and middle rows are ignored.
				if( rows > 1 ) {
					XmlElement first = gradient.getChild("Row", 0);
					XmlElement last = gradient.getChild("Row", rows - 1);

					Color firstColor = CellValues.colorOf(first, "GradientStopColor", this);
					Color lastColor = CellValues.colorOf(last, "GradientStopColor", this);
					if( firstColor != null && lastColor != null ) {
						fill.setGradient(firstColor, lastColor);
					}
				}
			}

			return fill;
		}

		return null;
	}

	/**
	 * Like readFill, reads either a nested Line element or cells listed on the shape, and returns
	 * null when neither exists.
	 */
	public LineFormat readLine(XmlElement shape) {
		XmlElement lineElement = shape.getChild("Line", 0);
		if( lineElement != null ) {
			LineFormat line = new LineFormat();		

			XmlElement width = lineElement.getChild("LineWeight", 0);
			// Weight is always tagged with the unit "IN".
			if( width != null ) {
				//Default unit is inches
				line.setWeight(CellValues.withUnit(CellValues.readNumber(width), "IN", null));
			}

			XmlElement colorElement = lineElement.getChild("LineColor", 0);
			if( colorElement != null ) {
				Color color = CellValues.colorOf(colorElement, this);
				line.setColor(color);
			}

			XmlElement patternElement = lineElement.getChild("LinePattern", 0);
			if( patternElement != null ) {
				int pattern = CellValues.readInt(patternElement);
				line.setPattern(pattern);
			}

			XmlElement capElement = lineElement.getChild("LineCap", 0);
			if( capElement != null ) {
				int cap = CellValues.readInt(capElement);
				line.setCap(mapLineCap(cap));
			}

			XmlElement trans = lineElement.getChild("LineColorTrans", 0);
			if( trans != null ) {
				line.setColorTrans(CellValues.readInt(trans));
			}

			XmlElement beginArrow = lineElement.getChild("BeginArrow", 0);
			if( beginArrow != null ) {
				line.setBeginArrow(CellValues.readInt(beginArrow));
			}

			XmlElement endArrow = lineElement.getChild("EndArrow", 0);
			if( endArrow != null ) {
				line.setEndArrow(CellValues.readInt(endArrow));
			}

			return line;
		}

		//Sometimes the cells are just listed
		if( CellValues.hasCells(shape, "LineWeight", "LineColor", "LinePattern", "LineCap", "LineColorTrans", "BeginArrow", "EndArrow") ) {
			LineFormat line = new LineFormat();

			// -1 marks an absent weight, so no weight is set. The other cells fall back to 0 and
			// are always set, color included even when null.
			double width = CellValues.readDouble(shape, "LineWeight", -1);
			if( width != -1 ) {
				//Default unit is inches
				line.setWeight(CellValues.withUnit(width, "IN", null));
			}

			Color color = CellValues.colorOf(shape, "LineColor", this);
			line.setColor(color);
		
			int pattern = CellValues.readInt(shape, "LinePattern", 0);
			line.setPattern(pattern);
		
			// -1 marks an absent cap, which leaves the cap unset.
			int cap = CellValues.readInt(shape, "LineCap", -1);
			if( cap != -1 ) line.setCap(mapLineCap(cap));

			int trans = CellValues.readInt(shape, "LineColorTrans", 0);
			line.setColorTrans(trans);

			int beginArrow = CellValues.readInt(shape, "BeginArrow", 0);
			line.setBeginArrow(beginArrow);

			int endArrow = CellValues.readInt(shape, "EndArrow", 0);
			line.setEndArrow(endArrow);

			return line;
		}

		return null;
	}

	/**
	 * Maps 0 to 1 and 1 to 2; every other value, 2 included, becomes 0.
	 */
	private int mapLineCap(int cap) {
		if( cap == 0 ) return 1; else if( cap == 1 ) return 2;
		else return 0;
	}

	/**
	 * Only MoveTo, LineTo and EllipticalArcTo rows become points; other row types are dropped.
	 * Returns null when no point is found.
	 */
	public final Point2D[] readGeometry(XmlElement element, double parentX, double parentY) {
		ArrayList points = new ArrayList();

		//Check the Geometry
		XmlElement geometry = element.getChild("Geom", 0);
		if( geometry != null ) {
			for( Iterator i = geometry.getGeomRows(); i.hasNext(); ) {
				XmlElement rowElem = (XmlElement)i.next();
				String rowType = rowElem.getRowType();

				if( "MoveTo".equals(rowType) || "LineTo".equals(rowType) || "EllipticalArcTo".equals(rowType) ) {
					double x = CellValues.numberOf(rowElem.getChild("X", 0));
					double y = CellValues.numberOf(rowElem.getChild("Y", 0));

					OrderedPoint p = new OrderedPoint(this, new Point2D.Double(x, y));

					//Set the order
					String orderStr = geometry.getAttribute("IX", (String)null);
					if( orderStr != null ) {
						int order = 0;

						try {
							order = Integer.parseInt(orderStr);
						}
						catch(Exception e) {
							// A value that does not parse is logged and the order becomes 0.
							ErrorLogger.logException(e);
						}

						p.setOrder(order);
					}

					points.add(p);
				}
			}
		}
		else {
			//Check the section
			XmlElement geomSection = CellValues.findSection(element, "Section", "Geometry");
			if( geomSection != null ) {
				for( Iterator i = geomSection.getChildren("Row"); i.hasNext(); ) {
					XmlElement rowElem = (XmlElement)i.next();
					String rowType = rowElem.getAttribute("T", (String)null);

					if( "MoveTo".equals(rowType) || "LineTo".equals(rowType) || "EllipticalArcTo".equals(rowType) ) {
						double x = CellValues.readCellDouble(rowElem, "X", 0);
						double y = CellValues.readCellDouble(rowElem, "Y", 0);

						OrderedPoint p = new OrderedPoint(this, new Point2D.Double(x, y));
						// A missing IX counts as 0.
						p.setOrder(rowElem.getIntAttribute("IX", 0));
						points.add(p);
					}
				}
			}
		}

		// Collections.sort is stable, so points with equal order keep their document order. The
		// sort comes before the offset step, which only moves points.
		if( !points.isEmpty() ) {
			//Sort the points according to the 'IX' attribute
			Collections.sort(points, new OrderComparator(this));

			//Translate the points based on the given offsets
			ArrayList positions = new ArrayList();
			for( Iterator i = points.iterator(); i.hasNext(); ) {
				OrderedPoint p = (OrderedPoint)i.next();
				Point2D pt = p.getPosition();
				// Moves the point in place by the parent offset. Example: offset (2, 3) and row
				// (1, 0.5) give (3, 3.5).
				pt.setLocation(parentX + pt.getX(), parentY + pt.getY());
				positions.add(pt);
			}

			if( !positions.isEmpty() ) {
				return (Point2D[])positions.toArray(new Point2D[positions.size()]);
			}
		}

		return null;
	}

	/**
	 * Returns null for a null element. Font and color are always set, to null when missing or not
	 * found.
	 */
	public CharFormat readCharFormat(XmlElement elem) {
		if( elem != null ) {
			CharFormat charFormat = new CharFormat();

			//Read the children
			XmlElement face = elem.getChild("Font", 0);
			charFormat.setFaceName(readFaceName(face));

			XmlElement color = elem.getChild("Color", 0);
			charFormat.setColor(readColor(color));

			//Read the style
			XmlElement style = elem.getChild("Style", 0);
			if( style != null ) {
				boolean bold = false;
				boolean italic = false;

				// 0 leaves both flags false. Bold is any odd value; italic is any value with bit 2 set.
				// Example: 3 is bold and italic, 5 is bold only.
				int val = CellValues.readInt(style);
				if( val != 0 ) {
					/* Bit   Description
						769	00000(0)	Regular
						771	00001(1)	Bold
						773	00010(2)	Italic
						775	00011(3)	Bold Italic
						777	00100(4)	Underline
						779	00101(5)	Bold Underline
						781	00110(6)	Italic Underline
						783	00111(7)	Bold Italic Underline
						... */
					bold = (val % 2) == 1; //On bit #1 is bold
					italic = (val & 2) != 0; //On bit #2 is italic
				}

				//Update the values
				charFormat.setBold(bold);
				charFormat.setItalic(italic);
			}

			XmlElement size = elem.getChild("Size", 0);
			if( size != null ) {
				double fontSize = 0;

				// Size is multiplied by 72 to get points and truncated to int. Example: 0.1667
				// gives 12.0024 and so 12. Zero or negative gives 0.
				double i = CellValues.readNumber(size);
				if( i > 0 ) {
					fontSize = i * 72; //Make it points
				}
				charFormat.setSize((int)fontSize);
			}

			return charFormat;
		}
		else return null;
	}

	/**
	 * With a color table, the text is a key into it, so a "#RRGGBB" value is not decoded there.
	 * Without a table, "0" means no color and only a seven-character "#RRGGBB" is decoded;
	 * anything else is logged and gives null.
	 */
	private Color readColor(XmlElement element) {
		if( element != null ) {
			//Read the RGB
			String str = CellValues.readText(element);
			if( str != null ) {
				if( colors == null ) {
					if( str.equals("0") ) return null;
					if( str.length() == 7 && str.startsWith("#") ) {
						try {
							return Color.decode(str);
						}
						catch(Exception e) {
							ErrorLogger.logError("No Colors defined and unknown color format: "+str);
							ErrorLogger.logException(e);
						}
					}
					else {
						ErrorLogger.logError("No Colors defined but have color? "+str);
					}

					//No color table to look the id up in
					return null;
				}

				return (Color)colors.get(str);
			}
		}

		return null;
	}

	/**
	 * Ids already reported by getColorById, so each missing id is logged once per reader.
	 */
	private Collection missingColorIds = new HashSet();

	/** This is a hacked in method for working with .vdx docs after they have
		* been parsed. Basically it is a way to lookup Colors already parsed. */
	public Color getColorById(String str) {
		// Returns null without logging when no color table was read. A null id is never recorded,
		// so it is logged on every call.
		if( colors != null ) {
			Color c = (Color)colors.get(str);
			if( c != null ) return c;

			//Report only the first occurance of this error
			if( str != null ) {
				if( missingColorIds.contains(str) ) return null;
				else missingColorIds.add(str);
			}

			ErrorLogger.logError("Color not found by id: "+str);
		}

		return null;
	}

	/**
	 * Null when the element, its text or the font table is missing, or when the id is unknown.
	 */
	public FaceName readFaceName(XmlElement element) {
		if( element != null && faceNames != null ) {
			String id = CellValues.readText(element);
			if( id != null ) {
				return (FaceName)faceNames.get(id);
			}
		}

		return null;
	}
}
