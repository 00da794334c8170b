/*
 * Builds, as one string, the XML content of a WordprocessingML numbering part: a fixed set of list
 * definitions plus the numbered instances that refer to them. toXml writes the XML declaration,
 * then the opened w:numbering root, then the abstract definitions, then the instances, and the
 * last of these also writes the closing root tag, so the output is well formed only when the
 * helpers run in that order. The settings object is read twice, once per helper, to decide whether
 * an extra definition with id 5 and a matching instance with numId 5 are added. No state is kept
 * between calls; each call builds a fresh string.
 */
package icons;

/**
 * Stateless writer with no fields, so one instance can be reused, and two calls whose settings
 * give the same flag return the same text. All list geometry, glyphs and style links are fixed
 * literals; the only input-driven choice is the boolean read from the settings object. To change a
 * definition, edit its string literal in place and keep the open and close tags of each w:lvl,
 * w:pPr, w:rPr and w:tabs paired, because nothing here parses or checks the result before
 * returning it.
 */
public class NumberingXmlWriter {
	/**
	 * Assembles the whole part by plain string concatenation. A null argument fails with a
	 * NullPointerException inside abstractNumberings, at the first read of its flag, so a partial
	 * string is never returned. The result has no trailing newline after the closing root tag,
	 * because numberingInstances appends that tag last without one. The method returns text, not
	 * bytes. The declaration below says UTF-8, so the caller has to encode the string as UTF-8
	 * when writing it, or the declaration would be false for the non-ASCII escaped characters in
	 * some level texts.
	 */
	public String toXml(NumberingSettings numberingSettings) {
		// The declaration must be the very first text of the part; any text before it, even
		// whitespace, makes XML parsers reject the document. standalone="yes" tells the parser
		// that no external markup declarations affect the content. The newline after it only
		// separates it from the root start tag.
		String s = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + "\n";
		// Opens the root element but does not close it. Its closing tag is appended at the end of
		// numberingInstances, so removing that call, or appending anything after it, would leave
		// the root unclosed or put content outside it.
		s += rootElementOpen();
		// Abstract definitions come before instances. The WordprocessingML schema for w:numbering
		// expects its abstractNum children before its num children, so swapping this line with the
		// next would produce a part that does not conform to the schema.
		s += abstractNumberings(numberingSettings);
		// Each instance written here names an abstractNumId that must already appear in the text
		// from the previous step. Both steps test the same settings flag so that id 5 is either
		// present on both sides or absent from both.
		s += numberingInstances(numberingSettings);
		// No caller-supplied value is inserted anywhere, so the text needs no XML escaping. Any
		// value taken from input in the future would have to be escaped before it is concatenated.
		return s;
	}
	
	/**
	 * Returns the start tag of w:numbering together with its namespace declarations, one per line,
	 * each indented by two tabs. Every element and attribute that this class writes uses the w
	 * prefix, so that declaration must stay, and its URI must stay exact: with a different URI,
	 * consumers would not recognise any w: element as numbering markup.
	 */
	private String rootElementOpen() {
		// Whitespace and newlines between attributes carry no meaning in XML, so this layout only
		// aids reading. The string ends just after the '>' of the start tag, followed by a
		// newline. That leaves the element open for the children the other helpers append.
		return "<w:numbering" + "\n" +
				"\t\t" + "xmlns:ve=\"http://schemas.openxmlformats.org/markup-compatibility/2006\"" + "\n" +
				"\t\t" + "xmlns:o=\"urn:schemas-microsoft-com:office:office\""	 + "\n" +		   
				"\t\t" + "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" + "\n" +
				"\t\t" + "xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"" + "\n" +
				"\t\t" + "xmlns:v=\"urn:schemas-microsoft-com:vml\"" + "\n" +
				"\t\t" + "xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\"" + "\n" +
				"\t\t" + "xmlns:w10=\"urn:schemas-microsoft-com:office:word\"" + "\n" +
				"\t\t" + "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"" + "\n" +
				"\t\t" + "xmlns:wne=\"http://schemas.microsoft.com/office/word/2006/wordml\">" + "\n";
	}
	
