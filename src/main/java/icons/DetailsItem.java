package icons;

/**
 * An item that the details view of a main window can show (see StoryDetailsView.showItem).
 */
public interface DetailsItem {
}
