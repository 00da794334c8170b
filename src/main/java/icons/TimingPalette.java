/*
 * Timing diagram palette: addItems creates the timing frame spec once, adds it to the builder,
 * then adds a style entry through a TimingStyle that sets the ids of the created renderers.
 */
package icons;

class TimingPalette extends AbstractPalette
{
	private NamedIconNodeSpec timingFrameTool;

	//~ Methods ...............................................................................................................

	@Override
	public String getTitle() {
		return "Timing";
	}

	public String getKey() {
		return paletteKey();
	}

	public String paletteKey() {
		return "TimingDiagram";
	}
	
	public void addItems(ModelFilter filter, PaletteBuilder builder) {
		if (timingFrameTool == null) {
			timingFrameTool = new NamedIconNodeSpec("TimingFrame", "TimingDiagram");
			timingFrameTool.setId(543);
			timingFrameTool.setDescription("models the behaviors of objects (i.e. lifelines) within a given period of time");
		}
		builder.addEntry(timingFrameTool, "Timing Frame", filter);
	
		// A new TimingStyle is built on every call, unlike the frame tool, which is kept in a
		// field.
		builder.addEntry(new TimingStyle(this), filter, "TimingDiagram", 7);
	}


}