	/**
	 * Returns the abstractNum definitions. Each is a complete template of nine levels, ilvl 0 to
	 * 8. Ids 0 to 3 are always written; id 5 is added only when the settings flag is true. Indents
	 * and tab positions are in twentieths of a point, the standard's unit, so 720 is half an inch.
	 * Each w:lvl pairs numFmt and lvlText, which set what is drawn, with lvlJc for alignment, a
	 * w:pPr holding indentation and in most blocks a num tab stop, and a w:rPr with the font for
	 * the glyph or number.
	 */
	private String abstractNumberings(NumberingSettings numberingSettings) {
		// One buffer collects every block, appended in id order 0, 1, 2, 3 and then 5, which is
		// the order they appear in the output. The block marked ul indent, id 3, has the same
		// indents, tab stops, glyph texts and fonts as id 2, level by level. It differs from id 2
		// only in its nsid, tmpl and tplc values, and numId 3 refers to it.
		StringBuffer sb = new StringBuffer();
		// Abstract id 0 is a hybridMultilevel bullet list with no tab stops. The left indent grows
		// by 720 per level, from 720 at ilvl 0 to 6480 at ilvl 8 (720 + 8 × 720), and every level
		// hangs 360, so the bullet of level n starts at 720 × (n + 1) − 360. At level 0 that puts
		// the bullet at 360 and the text at 720. Glyph fonts repeat Symbol, Courier New,
		// Wingdings, so levels 0, 3 and 6 match, as do 1, 4, 7 and 2, 5, 8. Only level 0 also
		// names East Asian and complex-script fonts. numId 4 refers to it.
		sb.append(  "\t" + "<w:abstractNum w:abstractNumId=\"0\">"	+ "\n"				   			+ 
				"\t\t" + "<w:nsid w:val=\"03C25067\" />"			+ "\n"					 	+
				"\t\t" + "<w:multiLevelType w:val=\"hybridMultilevel\" />"		+ "\n"		+
				"\t\t" + "<w:tmpl w:val=\"370E6366\" />" 		+ "\n"						+
				"\t\t" + "<w:lvl w:ilvl=\"0\" w:tplc=\"18090001\">"	+ "\n"					+ 
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n"							+ 
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />"	+ "\n"						+ 
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 	+ "\n"							+
				"\t\t\t" + "<w:pPr>" 							+ "\n"							+ 
				"\t\t\t\t" + "<w:ind w:left=\"720\" w:hanging=\"360\" />" + "\n"			+ 
				"\t\t\t" + "</w:pPr>" 			+ "\n"											+
				"\t\t\t" + "<w:rPr>" 			+ "\n"											+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:eastAsia=\"Times New Roman\"" 	+ "\n"  +
				"\t\t\t\t\t" + "w:hAnsi=\"Symbol\" w:cs=\"Times New Roman\" w:hint=\"default\" />" + "\n" +
				"\t\t\t" + "</w:rPr>" 																+ "\n"	+  
				"\t\t" + "</w:lvl>" 		+ "\n"													+ 
				"\t\t" + "<w:lvl w:ilvl=\"1\" w:tplc=\"18090003\" w:tentative=\"1\">" 	+ "\n"	+ 
				"\t\t\t" + "<w:start w:val=\"1\" />" 			+ "\n"							+ 
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n"							+ 
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" 		+ "\n"							+ 
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 		+ "\n"							+ 
				"\t\t\t" + "<w:pPr>" 							+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"1440\" w:hanging=\"360\" />" + "\n"						+
				"\t\t\t" + "</w:pPr>" 	+ "\n"													+ 
				"\t\t\t" + "<w:rPr>" 	+ "\n"													+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n"  +
				"\t\t\t\t\t" + "w:hint=\"default\" />" + "\n"										+
				"\t\t\t" + "</w:rPr>" 	+ "\n"							+ 					
				"\t\t" + "</w:lvl>" 	+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"2\" w:tplc=\"18090005\" w:tentative=\"1\">" + "\n" +
				"\t\t\t" + "<w:start w:val=\"1\" />" 			+ "\n"				+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n"				+
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" 	+ "\n"				+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 		+ "\n"				+
				"\t\t\t" + "<w:pPr>" 			+ "\n"								+
				"\t\t\t\t" + "<w:ind w:left=\"2160\" w:hanging=\"360\" />" + "\n" +
				"\t\t\t" + "</w:pPr>" 			+ "\n"								+
				"\t\t\t" + "<w:rPr>" 			+ "\n"								+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />" + "\n" +
				"\t\t\t" + "</w:rPr>"			+ "\n"								+
				"\t\t" + "</w:lvl>" 			+ "\n"								+
				"\t\t" + "<w:lvl w:ilvl=\"3\" w:tplc=\"18090001\" w:tentative=\"1\">"  + "\n"  +
				"\t\t\t" + "<w:start w:val=\"1\" />" 			+ "\n"								+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n"								+
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />" 	+ "\n"								+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 		+ "\n"								+
				"\t\t\t" + "<w:pPr>" 							+ "\n"								+
				"\t\t\t\t" + "<w:ind w:left=\"2880\" w:hanging=\"360\" />" + "\n"			+
				"\t\t\t" + "</w:pPr>" 							+ "\n"								+
				"\t\t\t" + "<w:rPr>" 							+ "\n"								+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" + "\n" +
				"\t\t\t" + "</w:rPr>" 							+ "\n"								+
				"\t\t" + "</w:lvl>" 							+ "\n"								+
				"\t\t" + "<w:lvl w:ilvl=\"4\" w:tplc=\"18090003\" w:tentative=\"1\">" + "\n"			+
				"\t\t\t" + "<w:start w:val=\"1\" />" 			+ "\n"								+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n"								+
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" 		+ "\n"								+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 		+ "\n"								+
				"\t\t\t" + "<w:pPr>" 							+ "\n"								+
				"\t\t\t\t" + "<w:ind w:left=\"3600\" w:hanging=\"360\" />" + "\n"						+
				"\t\t\t" + "</w:pPr>" 											+ "\n"				+
				"\t\t\t" + "<w:rPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" +
				"\t\t\t\t\t" + "w:hint=\"default\" />" + "\n"												+
				"\t\t\t" + "</w:rPr>" 											+ "\n"				+
				"\t\t" + "</w:lvl>" 											+ "\n"				+
				"\t\t" + "<w:lvl w:ilvl=\"5\" w:tplc=\"18090005\" w:tentative=\"1\">" 		+ "\n"	+
				"\t\t\t" + "<w:start w:val=\"1\" />" 							+ "\n"				+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 						+ "\n" +
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" 					+ "\n"			+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 						+ "\n"			+
				"\t\t\t" + "<w:pPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:ind w:left=\"4320\" w:hanging=\"360\" />" 		+ "\n" +
				"\t\t\t" + "</w:pPr>" 											+ "\n"				+
				"\t\t\t" + "<w:rPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />"	+ "\n" +
				"\t\t\t" + "</w:rPr>" 											+ "\n"				+
				"\t\t" + "</w:lvl>" 											+ "\n"				+
				"\t\t" + "<w:lvl w:ilvl=\"6\" w:tplc=\"18090001\" w:tentative=\"1\">" 		+ "\n"	+
				"\t\t\t" + "<w:start w:val=\"1\" />" 							+ "\n"				+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 						+ "\n"				+
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />" 					+ "\n"				+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 						+ "\n"				+
				"\t\t\t" + "<w:pPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:ind w:left=\"5040\" w:hanging=\"360\" />" 			+ "\n"			+
				"\t\t\t" + "</w:pPr>" 											+ "\n"				+
				"\t\t\t" + "<w:rPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" + "\n" +
				"\t\t\t" + "</w:rPr>" 											+ "\n"				+	
				"\t\t" + "</w:lvl>" 											+ "\n"				+
				"\t\t" + "<w:lvl w:ilvl=\"7\" w:tplc=\"18090003\" w:tentative=\"1\">" 		+ "\n"	+
				"\t\t\t" + "<w:start w:val=\"1\" />" 							+ "\n"				+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 						+ "\n"				+
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" 						+ "\n"				+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 						+ "\n"				+
				"\t\t\t" + "<w:pPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:ind w:left=\"5760\" w:hanging=\"360\" />" 			+ "\n"			+
				"\t\t\t" + "</w:pPr>" 											+ "\n"				+
				"\t\t\t" + "<w:rPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n"  +
				"\t\t\t\t\t" + "w:hint=\"default\" />" 							+ "\n"				+
				"\t\t\t" + "</w:rPr>" 											+ "\n"				+
				"\t\t" + "</w:lvl>" 											+ "\n"				+
				"\t\t" + "<w:lvl w:ilvl=\"8\" w:tplc=\"18090005\" w:tentative=\"1\">" 		+ "\n"	+
				"\t\t\t" + "<w:start w:val=\"1\" />" 							+ "\n"				+
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 						+ "\n"				+
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" 					+ "\n"			+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 						+ "\n"			+
				"\t\t\t" + "<w:pPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:ind w:left=\"6480\" w:hanging=\"360\" />" 			+ "\n"			+
				"\t\t\t" + "</w:pPr>" 											+ "\n"				+
				"\t\t\t" + "<w:rPr>" 											+ "\n"				+
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />" + "\n" +
				"\t\t\t" + "</w:rPr>" 											+ "\n"				+
				"\t\t" + "</w:lvl>" 											+ "\n"				+	
				"\t" + "</w:abstractNum>" 					+ "\n");
		
		// Abstract id 1 is a decimal outline that links ilvl 0 to 8, through pStyle, to the
		// paragraph styles Heading1 to Heading9. Each lvlText adds one placeholder, and %k shows
		// the current counter of level k − 1. With counters 2, 4 and 3 at levels 0, 1 and 2, a
		// level-2 paragraph shows 2.4.3. Left equals hanging, so numbers start at the margin, and
		// both grow by 144 per level: 432 + 8 × 144 = 1584 at ilvl 8. The num tab at that position
		// starts the text there. Level 1 alone sets size 26 half-points, that is 13 pt. numId 2
		// refers to it.
		sb.append(  "\t" + "<w:abstractNum w:abstractNumId=\"1\">" + "\n" +							
				"\t\t" + "<w:nsid w:val=\"446A4DC1\" />"						+ "\n"							+
				"\t\t" + "<w:multiLevelType w:val=\"multilevel\" />"			+ "\n"							+
				"\t\t" + "<w:tmpl w:val=\"9434F268\" />" 								+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"0\">"	 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading1\" />"				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1\" />" 					+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"432\" />" 		+ "\n"						+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"432\" w:hanging=\"432\" />" 	+ "\n"							+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"1\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading2\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2\" />" 					+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"576\" />" 		+ "\n"						+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"576\" w:hanging=\"576\" />" 	+ "\n"							+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t\t" + "<w:sz w:val=\"26\" />" 						+ "\n"							+
				"\t\t\t\t" + "<w:szCs w:val=\"26\" />" 						+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"2\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading3\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"720\" />" 		+ "\n"						+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"720\" w:hanging=\"720\" />" 	+ "\n"							+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"3\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading4\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4\" />" 			+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"864\" />" 		+ "\n"						+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"864\" w:hanging=\"864\" />" 	+ "\n"							+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"4\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading5\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5\" />" 		+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1008\" />" 	+ "\n"							+ 
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"1008\" w:hanging=\"1008\" />" + "\n"					+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"5\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading6\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6\" />" 		+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1152\" />" 	+ "\n"							+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"1152\" w:hanging=\"1152\" />" + "\n"					+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"6\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading7\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6.%7\" />" 	+ "\n"							+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1296\" />" 	+ "\n"							+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"1296\" w:hanging=\"1296\" />" + "\n"					+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"7\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading8\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6.%7.%8\" />" 	+ "\n"						+
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1440\" />" 	+ "\n"							+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"1440\" w:hanging=\"1440\" />" + "\n"					+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t\t" + "<w:lvl w:ilvl=\"8\">" 							+ "\n"							+
				"\t\t\t" + "<w:start w:val=\"1\" />" 						+ "\n"							+
				"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" 				+ "\n"							+
				"\t\t\t" + "<w:pStyle w:val=\"Heading9\" />" 				+ "\n"							+
				"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6.%7.%8.%9\" />" + "\n"               +
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 					+ "\n"							+
				"\t\t\t" + "<w:pPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:tabs>" 									+ "\n"							+
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1584\" />" 	+ "\n"							+
				"\t\t\t\t" + "</w:tabs>" 									+ "\n"							+
				"\t\t\t\t" + "<w:ind w:left=\"1584\" w:hanging=\"1584\" />" + "\n"					+
				"\t\t\t" + "</w:pPr>" 										+ "\n"							+
				"\t\t\t" + "<w:rPr>" 										+ "\n"							+
				"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" 				+ "\n"							+
				"\t\t\t" + "</w:rPr>" 										+ "\n"							+
				"\t\t" + "</w:lvl>" 										+ "\n"							+
				"\t" + "</w:abstractNum>"									+ "\n");
	
		// Abstract id 2 is a hybridMultilevel bullet list with the same repeating three-font glyph
		// pattern as id 0, but with a num tab stop at each level's left indent and a shallower
		// first level. Level 0 has left 360 and hanging 360, so its bullet sits at the margin (360
		// − 360 = 0) with text at 360. Levels 1 to 8 then step by 720, from 1440 to 6480, so the
		// step from level 0 to level 1 is 1080 rather than 720. numId 1, the first instance
		// written, refers to it.
		sb.append(  "\t" + "<w:abstractNum w:abstractNumId=\"2\">"	+ "\n" +
				"\t\t" + "<w:nsid w:val=\"592531F9\" />"		+ "\n" +
				"\t\t" + "<w:multiLevelType w:val=\"hybridMultilevel\" />"	+ "\n" +
				"\t\t" + "<w:tmpl w:val=\"2EEEDEE6\" />"			+ "\n" + 
				"\t\t" + "<w:lvl w:ilvl=\"0\" w:tplc=\"04090001\">" + "\n" +
				"\t\t\t" + "<w:start w:val=\"1\" />"			+ "\n" +
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />"	+ "\n" +
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />"	+ "\n" +
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />"		+ "\n" +
				"\t\t\t" + "<w:pPr>" 			+ "\n" + 	
				"\t\t\t\t" + "<w:tabs>" 		+ "\n" + 		
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"360\" />" + 	"\n" +			
				"\t\t\t\t" + "</w:tabs>" 	+ "\n" + 		
				"\t\t\t\t" + "<w:ind w:left=\"360\" w:hanging=\"360\" />" 	+ "\n" +		
				"\t\t\t"+ "</w:pPr>" 		+ "\n" +		
				"\t\t\t"+ "<w:rPr>" 			+ "\n" +	
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" 	+ "\n" +		
				"\t\t\t"+ "</w:rPr>" 		+ "\n" +		
				"\t\t"+ "</w:lvl>" 			+ "\n" +						
				"\t\t" + "<w:lvl w:ilvl=\"1\" w:tplc=\"08090001\" w:tentative=\"1\">" + "\n" +		
				"\t\t\t" + "<w:start w:val=\"1\" />" 				+ "\n" + 			
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 			+ "\n" +		
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" 				+ "\n" +			
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 			+ "\n" +			
				"\t\t\t" + "<w:pPr>" 					+ "\n" +	
				"\t\t\t\t" + "<w:tabs>" 				+ "\n" +		
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1440\" />" + "\n" +				
				"\t\t\t\t" + "</w:tabs>" 				+ "\n" +	
				"\t\t\t\t" + "<w:ind w:left=\"1440\" w:hanging=\"360\" />" + "\n" +			
				"\t\t\t" + "</w:pPr>" 					+ "\n" + 	
				"\t\t\t" + "<w:rPr>" 					+ "\n" +	
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" +
				"\t\t\t\t\t" + "w:hint=\"default\" />" + "\n" + 							
				"\t\t\t" + "</w:rPr>" 					+ "\n" + 	
				"\t\t" + "</w:lvl>" 					+ "\n" +	
				"\t\t" + "<w:lvl w:ilvl=\"2\" w:tplc=\"0809001B\" w:tentative=\"1\">" + "\n" +		
				"\t\t\t" + "<w:start w:val=\"1\" />" 					+ "\n" +		
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 				+ "\n" +	
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" 				+ "\n" +		
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 				+ "\n" +		
				"\t\t\t" + "<w:pPr>" 						+ "\n" +	
				"\t\t\t\t" + "<w:tabs>" 					+ "\n" +	
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"2160\" />" 	+ "\n" +			
				"\t\t\t\t" + "</w:tabs>" 					+ "\n" +	
				"\t\t\t\t" + "<w:ind w:left=\"2160\" w:hanging=\"360\" />" 	+ "\n" +		
				"\t\t\t" + "</w:pPr>" 						+ "\n" +	
				"\t\t\t" + "<w:rPr>" 						+ "\n" +	
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />" 	+ "\n" +		
				"\t\t\t" + "</w:rPr>" 						+ "\n" +	
				"\t\t" + "</w:lvl>" 						+ "\n" +	
				"\t\t" + "<w:lvl w:ilvl=\"3\" w:tplc=\"0809000F\" w:tentative=\"1\">" 	+ "\n" +		
				"\t\t\t" + "<w:start w:val=\"1\" />" 		+ "\n" +	
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n" +		
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />" 	+ "\n" +		
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 	+ "\n" +	
				"\t\t\t" + "<w:pPr>" 			+ "\n" +		
				"\t\t\t\t" + "<w:tabs>" 		+ "\n" +		
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"2880\" />" 	+ "\n" +			
				"\t\t\t\t" + "</w:tabs>" 		+ "\n"	+	
				"\t\t\t\t" + "<w:ind w:left=\"2880\" w:hanging=\"360\" />" 	+ "\n" +		
				"\t\t\t" + "</w:pPr>" 			+ "\n" +		
				"\t\t\t" + "<w:rPr>" 			+ "\n" +		
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" 	+ "\n" +		
				"\t\t\t" + "</w:rPr>" 			+ "\n" +		
				"\t\t" + "</w:lvl>" 			+ "\n" +		
				"\t\t" + "<w:lvl w:ilvl=\"4\" w:tplc=\"08090019\" w:tentative=\"1\">" 		+ "\n" +	
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +					
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n" +		
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" 	+ "\n" +	
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 	+ "\n" +		
				"\t\t\t" + "<w:pPr>"+ "\n" +	
				"\t\t\t\t" + "<w:tabs>"+ "\n" +			
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"3600\" />"+ "\n" +				
				"\t\t\t\t" + "</w:tabs>" + "\n" +			
				"\t\t\t\t" + "<w:ind w:left=\"3600\" w:hanging=\"360\" />"+ "\n" +		
				"\t\t\t"+ "</w:pPr>"+ "\n" +			
				"\t\t\t"+ "<w:rPr>"+ "\n" +			
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" +			
				"\t\t\t\t\t" + "w:hint=\"default\" />"+ "\n" +			
				"\t\t\t"+ "</w:rPr>"+ "\n" +				
				"\t\t"+ "</w:lvl>"+ "\n" +
				"\t\t" + "<w:lvl w:ilvl=\"5\" w:tplc=\"0809001B\" w:tentative=\"1\">"+ "\n" +
				"\t\t\t" + "<w:start w:val=\"1\" />"+ "\n" +
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />"+ "\n" +
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />"+ "\n" +
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />"+ "\n" +
				"\t\t\t" + "<w:pPr>"+ "\n" +
				"\t\t\t\t" + "<w:tabs>"+ "\n" +
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"4320\" />"+ "\n" +
				"\t\t\t\t" + "</w:tabs>"+ "\n" +
				"\t\t\t\t" + "<w:ind w:left=\"4320\" w:hanging=\"360\" />"+ "\n" +
				"\t\t\t"+ "</w:pPr>"+ "\n" +
				"\t\t\t" + "<w:rPr>"+ "\n" +
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />"+ "\n" +
				"\t\t\t"+ "</w:rPr>"+ "\n" +
				"\t\t"+ "</w:lvl>"+ "\n" +
				"\t\t" + "<w:lvl w:ilvl=\"6\" w:tplc=\"0809000F\" w:tentative=\"1\">"+ "\n" +
				"\t\t\t" + "<w:start w:val=\"1\" />"+ "\n" +
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />"+ "\n" +
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />"+ "\n" +
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />"+ "\n" +
				"\t\t\t" + "<w:pPr>"+ "\n" +
				"\t\t\t\t" + "<w:tabs>"+ "\n" +
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"5040\" />"+ "\n" +
				"\t\t\t\t" + "</w:tabs>"+ "\n" +
				"\t\t\t\t" + "<w:ind w:left=\"5040\" w:hanging=\"360\" />"+ "\n" +
				"\t\t\t"+ "</w:pPr>"+ "\n" +
				"\t\t\t" + "<w:rPr>"+ "\n" +
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />"+ "\n" +
				"\t\t\t"+ "</w:rPr>"+ "\n" +
				"\t\t"+ "</w:lvl>"+ "\n" +
				"\t\t" + "<w:lvl w:ilvl=\"7\" w:tplc=\"08090019\" w:tentative=\"1\">"+ "\n" +
				"\t\t\t" + "<w:start w:val=\"1\" />"+ "\n" +
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />"+ "\n" +
				"\t\t\t" + "<w:lvlText w:val=\"o\" />"+ "\n" +
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />"+ "\n" +
				"\t\t\t" + "<w:pPr>"+ "\n" +
				"\t\t\t\t" + "<w:tabs>"+ "\n" +
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"5760\" />"+ "\n" +
				"\t\t\t\t" + "</w:tabs>"+ "\n" +
				"\t\t\t\t" + "<w:ind w:left=\"5760\" w:hanging=\"360\" />"+ "\n" +
				"\t\t\t"+ "</w:pPr>"+ "\n" +
				"\t\t\t" + "<w:rPr>"+ "\n" +
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" +
				"\t\t\t\t\t" + "w:hint=\"default\" />"	+ "\n" +
				"\t\t\t"+ "</w:rPr>"+ "\n" +
				"\t\t"+ "</w:lvl>"+ "\n" +
				"\t\t" + "<w:lvl w:ilvl=\"8\" w:tplc=\"0809001B\" w:tentative=\"1\">"	+ "\n" +
				"\t\t\t" + "<w:start w:val=\"1\" />"		+ "\n" +
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />"	+ "\n" +
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />"	+ "\n" +
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />"		+ "\n" +
				"\t\t\t" + "<w:pPr>"	+ "\n" +				
				"\t\t\t\t" + "<w:tabs>"+ "\n" +		
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"6480\" />"		+ "\n" +
				"\t\t\t\t" + "</w:tabs>"	+ "\n" +		
				"\t\t\t\t" + "<w:ind w:left=\"6480\" w:hanging=\"360\" />" 	+ "\n" +	
				"\t\t\t"+ "</w:pPr>"	+ "\n" +			
				"\t\t\t" + "<w:rPr>"	+ "\n" +			
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />"		+ "\n" +
				"\t\t\t"+ "</w:rPr>"	+ "\n" +			
				"\t\t"+ "</w:lvl>"		+ "\n" +		
				"\t" + "</w:abstractNum>"	+ "\n");
		
		// ul indent
		sb.append(  "\t" + "<w:abstractNum w:abstractNumId=\"3\">"	+ "\n" +	
				"\t\t" + "<w:nsid w:val=\"65F70206\" />"	+ "\n" +					
				"\t\t" + "<w:multiLevelType w:val=\"hybridMultilevel\" />"	+ "\n" +
				"\t\t" + "<w:tmpl w:val=\"BDA4C9BC\" />" 	+ "\n" +								
				"\t\t" + "<w:lvl w:ilvl=\"0\" w:tplc=\"7F0C8ABE\">" 	+ "\n" +						
				"\t\t\t" + "<w:start w:val=\"1\" />" 	+ "\n" +			
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n" +		
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />" 	+ "\n" +				
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 	+ "\n" +					
				"\t\t\t" + "<w:pPr>" 	+ "\n" +								
				"\t\t\t\t" + "<w:tabs>" 	+ "\n" +							
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"360\" />" + "\n" +						
				"\t\t\t\t" + "</w:tabs>" 	+ "\n" +							
				"\t\t\t\t" + "<w:ind w:left=\"360\" w:hanging=\"360\" />" 	+ "\n" +						
				"\t\t\t" + "</w:pPr>" 	+ "\n" + 								
				"\t\t\t" + "<w:rPr>" 	+ "\n" + 								
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" + "\n" +  
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +										
				"\t\t" + "<w:lvl w:ilvl=\"1\" w:tplc=\"04090003\" w:tentative=\"1\">" + "\n" +				
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +							
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +					
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" + "\n" +						
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +								
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1440\" />"	+ "\n" +						
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"1440\" w:hanging=\"360\" />"	+ "\n" +					
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" + 	
				"\t\t\t\t\t" + "w:hint=\"default\" />" + "\n" +								
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +									
				"\t\t" + "<w:lvl w:ilvl=\"2\" w:tplc=\"04090005\" w:tentative=\"1\">" + "\n" +			
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +						
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +					
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" + "\n" +					
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"2160\" />"	+ "\n" +					
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"2160\" w:hanging=\"360\" />"	+ "\n" +					
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />" + "\n" +	
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +									
				"\t\t" + "<w:lvl w:ilvl=\"3\" w:tplc=\"04090001\" w:tentative=\"1\">" + "\n" +			
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +						
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +					
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />" + "\n" +					
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"2880\" />"	+ "\n" +					
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"2880\" w:hanging=\"360\" />"	+ "\n" +				
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" + "\n" +	
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +										
				"\t\t" + "<w:lvl w:ilvl=\"4\" w:tplc=\"04090003\" w:tentative=\"1\">" + "\n" +				
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +							
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +					
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" + "\n" +						
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"3600\" />"	+ "\n" +					
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"3600\" w:hanging=\"360\" />"	+ "\n" +					
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" +	
				"\t\t\t\t\t" + "w:hint=\"default\" />" + "\n" +								
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +									
				"\t\t" + "<w:lvl w:ilvl=\"5\" w:tplc=\"04090005\" w:tentative=\"1\">" + "\n" +				
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +						
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" 	+ "\n" +				
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" + "\n" +					
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" 	+ "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"4320\" />"	+ "\n" +					
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"4320\" w:hanging=\"360\" />"	+ "\n" +				
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />"	+ "\n" +	
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +									
				"\t\t" + "<w:lvl w:ilvl=\"6\" w:tplc=\"04090001\" w:tentative=\"1\">" + "\n" +			
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +							
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +						
				"\t\t\t" + "<w:lvlText w:val=\"\uf0b7\" />" + "\n" +						
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"5040\" />"	+ "\n" +				
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"5040\" w:hanging=\"360\" />"	+ "\n" +				
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Symbol\" w:hAnsi=\"Symbol\" w:hint=\"default\" />" + "\n" +	
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +									
				"\t\t" + "<w:lvl w:ilvl=\"7\" w:tplc=\"04090003\" w:tentative=\"1\">" + "\n" +			
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +							
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +						
				"\t\t\t" + "<w:lvlText w:val=\"o\" />" + "\n" +							
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"5760\" />"	+ "\n" +					
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"5760\" w:hanging=\"360\" />"	+ "\n" +				
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Courier New\" w:hAnsi=\"Courier New\" w:cs=\"Courier New\"" + "\n" +	
				"\t\t\t\t\t" + "w:hint=\"default\" />" + "\n" +							
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +										
				"\t\t" + "<w:lvl w:ilvl=\"8\" w:tplc=\"04090005\" w:tentative=\"1\">" + "\n" +			
				"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +							
				"\t\t\t" + "<w:numFmt w:val=\"bullet\" />" + "\n" +						
				"\t\t\t" + "<w:lvlText w:val=\"\uf0a7\" />" + "\n" +						
				"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +						
				"\t\t\t" + "<w:pPr>" + "\n" +									
				"\t\t\t\t" + "<w:tabs>" + "\n" +									
				"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"6480\" />"	+ "\n" +					
				"\t\t\t\t" + "</w:tabs>" + "\n" +									
				"\t\t\t\t" + "<w:ind w:left=\"6480\" w:hanging=\"360\" />"	+ "\n" +				
				"\t\t\t" + "</w:pPr>" + "\n" +									
				"\t\t\t" + "<w:rPr>" + "\n" +										
				"\t\t\t\t" + "<w:rFonts w:ascii=\"Wingdings\" w:hAnsi=\"Wingdings\" w:hint=\"default\" />"	+ "\n" +	
				"\t\t\t" + "</w:rPr>" + "\n" +									
				"\t\t" + "</w:lvl>" + "\n" +									
				"\t" + "</w:abstractNum>"	+ "\n");
		
		// The flag is read here and read again in numberingInstances, and the two results must
		// agree. If they did not, the output would contain numId 5 pointing at a definition that
		// is not there, or a definition that no instance uses. When the flag is false, nothing
		// with id 5 is written; all the other output is the same either way.
		if (numberingSettings.useCustomHeadingNumbering()) {
			// Abstract id 5 has the same geometry, number formats and level texts as id 1,
			// including positions from 432 to 1584 and the 13 pt size at level 1. Levels 0 to 2
			// link to the styles RHMHeading1, RHMHeading2 and RHMHeading3, while levels 3 to 8
			// link to Heading4 to Heading9, the same style ids that id 1 uses for those levels.
			// The two outlines are separate literals, so a change meant for both must be made in
			// both places. numId 5 refers to it.
			sb.append(  "\t" + "<w:abstractNum w:abstractNumId=\"5\">" + "\n" +
						"\t\t" + "<w:nsid w:val=\"5D3167DB\" />" + "\n" +
						"\t\t" + "<w:multiLevelType w:val=\"multilevel\" />" + "\n" +
						"\t\t" + "<w:tmpl w:val=\"16DAE80C\" />" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"0\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"RHMHeading1\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"432\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"432\" w:hanging=\"432\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"1\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"RHMHeading2\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"576\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"576\" w:hanging=\"576\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t\t" + "<w:sz w:val=\"26\" />" + "\n" +
						"\t\t\t\t" + "<w:szCs w:val=\"26\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"2\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"RHMHeading3\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"720\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"720\" w:hanging=\"720\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"3\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"Heading4\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"864\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"864\" w:hanging=\"864\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"4\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"Heading5\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1008\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"1008\" w:hanging=\"1008\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"5\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"Heading6\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1152\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"1152\" w:hanging=\"1152\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"6\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"Heading7\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6.%7\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1296\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"1296\" w:hanging=\"1296\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"7\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"Heading8\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6.%7.%8\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1440\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"1440\" w:hanging=\"1440\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t\t" + "<w:lvl w:ilvl=\"8\">" + "\n" +
						"\t\t\t" + "<w:start w:val=\"1\" />" + "\n" +
						"\t\t\t" + "<w:numFmt w:val=\"decimal\" />" + "\n" +
						"\t\t\t" + "<w:pStyle w:val=\"Heading9\" />" + "\n" +
						"\t\t\t" + "<w:lvlText w:val=\"%1.%2.%3.%4.%5.%6.%7.%8.%9\" />" + "\n" +
						"\t\t\t" + "<w:lvlJc w:val=\"left\" />" + "\n" +
						"\t\t\t" + "<w:pPr>" + "\n" +
						"\t\t\t\t" + "<w:tabs>" + "\n" +
						"\t\t\t\t\t" + "<w:tab w:val=\"num\" w:pos=\"1584\" />" + "\n" +
						"\t\t\t\t" + "</w:tabs>" + "\n" +
						"\t\t\t\t" + "<w:ind w:left=\"1584\" w:hanging=\"1584\" />" + "\n" +
						"\t\t\t" + "</w:pPr>" + "\n" +
						"\t\t\t" + "<w:rPr>" + "\n" +
						"\t\t\t\t" + "<w:rFonts w:hint=\"default\" />" + "\n" +
						"\t\t\t" + "</w:rPr>" + "\n" +
						"\t\t" + "</w:lvl>" + "\n" +
						"\t" + "</w:abstractNum>" + "\n");
		}
		
		// Returns the definitions without the root's closing tag. numberingInstances appends that
		// tag, so it must run after this method.
		return sb.toString();
	}

