/*
 * Document context that maps text operations onto a RequirementFigure: the name is the figure's
 * text, HTML reads and writes go to the figure, and the repository is reached through the figure's
 * diagram project.
 */
package icons;

class TextEditorAdapter implements DocumentContext {
   final RequirementFigure host;

   TextEditorAdapter(RequirementFigure figure) {
      this.host = figure;
   }

   public void setName(String name) {
      this.host.setText(name);
   }

   public void setHtmlText(String html) {
      this.host.setHtmlText(html);
   }

   public String getName() {
      return this.host.getText();
   }

   public ModelRepository getRepository() {
      return this.host.getDiagramElement().getDiagramProject().getProject().getRepository();
   }

   public String getTextId() {
      return this.host.getTextId();
   }

   /**
    * The edited flag is not consulted; both cases return the figure's stored HTML text.
    */
   public String getHtmlText(boolean edited) {
      return this.host.getHtmlText();
   }

   /**
    * These two-value setters store nothing; they only fire the matching property change on the
    * figure.
    */
   public void setHtmlText(String oldValue, String newValue) {
      this.host.firePropertyChanged("htmlText");
   }

   public void setPlainText(String oldValue, String newValue) {
      this.host.firePropertyChanged("plainText");
   }

   public void ignore(String first, String second, String third) {
   }

   public void refresh() {
      this.host.refresh();
   }

   /**
    * No alternate texts or names are supplied; each of these returns null.
    */
   public String getAltText(String key) {
      return null;
   }

   public String getAltText2(String key) {
      return null;
   }

   public String getAltNames() {
      return null;
   }
}
