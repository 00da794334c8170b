/*
 * Mutable holder for the font metrics, colour and font size used for text; the fields stay null or
 * zero until set.
 */
package icons;

import java.awt.Color;
import java.awt.FontMetrics;

class TextStyle{

	private FontMetrics metrics;
	private Color color;
	private float fontSize;

	void setMetrics(FontMetrics metrics){
		this.metrics = metrics;
	}

	FontMetrics getMetrics(){
		return metrics;
	}

	void setColor(Color color){
		this.color = color;
	}

	Color getColor(){
		return color;
	}

	void setFontSize(float size){
		this.fontSize = size;
	}

	float getFontSize(){
		return fontSize;
	}

}
