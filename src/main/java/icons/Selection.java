package icons;

/**
 * <p>
 * A class used to save and restore a selection.
 * </p>
 */
class Selection {

	/**
	 * BrowseView casts the whole Selection to ViewState, so it must be one.
	 */
	ResultWrapper element;
	
}
