/*
 * Serializable holder for a name, two id-based selections, a last state, a select flag and an
 * editor status. toXml writes them under a WireframeScenario element, with each selection stored
 * as Lead and Anchor attributes plus Item children, and fromXml rebuilds new selection objects
 * from that layout. The last state, select flag and editor status are written only when an editor
 * status is set, and read back only when a WireframeEditorStatus child exists.
 */
package icons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class StoryboardState implements Serializable
{
    private String name;
    private ElementIdLookup stateSelection;    
    private ScenarioSelection selection;
    private String lastState;
    private boolean lastIsSelect;
    private EditorStatus editorStatus;
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public void setSelection(ScenarioSelection selection)
    {
        this.selection = selection;
    }
    
    public ScenarioSelection getSelection()
    {
        return this.selection;
    }
    
    public void setStateSelection(ElementIdLookup selection)
    {
        this.stateSelection = selection;
    }
    
    public ElementIdLookup getStateSelection()
    {
        return this.stateSelection;
    }
    
    public void setLastState(String lastState)
    {
        this.lastState = lastState;
    }
    
    public String getLastState()
    {
        return this.lastState;
    }
    
    public void setLastIsSelect(boolean lastIsSelect)
    {
        this.lastIsSelect = lastIsSelect;
    }
    
    public boolean getLastIsSelect()
    {
        return this.lastIsSelect;
    }
    
    public void setEditorStatus(EditorStatus status)
    {
        this.editorStatus = status;
    }
    
    public EditorStatus getEditorStatus()
    {
        return this.editorStatus;
    }
    
    public String toXml()
    {
        XmlDocument doc = new XmlDocument();
        XmlElement root = doc.getRootNode().addChild("WireframeScenario");
        // The name is stored as the ProjectId attribute, and fromXml reads it back into name.
        root.setAttribute("ProjectId", this.getName());
        // Both selections must be non-null here, because writeSelection reads their fields
        // directly.
        writeSelection(this.getSelection(), root, "ScenarioSelection");
        writeSelection(this.getStateSelection(), root, "StateScenarioSelection");
        EditorStatus editorStatus = this.getEditorStatus();
        if (editorStatus != null)
        {
            root.setAttribute("LastState", this.getLastState());
            root.setAttribute("LastIsSelect", this.getLastIsSelect());
            EditorOptions.getInstance().save(
                editorStatus, root, "WireframeEditorStatus");
        }
        return doc.serialize(false);
    }
    
    private static void writeSelection(SelectionState2 selection, 
            XmlElement parent, String name)
    {
        XmlElement root = parent.addChild(name);
        // Lead and Anchor attributes are omitted when null, and each item id becomes its own Item
        // element, in list order.
        if (selection.lead != null)
            root.setAttribute("Lead", selection.lead);
        if (selection.anchor != null)
            root.setAttribute("Anchor", selection.anchor);
        for (Iterator it = selection.items.iterator(); it.hasNext();)
        {
            String id = (String)it.next();
            root.addChild("Item").setText(id);
        }
    }
    
    public void fromXml(String xml)
    {
        XmlDocument doc = new XmlDocument();
        XmlElement root = doc.parse(xml, false).getRoot();
        this.setName(root.getAttribute("ProjectId"));
        // Both selections are always replaced with new objects, even when the XML lists no items.
        ScenarioSelection selection = new ScenarioSelection(this);
        readSelection(selection, root, "ScenarioSelection");
        this.setSelection(selection);
        ElementIdLookup stateSelection = new ElementIdLookup(this);
        readSelection(stateSelection, root, "StateScenarioSelection");
        this.setStateSelection(stateSelection);
        // The editor-status fields are read only when that child exists, which mirrors how toXml
        // writes them.
        if (root.getChild("WireframeEditorStatus", 0) != null)
        {
            this.setLastState(root.getAttribute("LastState"));
            this.setLastIsSelect(root.getBooleanAttribute("LastIsSelect"));
            EditorStatus editorStatus = EditorOptions.getInstance().load(
                root, "WireframeEditorStatus");
            this.setEditorStatus(editorStatus);
        }
    }
    
    private static void readSelection(SelectionState2 selection, 
            XmlElement parent, String name)
    {
        // Expects the named child to exist; a missing Lead or Anchor attribute sets the field to
        // whatever getAttribute returns for it.
        XmlElement root = parent.getChild(name, 0);
        selection.lead = root.getAttribute("Lead");
        selection.anchor = root.getAttribute("Anchor");
        ArrayList items = selection.items;
        // Clears the old ids first, so the list mirrors the XML exactly, and the first text node
        // of each Item supplies one id.
        items.clear();
        for (Iterator it = root.getChildren("Item");
             it.hasNext();)
        {
            XmlElement xmlAny = (XmlElement)it.next();
            items.add(xmlAny.getTextNode(0).getValue());
        }
    }
}
