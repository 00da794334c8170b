/*
 * Abstract class figure whose no-argument constructor names it "JunctionPoint".
 */
package icons;

/**
 * A junction point element.
 */
public abstract class JunctionPoint extends ClassFigure{
	public JunctionPoint(){
		super("JunctionPoint");
	}

	protected JunctionPoint(String name){
		super(name);
	}
}
