/*
 * Parses a Visio XML document into a VisioDocument of masters and pages, taking each shape's
 * image, fill, line, text, child shapes and geometry from its own elements, from a master shape,
 * or from a style sheet. loadDocument fixes the order: colours and style sheets are read first
 * because readFill, readLine and readShape resolve colour codes and style ids through them; then
 * masters, whose shapes are stored in shapesByKey; then pages, whose shapes find their master
 * shapes through that map. This lookup state lives in instance fields, so one reader keeps masters
 * and keys across calls to loadDocument.
 */
package v;

import com.lowagie.text.pdf.codec.Base64;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import icons.CharFormat;
import icons.ErrorLogger;
import icons.FillFormat;
import icons.LineFormat;
import icons.Paragraph;
import icons.StyleSheet;
import icons.XmlElement;
import icons.XmlParser;
import icons.XmlText;

/**
 * Class responsible for parsing a Visio Xml file into the respective objects.
 */
public class VisioReader implements DocumentReader {
    
    /**
     * Picks the plugin class by the element's tag name; a null map or an unmapped name gives null,
     * and a class that cannot be instantiated through its no-argument constructor or is not an
     * ElementReader gives null after the exception is logged.
     */
    public static ElementReader instantiate(Map pluginsByClassName, XmlElement inputXml) {
        if(pluginsByClassName != null) {
           String className = inputXml.getName();
           Class pluginClass = (Class) pluginsByClassName.get(className);
           if(pluginClass != null) {
                try {
                    return (ElementReader) pluginClass.newInstance();
                } catch(Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }
        return null;
    }
    
    /**
     * Filled while masters are read and consulted by readShape for every shape with a Master
     * attribute; the shown code never removes entries.
     */
    private Map mastersById = new HashMap();
    
    /**
     * Keyed by master id plus shape id, relying on ShapeKey's equals and hashCode. Only shapes
     * read with gatherIds set are stored, which loadDocument does for master shapes, and page
     * shapes resolve their MasterShape attribute against it.
     */
    private Map shapesByKey = new HashMap();
    
    /**
     * Maps a colour index string to a Color; it stays null when the document has no ColorEntry
     * list, and parseColor then returns null for any code not starting with '#'.
     */
    private Map colorTable;
    
    /**
     * Null until a StyleSheets element with StyleSheet children is read; findStyleSheet returns
     * null while it is.
     */
    private Hashtable styleSheets;
    
    /**
     * loads a document from a given file
     */
    public VisioDocument loadDocument(File file) {
        
        XmlElement xml = new XmlParser().parse(file).getRootElement();
        VisioDocument flowchart = new VisioDocument(file);
        
        // Colours and style sheets must be loaded before any shape, since style and shape formats
        // look up colour codes and style ids in these tables.
        readColors(xml);
        readStyleSheets(xml);
        readCustom(xml);
        
        // gather masters
        XmlElement mastersElement = xml.getChild("Masters", 0);
        if(mastersElement != null) {
            
            MasterList allMasters = new MasterList();
            flowchart.setMasters(allMasters);
            
            Iterator masterElements = mastersElement.getChildren("Master");
            if(masterElements != null) {
                while (masterElements.hasNext()) {
                    XmlElement masterElement = (XmlElement) masterElements.next();
                    Master master = new Master();
                    allMasters.addMaster(master);
                    
                    String id = masterElement.getAttribute("ID", null);
                    master.setId(id);
                    master.setName(masterElement.getAttribute("Name", null));
                    
                    // Master shapes are read with gatherIds true and this master's ID, so every
                    // shape of the master, nested ones included, is stored under that ID before
                    // any page shape looks it up.
                    List masterShapes = readShapes(masterElement, true, id);
                    master.setShapes(masterShapes);
                    // Keyed by the ID attribute; a master without one goes under the null key, and
                    // a repeated ID replaces the earlier entry here while both stay in the master
                    // list.
                    mastersById.put(master.getId(), master);
                }
            }
        }
        
        // gather pages
        XmlElement pagesElement = xml.getChild("Pages", 0);
        if(pagesElement != null) {
            PageList allPages = new PageList();
            flowchart.setPages(allPages);
            Iterator pagesIter = pagesElement.getChildren("Page");
            if(pagesIter != null) {
                while (pagesIter.hasNext()) {
                    XmlElement pageElem = (XmlElement) pagesIter.next();
                    VisioPage page = new VisioPage();
                    page.setName(pageElem.getAttribute("NameU", null));
                    allPages.addPage(page);
                    
                    XmlElement shapesElem = pageElem.getChild("Shapes", 0);
                    if(shapesElem != null) {
                        Iterator shapesIter = shapesElem.getChildren("Shape");
                        if (shapesIter != null) {
                            while (shapesIter.hasNext()) {
                                // Page shapes are read with gatherIds false and no master id, so a
                                // shape takes its master id only from its own Master attribute and
                                // passes it on to its nested shapes.
                                VisioShape parsed = readShape((XmlElement) shapesIter.next(), false, null);
                                if (parsed != null) {
                                    page.addShape(parsed);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return flowchart;
    }
    
    private void readCustom(XmlElement xml) {
    }

    private void readStyleSheets(XmlElement xml) {
        
        XmlElement stylesElement = xml.getChild("StyleSheets", 0);
        if(stylesElement != null) {
            Iterator styles = stylesElement.getChildren("StyleSheet");
            if(styles != null) {
                styleSheets = new Hashtable();
                while(styles.hasNext()) {
                    XmlElement styleElement = (XmlElement) styles.next();
                    // A style can only inherit from style sheets already in the table, so a
                    // FillStyle, LineStyle or TextStyle naming a style that appears later in the
                    // document yields no inherited format.
                    StyleSheet style = readStyleSheet(styleElement);
                    // Style sheets without an ID are dropped, since they could never be found by
                    // id.
                    if(style != null && style.getId() != null) {
                        styleSheets.put(style.getId(), style);
                    }
                }
            }
        }
    }
    
    private StyleSheet readStyleSheet(XmlElement styleElement) {
        
        if(styleElement != null) {
            String id = styleElement.getAttribute("ID", null);
            if(id != null) {
                
                StyleSheet ret = new StyleSheet(id);
                
                {
                    XmlElement fillInfo = styleElement.getChild("Fill", 0);
                    FillFormat fill = readFill(fillInfo);
                    // A style's own Fill element wins; only when it has none is the fill taken
                    // from the style named by FillStyle, e.g. a style with FillStyle "3" and no
                    // Fill gets whatever fill style 3 holds.
                    if(fill == null) {
                        String styleId = styleElement.getAttribute("FillStyle", null);
                        if(styleId != null) {
                            StyleSheet select = findStyleSheet(styleId);
                            if(select != null) 
                                fill = select.getFill();
                        }
                    }
                    ret.setFill(fill);
                }
                
                {
                    XmlElement lineInfo = styleElement.getChild("Line", 0);
                    LineFormat line = readLine(lineInfo);
                    // Same precedence for the line: own Line element first, then the style named
                    // by LineStyle.
                    if(line == null) {
                        String styleId = styleElement.getAttribute("LineStyle", null);
                        if(styleId != null) {
                            StyleSheet select = findStyleSheet(styleId);
                            if(select != null) 
                                line = select.getLine();
                        }
                    }
                    ret.setLine(line);
                }
                
                {
                    TextBlock textBlock = null;
                    
                    XmlElement textInfo = styleElement.getChild("TextBlock", 0);
                    // Unlike fill and line, the presence of the TextBlock element decides, and the
                    // reader's result is kept even if it is null.
                    if(textInfo != null) {
                        TextBlockReader reader = new TextBlockReader();
                        textBlock = (TextBlock) reader.read(textInfo);
                    } else {
                        String styleId = styleElement.getAttribute("TextStyle", null);
                        if(styleId != null) {
                            StyleSheet select = findStyleSheet(styleId);
                            if(select != null) 
                                textBlock = select.getTextBlock();
                        }
                    }
                    ret.setTextBlock(textBlock);
                }
                
                return ret;
            }
        }
        
        return null;
    }
    
    public StyleSheet findStyleSheet(String styleSheetId) {
        // Returns null for a null id, before any style sheets are loaded, or for an unknown id.
        if(styleSheetId != null && styleSheets != null) {
            return (StyleSheet) styleSheets.get(styleSheetId);
        }
        return null;
    }
    
    private void readColors(XmlElement xml) {
        
        XmlElement colorsElement = xml.getChild("Colors", 0);
        if(colorsElement != null) {
            Iterator colors = colorsElement.getChildren("ColorEntry");
            if(colors != null) {
                colorTable = new Hashtable();
                while(colors.hasNext()) {
                    XmlElement colorElement = (XmlElement) colors.next();
                    // Entries without IX are skipped, and so is any RGB value not starting with
                    // '#'; IX "2" with RGB "#FF0000" maps "2" to red.
                    String id = colorElement.getAttributeValue("IX");
                    if(id != null) {
                        String rgb = colorElement.getAttributeValue("RGB");
                        if(rgb.startsWith("#")) {
                            Color color = Color.decode("0x" + rgb.substring(1));
                            colorTable.put(id, color);
                        }
                    }
                }
            }
        }
    }
    
    private List readShapes(XmlElement parentElement, boolean gatherIds, String master) {
        
        XmlElement shapesElement = parentElement.getChild("Shapes", 0);
        if(shapesElement != null ) {
            Iterator shapes = shapesElement.getChildren("Shape");
            if(shapes != null) {
                List allShapes = new ArrayList();
                while(shapes.hasNext()) {
                    XmlElement shapeElement = (XmlElement) shapes.next();
                    VisioShape shape = readShape(shapeElement, gatherIds, master);
                    if(shape != null) {
                        allShapes.add(shape);
                    }
                }
                // An absent or empty Shapes list gives null rather than an empty list, which is
                // what lets readShape fall back to the master's shapes.
                if(!allShapes.isEmpty()) {
                    return allShapes;
                }
            }
        }
        
        return null;
    }
    
    private VisioShape readShape(XmlElement shapeElement, boolean gatherIds, String masterId) {
        
        VisioShape shape = new VisioShape();
        
        String id = shapeElement.getAttribute("ID", null);
        shape.setId(id);
        
        VisioShape master = null;
        {
            String masterName = shapeElement.getAttribute("Master", null);
            if(masterName != null) {
                shape.setMasterId(masterName);
                
                // A Master attribute overrides the master id passed in, so this shape's key and
                // the keys of its nested shapes use the new master.
                masterId = masterName;
                
                Master master1 = (Master) mastersById.get(masterName);
                shape.setMaster(master1);
                
                // From here master is the master's main shape, the fallback for image, fill, line,
                // child shapes, paragraph, text block and frame geometry below.
                master = master1.getMainShape();
            }
        }
        
        // While masters are read each shape is registered under its master id and shape id; a
        // repeated key is logged with a stack dump and then the newer shape replaces the older
        // one.
        if(gatherIds) {
            ShapeKey key = new ShapeKey(masterId, id);
            if(shapesByKey.containsKey(key)) {
                ErrorLogger.logMessage("duplicated id " + key);
                ErrorLogger.dumpStack();
            }
            shapesByKey.put(key, shape);
        } else {
            // A page shape linked by MasterShape takes that master shape as its fallback,
            // replacing the one chosen from Master above; an unknown key yields null and so no
            // fallback.
            String masterShape = shapeElement.getAttribute("MasterShape", null);
            if(masterShape != null) {
                shape.setMasterShapeId(masterShape);
                
                ShapeKey key = new ShapeKey(masterId, masterShape);
                
                master = (VisioShape) shapesByKey.get(key);
                shape.setMasterShape(master);
            }
        }
        
        {
            XmlElement xformElement = shapeElement.getChild("XForm", 0);
            if(xformElement != null) {
                XFormReader reader = new XFormReader();
                XForm xform = (XForm) reader.read(xformElement);
                shape.setXForm(xform);
            }
        }
        
        Rectangle2D imgRect = null;
        // Only shapes whose Type is Foreign carry embedded data, and both the Foreign and
        // ForeignData children plus text content are needed to read it.
        if(ForeignDataNames.FOREIGN.equals(shapeElement.getAttribute("Type", null))) {
            XmlElement foreignElement = shapeElement.getChild("Foreign", 0);
            XmlElement foreignData = shapeElement.getChild(ForeignDataNames.FOREIGN_DATA, 0);
            if(foreignElement != null && foreignData != null && foreignData.getContent(0) != null) {
                String type = foreignData.getAttributeValue("ForeignType");
                try {
                    if("Bitmap".equals(type)) {
                        // Offsets and size are read in inches and converted to pixels at the
                        // screen resolution; a missing value counts as 0.
                        double offsetX = ValueParser.getLength(foreignElement, ForeignDataNames.IMG_OFFSET_X);
                        double offsetY = ValueParser.getLength(foreignElement, ForeignDataNames.IMG_OFFSET_Y);
                        double width = ValueParser.getLength(foreignElement, ForeignDataNames.IMG_WIDTH);
                        double height = ValueParser.getLength(foreignElement, ForeignDataNames.IMG_HEIGHT);
                        
                        String b64data = foreignData.getContent(0).getText();
                        
                        byte[] data = Base64.decode(b64data);
                        BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
                        
                        shape.setImage(new ForeignImage(img, offsetX, offsetY, width, height));
                        
                        // Kept for the frame-geometry test below, which compares the shape's
                        // rectangle against this one.
                        imgRect = new Rectangle2D.Double(offsetX, offsetY, width, height);
                    } else if("EnhMetaFile".equals(type)) {
                        // Metafile data is only flagged, not decoded.
                        shape.setMetafile(true);
                    } else {
                        ErrorLogger.logMessage(">>> Unknown ForeignData from visio stencil: " + type);
                    }
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            } else if(master != null) {
                shape.setImage(master.getImage());
            }
        } 
        
        FillFormat fill = null;
        {
            // Precedence: own Fill element, else the master shape's fill, else the style named by
            // FillStyle; a shape with a master never consults its FillStyle.
            XmlElement fillInfo = shapeElement.getChild("Fill", 0);
            if(fillInfo != null) {
                fill = readFill(fillInfo);
            } else {
                if(master != null)
                    fill = master.getFill();
                else {
                    String fillStyle = shapeElement.getAttributeValue("FillStyle");
                    StyleSheet style = findStyleSheet(fillStyle);
                    if(style != null) 
                        fill = style.getFill();
                }
            }
        }
        shape.setFill(fill);
        
        LineFormat line = null;
        {
            // Same precedence as the fill: own Line element, then master shape, then LineStyle.
            XmlElement lineInfo = shapeElement.getChild("Line", 0);
            if(lineInfo != null) {
                line = readLine(lineInfo);
            } else {
                if(master != null)
                    line = master.getLine();
                else {
                    String lineStyle = shapeElement.getAttributeValue("LineStyle");
                    StyleSheet style = findStyleSheet(lineStyle);
                    if(style != null) 
                        line = style.getLine();
                }
            }
        }
        shape.setLine(line);
        
        {
            // Own nested shapes win; if the Shapes element yields none, the master's shape list is
            // used instead.
            if(shapeElement.getChild("Shapes", 0) != null) {
                List shapes = readShapes(shapeElement, gatherIds, masterId);
                if(shapes == null && master != null) {
                    shapes = master.getShapes();
                }
                shape.setShapes(shapes);
            } else if(master != null) {
                List shapes = master.getShapes();
                shape.setShapes(shapes);
            }
        }
        
        {
            // Only the character colour is read, and it is not inherited from the master; a code
            // missing from colorTable gives a null colour.
            XmlElement charElement = shapeElement.getChild("Char", 0);
            if(charElement != null) {
                CharFormat chr = new CharFormat();
                XmlElement colorElement = charElement.getChild("Color", 0);
                if(colorElement != null) {
                    chr.setColor(ValueParser.parseColor(colorElement, colorTable));
                }
                shape.setCharFormat(chr);
            }
        }
        
        {
            Paragraph paragraph = null;
            
            XmlElement paragraphElement = shapeElement.getChild("Para", 0);
            if(paragraphElement != null) {
                paragraph = new Paragraph();
                // HorzAlign becomes 0 when missing or not an integer, through getIntValue.
                paragraph.setHorizontalAlign(ValueParser.getIntValue(paragraphElement, "HorzAlign"));
            } else if(master != null) {
                paragraph = master.getParagraph();
            }
            
            shape.setParagraph(paragraph);
        }
        
        boolean hasText = false;
        {
            XmlElement textElement = shapeElement.getChild("Text", 0);
            if(textElement != null) {
                TextReader reader = new TextReader();
                ShapeText text = (ShapeText) reader.read(textElement);
                shape.setText(text);
                // hasText counts only when the reader returned a text object; it joins the image
                // rectangle in deciding whether the frame test runs.
                hasText = (text != null);
            }
        }
        
        {
            TextBlock block = null;
            
            // Text block precedence matches the fill: own element, then master shape, then the
            // style named by TextStyle.
            XmlElement blockElement = shapeElement.getChild("TextBlock", 0);
            if(blockElement != null) {
                TextBlockReader reader = new TextBlockReader();
                block = (TextBlock) reader.read(blockElement);
            } else if(master != null) {
                block = master.getTextBlock();
            } else {
                String textStyle = shapeElement.getAttribute("TextStyle", null);
                if(textStyle != null) {
                    StyleSheet style = findStyleSheet(textStyle);
                    if(style != null) 
                        block = style.getTextBlock();
                }
            }
            
            shape.setTextBlock(block);
        }
        
        // Every Geom element is added to the shape; the frame test below runs only when exactly
        // one geometry exists and the shape has a bitmap or text.
        Iterator geoms = shapeElement.getChildren("Geom");
        if(geoms != null && geoms.hasNext()) {
            List allGeom = new ArrayList();
            while(geoms.hasNext()) {
                XmlElement geomElement = (XmlElement) geoms.next();
                Geometry geom = (Geometry) new GeometryReader().read(geomElement);
                shape.addGeometry(geom);
                
                allGeom.add(geom);
            }
            
            if(allGeom.size() == 1 && (imgRect != null || hasText)) {
            
                Geometry geom = (Geometry) allGeom.get(0);
                // Nine rows are expected: NoFill, NoLine, NoShow and NoSnap all 0, then a MoveTo
                // and four LineTo rows that close the outline.
                if(geom.getRows().size() == 9) {
                    GeometryRow t0 = geom.getRows().get(0);
                    GeometryRow t1 = geom.getRows().get(1);
                    GeometryRow t2 = geom.getRows().get(2);
                    GeometryRow t3 = geom.getRows().get(3);
                    GeometryRow t4 = geom.getRows().get(4);
                    GeometryRow t5 = geom.getRows().get(5);
                    GeometryRow t6 = geom.getRows().get(6);
                    GeometryRow t7 = geom.getRows().get(7);
                    GeometryRow t8 = geom.getRows().get(8);

                    if(t0 instanceof NoFillRow && ((NoFillRow)t0).getValue() == 0 &&
                       t1 instanceof NoLineRow && ((NoLineRow)t1).getValue() == 0 &&
                       t2 instanceof NoShowRow && ((NoShowRow)t2).getValue() == 0 &&
                       t3 instanceof NoSnapRow && ((NoSnapRow)t3).getValue() == 0 &&
                       t4 instanceof MoveToRow &&
                       t5 instanceof LineToRow &&
                       t6 instanceof LineToRow &&
                       t7 instanceof LineToRow &&
                       t8 instanceof LineToRow) {

                        // The corners come from the MoveTo point and from the x of the first
                        // LineTo and the y of the second, which is the opposite corner.
                        double rx0 = ((MoveToRow) t4).getX();
                        double ry0 = ((MoveToRow) t4).getY();
                        double rx1 = ((LineToRow) t5).getX();
                        double ry1 = ((LineToRow) t6).getY();

                        Rectangle2D imgrect = null;
                        if(imgRect != null) {
                            imgrect = imgRect;
                        } else {
                            // Without a bitmap the reference rectangle starts at the origin;
                            // MoveTo (0,0) with LineTo (2,0), (2,1), (0,1), (0,0) gives width 2
                            // and height 1 and matches, while the same outline starting at (1,1)
                            // never does.
                            imgrect = new Rectangle2D.Double(0, 0, rx1 - rx0, ry1 - ry0);
                        }

                        // Exact double comparisons: the path must run (x0,y0), (x1,y0), (x1,y1),
                        // (x0,y1), (x0,y0) and, with a bitmap, its corners must equal the bitmap
                        // rectangle exactly.
                        if(rx0 == imgrect.getX() && ry0 == imgrect.getY() &&
                           ((LineToRow) t5).getX() == imgrect.getX() + imgrect.getWidth() &&
                           ((LineToRow) t5).getY() == ry0 &&
                           ((LineToRow) t6).getX() == rx1 &&
                           ((LineToRow) t6).getY() == imgrect.getY() + imgrect.getHeight() &&
                           ((LineToRow) t7).getX() == rx0 &&
                           ((LineToRow) t7).getY() == ry1 &&
                           ((LineToRow) t8).getX() == rx0 &&
                           ((LineToRow) t8).getY() == ry0) {

                            // the only geometry is a plain rectangle over the image or text area
                            shape.setFrameGeometry(geom);

                        }
                    }
                }
            }
        } else if(master != null) {
            // A shape without its own Geom reuses the master shape's frame geometry; a shape whose
            // geometry fails the test is left without one.
            shape.setFrameGeometry(master.getFrameGeometry());
        }
        
        return shape;
    }
    
    public FillFormat readFill(XmlElement fillElement) {
        
        if(fillElement != null) {
            FillFormat fill = new FillFormat();
            
            // Both transparencies become 0.0 when absent or unparsable, through getDoubleValue.
            fill.setTransparency(ValueParser.getDoubleValue(fillElement, "FillForegndTrans"));
            fill.setBackgroundTransparency(ValueParser.getDoubleValue(fillElement, "FillBkgndTrans"));
            
            {
                XmlElement fillBkgndElement = fillElement.getChild("FillBkgnd", 0);
                if(fillBkgndElement != null) {
                    // Colours go through parseColor, so a palette code unknown to colorTable or an
                    // unreadable hex value leaves the colour null.
                    fill.setBackground(ValueParser.parseColor(fillBkgndElement, colorTable));
                }
            }
            {
                XmlElement fillForegndElement = fillElement.getChild("FillForegnd", 0);
                if(fillForegndElement != null) {
                    fill.setForeground(ValueParser.parseColor(fillForegndElement, colorTable));
                }
            }
            {
                XmlElement fillPatternElement = fillElement.getChild("FillPattern", 0);
                // The pattern stays unset when the element is absent or empty; a non-integer value
                // is logged and skipped.
                if(fillPatternElement != null && fillPatternElement.hasContent()) {
                    String chval = fillPatternElement.getContent(0).getText();
                    try {
                        int val = Integer.parseInt(chval);
                        fill.setPattern(new Integer(val));
                    } catch (Exception ex) {
                        ErrorLogger.logException(ex);
                    }
                }
            }
            
            return fill;
        } else {
            return null;
        }
    }
    
    public LineFormat readLine(XmlElement lineElement) {
        if(lineElement != null) {
            LineFormat line = new LineFormat();
            
            {
                XmlElement weightElement = lineElement.getChild("LineWeight", 0);
                if(weightElement != null) {
                    // LineWeight is given in inches; 0.01 at a screen resolution of 96 dpi gives
                    // 0.96 pixels.
                    line.setWeight(ValueParser.toPixels(ValueParser.parseDouble(weightElement)));
                }
            }
            
            {
                XmlElement colorElement = lineElement.getChild("LineColor", 0);
                if(colorElement != null) {
                    line.setColor(ValueParser.parseColor(colorElement, colorTable));
                }
            }
            
            {
                XmlElement patternElement = lineElement.getChild("LinePattern", 0);
                if(patternElement != null) {
                    // A missing or unparsable pattern value becomes 0 through parseInt.
                    line.setPattern(ValueParser.parseInt(patternElement));
                }
            }
            
            {
                XmlElement capElement = lineElement.getChild("LineCap", 0);
                if(capElement != null) {
                    line.setCap(mapLineCap(ValueParser.parseInt(capElement)));
                }
            }
            
            {
                XmlElement transElement = lineElement.getChild("LineColorTrans", 0);
                if(transElement != null) {
                    // Unlike the fill, line transparency is set only when its element is present.
                    double trans = ValueParser.parseDouble(transElement);
                    line.setTransparency(trans);
                }
            }
            
            return line;
        } else {
            return null;
        }
    }
    
    // maps a Visio line cap value to the matching BasicStroke cap
    private int mapLineCap(int lineCap) {
        // An unparsable LineCap reaches here as 0 through parseInt and so becomes round; any value
        // other than 0 or 1 becomes butt.
        if(lineCap == 0)
            return BasicStroke.CAP_ROUND;
        else if(lineCap == 1)
            return BasicStroke.CAP_SQUARE;
        else
            return BasicStroke.CAP_BUTT;
    }

}
