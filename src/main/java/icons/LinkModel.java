package icons;

/**
 * The model behind a link: what a frame hands to its show-link context and title bar, and what
 * the link pane (ProjectBrowserPane) of an editor shows.
 */
public interface LinkModel extends UserContext {
}
