/*
 * Requirement figure whose HTML text is kept in the project's file store under the figure id
 * rather than in a field, read and written through HtmlTextHelper. Plain text and the glossary id
 * go through a TextEditorAdapter built fresh on each call. When the figure is copied into another
 * repository, createView writes the HTML text into the target project's store and copies
 * per-nickname documentation files between the two stores. It adds htmlText to its properties and
 * draws with a white, fully opaque fill and a zero-width line.
 */
package icons;

import java.awt.Color;
import java.util.Collection;

public class RequirementFigure extends RequirementBase implements GlossaryUser {
   @Override
   protected ComponentState createView(CopyContext context, ModelRepository repository, boolean flag) {
      // The superclass builds the copy, cast back to this type; its HTML text is written into the
      // target repository's store, not this project's.
      ComponentState view = super.createView(context, repository, flag);
      RequirementFigure copy = (RequirementFigure)view;
      FileStore targetStore = repository.getProject().getFileStore();
      copy.applyHtmlText(this.getHtmlText(), targetStore);
      copy.setText(this.getText());
      DiagramElement3 element = this.getDiagramElement();
      // The nickname copy needs each link from the element to the source repository; a null link
      // skips it, and the copy is still returned.
      if(element != null) {
         DiagramProject diagramProject = element.getDiagramProject();
         if(diagramProject != null) {
            Project project = diagramProject.getProject();
            if(project != null) {
               ModelRepository sourceRepository = project.getRepository();
               if(sourceRepository != null) {
                  DocumentIndex index = sourceRepository.getDocumentIndex();
                  String[] nicknames = index.getNicknames();
                  if(nicknames != null && nicknames.length > 0) {
                     FileStore sourceStore = project.getFileStore();
                     FileStore destinationStore = repository.getProject().getFileStore();
                     int count = nicknames.length;

                     // Copies the per-nickname documentation of this text to the copy
                     for(int i = 0; i < count; ++i) {
                        String nickname = nicknames[i];
                        String nicknameId = index.getNicknameId(nickname);
                        if(nicknameId != null) {
                           // Text ids are the figure ids with _text appended, e.g. id R1 gives
                           // R1_text, so source and copy files pair by id.
                           String sourceTextId = this.getTextId();
                           String targetTextId = copy.getTextId();
                           // Each nickname is copied in two kinds, plain documentation and HTML
                           // documentation.
                           this.addDocumentation(copy, sourceStore, destinationStore, nicknameId, sourceTextId, targetTextId, "documentation");
                           this.addDocumentation(copy, sourceStore, destinationStore, nicknameId, sourceTextId, targetTextId, "htmlDocumentation");
                        }
                     }
                  }
               }
            }
         }
      }

      return view;
   }

   private void addDocumentation(RequirementFigure copy, FileStore sourceStore, FileStore targetStore, String nicknameId, String sourceTextId, String targetTextId, String kind) {
      // Paths take the form nickname/<nicknameId>/<kind>/<textId>; nothing is copied when the
      // target store lacks the nickname folder or the source has no entry for the source text id.
      String nicknamePath = "nickname" + '/' + nicknameId + '/';
      if(targetStore.contains(nicknamePath)) {
         String kindPath = nicknamePath + kind + '/';
         FileEntry entry = sourceStore.getEntry(kindPath + sourceTextId);
         if(entry != null) {
            try {
               ElementNamer.copyContent(targetStore, entry.getContent(), kindPath + targetTextId);
            } catch (Exception e) {
               ErrorLogger.log(e);
            }
         }
      }

   }

   @Override
   protected boolean acceptsChild(ClassFigure child) {
      return false;
   }

   @Override
   public boolean isResizable() {
      return false;
   }

   @Override
   public void copyTo(ComponentState target) {
      // The HTML text is written to the target in its own step after the inherited copy.
      super.copyTo(target);
      ((RequirementFigure)target).setHtmlText(this.getHtmlText());
   }

   @Override
   public void setProperty(String name, String value) {
      // htmlText is routed to the file store; every other name falls through to the superclass.
      if("htmlText".equals(name)) {
         this.setHtmlText(value);
      } else {
         super.setProperty(name, value);
      }

   }

   @Override
   public String getProperty(String name) {
      String value;
      if("htmlText".equals(name)) {
         value = this.getHtmlText();
      } else {
         value = super.getProperty(name);
      }

      return value;
   }

   public String getHtmlText() {
      return this.htmlTextOf(this.getDiagramElement().getDiagramProject().getProject().getFileStore());
   }

   public String getPlainText() {
      return DocumentIndex.plainText(this.createContext(), true);
   }

   @Override
   public FillStyle getFillStyle() {
      // A new style object is built on each call and not stored on the figure.
      FillStyle fillStyle = new FillStyle(null);
      fillStyle.setColor(Color.WHITE);
      fillStyle.setOpacity(100);
      return fillStyle;
   }

   @Override
   public FigureLineStyle getLineStyle() {
      FigureLineStyle lineStyle = new FigureLineStyle(null);
      lineStyle.setWidth(0.0F);
      return lineStyle;
   }

   private String htmlTextOf(FileStore fileStore) {
      // Reads the htmlText kind for this figure id, passing the current text as the last argument.
      return HtmlTextHelper.read(true, fileStore, "htmlText", this.getId(), this.getText());
   }

   public String getGlossaryId() {
      return DocumentIndex.text(this.createContext());
   }

   public void setPlainText(String text) {
      DocumentIndex.setText(this.createContext(), text);
   }

   public void removePlainText(String text) {
      DocumentIndex.removeText(this.createContext(), text);
   }

   public void setHtmlText(String html) {
      this.applyHtmlText(html, this.getDiagramElement().getDiagramProject().getProject().getFileStore());
   }

   private void applyHtmlText(String html, FileStore fileStore) {
      // Writes first, then refreshes and fires htmlText, so listeners react after the stored value
      // has changed.
      HtmlTextHelper.write(html, fileStore, "htmlText", this.getId());
      this.refresh();
      this.firePropertyChanged("htmlText");
   }

   @Override
   protected void collectProperties(Collection properties) {
      super.collectProperties(properties);
      // The added name matches the one handled by getProperty and setProperty.
      properties.add(new PropertyDef(this, "htmlText", 'k'));
   }

   public DocumentContext createContext() {
      return new TextEditorAdapter(this);
   }

   final String getTextId() {
      // createView uses this id to pair source and copy documentation files.
      return (new StringBuffer(this.getId())).append("_text").toString();
   }

   @Override
   public boolean isEditable() {
      return false;
   }

   public GlossarySet getUsedGlossaries() {
      // Looks up glossaries for the single glossary id within the figure's own project.
      return GlossaryLookup.find(new String[]{this.getGlossaryId()}, this.getDiagramElement().getDiagramProject().getProject());
   }
}
