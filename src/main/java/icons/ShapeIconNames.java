/*
 * Holds constants only: each tool's image path is the shared folder prefix plus the tool's file
 * name, so ARC is icons/ShapeEditor/Arc.png. The private constructor keeps the class from being
 * instantiated.
 */
package icons;

/**
 * Image paths of the shape editor's drawing tools, one per tool, under icons/ShapeEditor.
 */
public final class ShapeIconNames {

	/**
	 * The prefix is relative and ends in a slash, so each constant is just prefix plus file name.
	 * Every constant here is a compile-time constant, so the compiler inlines it into the classes
	 * that use it. Changing one therefore means recompiling those classes too.
	 */
	private static final String FOLDER = "icons/ShapeEditor/";

	public static final String ARC = FOLDER + "Arc.png";
	public static final String ARROW = FOLDER + "Arrow.png";
	public static final String CALLIGRAPHIC_TOOL = FOLDER + "CalligraphicTool.png";
	public static final String CHORD = FOLDER + "Chord.png";
	public static final String CONNECTOR = FOLDER + "Connector.png";
	public static final String DIAMOND = FOLDER + "Diamond.png";
	public static final String ELLIPSE = FOLDER + "Ellipse.png";
	public static final String HEXAGON = FOLDER + "Hexagon.png";
	public static final String ISOSCELES_TRAPEZOID = FOLDER + "IsoscelesTrapezoid.png";
	public static final String ISOSCELES_TRIANGLE = FOLDER + "IsoscelesTriangle.png";
	public static final String LABEL_LINE = FOLDER + "LabelLine.png";
	public static final String LINE = FOLDER + "Line.png";
	public static final String PARALLELOGRAM = FOLDER + "Parallelogram.png";
	public static final String PATH_ELLIPSE = FOLDER + "PathEllipse.png";
	public static final String PATH_RECTANGLE = FOLDER + "PathRectangle.png";
	public static final String PENCIL = FOLDER + "Pencil.png";
	public static final String PEN = FOLDER + "Pen.png";
	public static final String PIE = FOLDER + "Pie.png";
	public static final String RECTANGLE = FOLDER + "Rectangle.png";
	public static final String REGULAR_POLYGON = FOLDER + "RegularPolygon.png";
	public static final String ROUNDED_RECTANGLE = FOLDER + "RoundedRectangle.png";
	public static final String SPEECH_BUBBLE = FOLDER + "SpeechBubble.png";
	public static final String SPIRAL = FOLDER + "Spiral.png";
	public static final String TEXT = FOLDER + "Text.png";
	public static final String TRAPEZOID = FOLDER + "Trapezoid.png";
	public static final String TWO_HEAD_ARROW = FOLDER + "TwoHeadArrow.png";
	public static final String WORD_ART = FOLDER + "WordArt.png";

	private ShapeIconNames() {
	}
}
