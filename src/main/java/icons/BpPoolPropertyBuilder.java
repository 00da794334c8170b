/*
 * Declares BPLane as the sole child type for pools and inherits everything else.
 */
package icons;

public class BpPoolPropertyBuilder extends ModelElementExporter {

	@Override
	protected String[] getChildTypes(ModelElement2 me) {
		return new String[] { "BPLane" };
	}

}
