/*
 * SysML common palette offering Allocate, Rationale and Problem entries; addItems builds the three
 * tools lazily, using the title given at construction, and registers each with the builder under
 * the caller's filter.
 */
package icons;

import javax.swing.ImageIcon;

public class SysmlBasicPalette extends AbstractPalette
{

	public static final String KEY = "SysMLBasicPalette";
	
	
	private String title;
	
	
	private ClassTool allocateTool;
	
	private NamedIconNodeSpec rationaleTool;
	
	private NamedIconNodeSpec problemTool;
	

	@Override
	public String getTitle() {
		// Fixed text; the title passed to the constructor is used only as the second argument when
		// the tools are created.
		return "Common (SysML)";
	}
	
	public SysmlBasicPalette(String title) {
		this.title = title;
	}

	public String getKey() {
		return paletteKey();
	}

	public String paletteKey() {
		return KEY;
	}
	
	public void addItems(ModelFilter filter, PaletteBuilder builder) {
		// the tools are created once and reused on later calls
		if(allocateTool == null){
			allocateTool = new ClassTool("SysMLAllocate",title);
			allocateTool.setId(1098);
			allocateTool.setDescription("associates elements of different types at an abstract level and assess user model consistency and direct future design activity");
			rationaleTool = new NamedIconNodeSpec("SysMLRationale", title, "rationale");
			rationaleTool.setId(1099);
			rationaleTool.setDescription("documents what justifies the requirements, design and decisions");
			problemTool = new NamedIconNodeSpec("SysMLProblem", title, "problem");
			problemTool.setId(1100);
			problemTool.setDescription("documents a deficiency or limitation of one or more model elements to meet a requirement or need");
		}
		// The same tool objects are added on each call, so a second builder receives the same
		// instances.
		builder.addEntry(null, allocateTool, "Allocate", filter);
		builder.addEntry(null, rationaleTool, "Rationale", filter);
		builder.addEntry(null, problemTool, "Problem", filter);
	}
	
	@Override
	public ImageIcon getIcon() {
		return ImageLoader.load("icons/VPUML/diagram/BasicShapes.png");
	}

}
