package icons;

/**
 * Extension of {@link CellAdapter} to override the isEditable.
 */
public class ReadOnlyCellAdapter 
	extends 
	CellAdapter {

	public ReadOnlyCellAdapter(
			SpecView owner
			,String colId) {
		super(owner, colId);
	}
	
	/**
	 * Always false, whatever the base class would decide.
	 */
	@Override
	public boolean isEditable(){
		return false;
	}
}
