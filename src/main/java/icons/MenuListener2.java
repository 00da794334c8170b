package icons;

public interface MenuListener2 {
	/**
	 * result is null when nothing was selected.
	 */
	public void onSelect(ResultWrapper result);
	public void onSelectDetailed(ModelElement2 element, SelectionDetails details);
}
