package icons;

/**
 * Model provider impl.
 */
class ModelProviderAdapter extends ProjectProvider
{
    /**
     * The project browser.
     */
    final ProjectBrowser browser;

    /**
     * Creates a new model provider.
     * @param projectBrowser The project browser.
     */
    ModelProviderAdapter(final ProjectBrowser projectBrowser)
    {
        browser = projectBrowser;
    }

    /**
     * Returns the project.
     * @return The project.
     */
    public Project getProject()
    {
        // Always the project the browser was created with, since model is final.
        return browser.model;
    }
}