	/**
	 * Returns the w:num instances followed by the closing w:numbering tag, so its output must be
	 * the last piece toXml appends. Each w:num defines a list id that paragraphs cite through
	 * numId and points it at one abstract definition. The mapping is 1 → 2, 2 → 1, 3 → 3, 4 → 0
	 * and, when the flag is set, 5 → 5, so a numId is not, in general, equal to its abstractNumId.
	 * Changing an id here without changing the matching definition id above, or the reverse,
	 * changes which definition every paragraph citing that numId uses.
	 */
	private String numberingInstances(NumberingSettings numberingSettings) {
		// Each call gets its own buffer; nothing is shared with the buffer built in
		// abstractNumberings.
		StringBuffer sb = new StringBuffer();
		// Writes the four unconditional instances, numId 1 to 4 in that order. Each abstractNumId
		// named here (2, 1, 3, 0) is written unconditionally by abstractNumberings, so these
		// references always resolve, whatever the settings flag is.
		sb.append(  "\t" + "<w:num w:numId=\"1\">"	+ "\n" +
						"\t\t" + "<w:abstractNumId w:val=\"2\" />"	+ "\n" +
						"\t" + "</w:num>"		+ "\n" +
						"\t" + "<w:num w:numId=\"2\">"	+ "\n" +
						"\t\t" + "<w:abstractNumId w:val=\"1\" />"	+ "\n" +
						"\t" + "</w:num>"		+ "\n" +
						"\t" + "<w:num w:numId=\"3\">"	+ "\n" +
						"\t\t" + "<w:abstractNumId w:val=\"3\" />"	+ "\n" +
						"\t" + "</w:num>"	+ "\n" +
						"\t" + "<w:num w:numId=\"4\">"	+ "\n" +
						"\t\t" + "<w:abstractNumId w:val=\"0\" />"	+ "\n" +
						"\t" + "</w:num>"	+ "\n"); 
		// This tests the same flag as at the abstract definitions. When it is true, numId 5 is
		// added, referring to abstract id 5, which is written only under that same condition. The
		// if has no braces, so only the single append belongs to it; a second statement placed
		// under it would run unconditionally.
		if (numberingSettings.useCustomHeadingNumbering()) 
			sb.append(  "\t" + "<w:num w:numId=\"5\">" + "\n" +
						"\t\t" + "<w:abstractNumId w:val=\"5\" />" + "\n" +
						"\t" + "</w:num>" + "\n");
		
		// The closing root tag goes after all w:num entries and has no trailing newline. Any w:num
		// added later has to be appended to the buffer before this line, or it would fall outside
		// the root element and the document would no longer be well formed.
		return sb.toString() + "</w:numbering>";
	}
}
