/*
 * Declares a wide contract of operations on ModelElement arrays, Element, Diagram, Diagram2,
 * DiagramRef and AbstractFileSource values. It also declares boolean can... queries that take no
 * arguments, so an implementation must answer them from its own state rather than from a passed
 * selection. ToolbarItem2.setHandler is where an implementation is handed to toolbar items. The
 * interface holds no state.
 */
package icons;

import java.awt.Component;
import java.io.File;

import javax.swing.JComponent;

public interface NodeActions {
    void openItem(Diagram dc, Component parent);

    void openNodes(ModelElement[] elem, Component parent);

    void deleteNodes(ModelElement[] elem, Component parent);

    void showProperties(Element elem, Component parent);

    void renameElement(Element elem, Component parent);

    void addElement(Element elem, Component parent);

    void deleteElement(Element elem, Component parent);

    void cutNodes(ModelElement[] elem, Component parent);

    void exportNodes(ModelElement[] elem, Component parent);

    void groupNodes(ModelElement[] elem, Component parent);

    void ungroupNodes(ModelElement[] elem, Component parent);

    void moveNodesUp(ModelElement[] elem, Component parent);

    void moveNodesDown(ModelElement[] elem, Component parent);

    void openItems(Diagram[] dcs, Component parent);

    /**
     * Same array as openItems plus a single char key. findByKey also looks things up by a char and
     * returns an ItemRef.
     */
    void openItemsWith(Diagram[] dcs, Component parent, char key);

    void paste(Component parent);

    /**
     * Pairs with paste(Component), which takes no items either, so what gets pasted comes from the
     * implementation.
     */
    boolean canPaste();

    void expandAll(Component parent);

    boolean canCopy();

    /**
     * Source Diagram2 items, target Diagram items and ModelElement items arrive as three separate
     * arrays. The signature does not tie their lengths together.
     */
    void dropItems(Component parent, Diagram2[] src, Diagram[] targ, ModelElement[] elem);

    boolean canDelete();

    void collapseAll(Component parent);

    boolean canExport();

    void clearSelection(Component parent);

    boolean canGroup();

    void sortItems(Component parent);

    boolean canMove();

    void printItems(Component parent);

    boolean canOpen();

    void findItems(Component parent);

    boolean canRename();

    void showHelp(Component parent);

    boolean canUngroup();

    void addNode(ModelElement elem);

    void showDiagram(Component parent);

    void openDiagrams(DiagramRef[] diagramRefs, Component parent);

    /**
     * Same DiagramRef array as openDiagrams, with an extra Diagram2 argument.
     */
    void openDiagramsIn(DiagramRef[] diagramRefs, Diagram2 dc, Component parent);

    void closeDiagrams(DiagramRef[] diagramRefs, Component parent);

    Diagram2 getCurrentItem();

    void addElements(Element[] elements);

    void addItems(Diagram2[] dcs);

    void selectNodes(ModelElement[] topLeaves);

    void addViews(Diagram[] dvs);

    void refresh();

    void removeItems(Diagram2[] dcs);

    void moveItems(Diagram2[] dcs);

    void copyItems(Diagram2[] dcs);

    /**
     * Unlike showItems and the open methods, takes a JComponent owner rather than a Component
     * parent.
     */
    void showItem(Diagram2 dc, JComponent owner);

    void showItems(Diagram2[] dcs, Component parent);

    void closeItems(Component parent);

    void applyStyle(AbstractFileSource[] srcs, Diagram2 dc, Component parent);

    void removeStyle(AbstractFileSource[] srcs, Component parent);

    void setStyle(AbstractFileSource[] srcs, Component parent);

    void newItem(Component parent);

    ActionContext getContext();

    boolean isEditable();

    /**
     * Checks a single element, unlike the no-argument can... queries. removeNode and removeNodes
     * are the matching operations.
     */
    boolean isRemovable(ModelElement elem);

    void removeNodes(ModelElement[] elem);

    boolean isModified();

    String translate(String key);

    String getTitleOf(Element elem);

    void removeNode(ModelElement elem);

    void archiveItems(Diagram2[] dcs);

    ItemRef findByKey(char key);

    void showSource(Component parent);

    void handleEvent(ModelRepository mr, Component parent);

    void editItem(Diagram2 dc, Component parent);

    void mergeNodes(ModelElement[] elem, Component parent);

    boolean isNameValid(String name);

    boolean importFile(File aFile);

    void release();

    void duplicateItems(Diagram2[] dcs, Component parent);

    void attachNode(Component parent, ModelElement elem, Diagram2 dc);

    /**
     * Takes a LinkKind plus separate key and label strings and the Diagram2 to act on.
     */
    void createLink(Component parent, LinkKind linkKind, String key, String label, Diagram2 dc);

    Timestamp getTimestamp();

    void openLinks(ModelLink[] refs, Component parent);

    void addItem(Diagram2 dc);

    void removeItem(Diagram2 dc);

    void addView(Diagram dv);

    void selectNode(ModelElement elem);

    void selectNamed(String key);

    boolean isOwned(Element elem);

    boolean isLinked(Element elem);

    /**
     * The first argument types differ between linkElement (ElementLink) and unlinkElement
     * (ElementUnlink), while both take a plain Element second.
     */
    void linkElement(ElementLink elem, Element elem2);

    void unlinkElement(ElementUnlink elem, Element elem2);
}
