/*
 * Layered Swing panel that shows one of three cards: an empty state when there is no wireframe, a
 * prompt when several wireframes are set, or a live preview. A preview pane floats above the cards
 * on a higher layer, centered at the top. setWireframe moves a property listener from the old
 * wireframe to the new one. Both setWireframe and setWireframes call updateCard, which picks the
 * card from the current wireframe and list and then refreshes the preview pane. Editor actions go
 * through the ModelController.
 */
package icons;

import java.awt.CardLayout;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Rudimentary wireframe preview panel.
 *
 */
public class WireframePanel extends JLayeredPane {

    private static final String NO_SCENARIO_CARD = "NO_SCENARIO_OR_NO_WIREFRAME";
    private static final String MULTIPLE_CARD = "MULTIPLE_WIREFRAME";
    private static final String PREVIEW_CARD = "PREVIEW";
    
    private ModelController controller;

    /**
     * Package-visible so PanelPropertyListener can refresh it when the wireframe's stateScenarios
     * property changes.
     */
    BasePreviewPanel previewPane;

    private EmptyStatePanel noWireframePanel;
    
    private EmptyStatePanel selectPanel;
    
    private ElementPreview preview;
    
    private JPanel cardPanel;
    
    private ScenarioElement wireframe;
    
    /**
     * Created on the first non-null wireframe and reused for every later one, so the instance
     * removed from the old wireframe is the one that was added.
     */
    private PropertyChangeListener wireframeListener;
    
    private ArrayList wireframes;
    
    public WireframePanel(ModelController controller) {
        this.controller = controller;
        
        previewPane = new ScenarioPreviewPanel(this);
        previewPane.setEnabled(false);
        
        noWireframePanel = new EmptyStatePanel(
            Messages.getInstance().translate("No wireframe selected"), true);
        
        selectPanel = new EmptyStatePanel(
                Messages.getInstance().translate("Select a wireframe to view it"), true);
        
        preview = new DefaultPreviewPanel(this, controller);
        
        cardPanel = new JPanel();
        cardPanel.setLayout(new CardLayout());
        cardPanel.add(noWireframePanel.getComponent(), NO_SCENARIO_CARD);
        cardPanel.add(selectPanel.getComponent(), MULTIPLE_CARD);
        cardPanel.add(preview.getComponent(), PREVIEW_CARD);
        // The top inset equals the height of the loaded toolbar icon image, leaving that much
        // space above every card.
        cardPanel.setBorder(BorderFactory.
            createEmptyBorder(IconLoader.load("icons/toolbar/Empty24.png").getIconHeight(), 0, 0, 0));
        
        // With no layout manager, children get sizes and positions only from doLayout.
        setLayout(null);
        
        // The layer must be an Integer object; a plain int would select the add(Component, int)
        // index overload instead. Layer 500 is above the default layer that cardPanel is added to,
        // so the preview pane paints over the cards.
        add(previewPane, new Integer(500));
        add(cardPanel);
    }
    
    @Override
    public void doLayout() {
        int w = getWidth();
        int h = getHeight();
        cardPanel.setBounds(0, 0, w, h);
        
        // Centers the pane at its current width without resizing it; for example, w of 600 and a
        // pane width of 200 give x of 200.
        previewPane.setLocation((int)(w/2. - previewPane.getWidth()/2.), 0);      
    }
    
    /**
     * Sets the root element of the wireframe model.
     */
    public void setWireframe(ScenarioElement wireframe) {
        // Identity check: passing the same instance again neither re-registers the listener nor
        // updates the card.
        if (this.wireframe != wireframe) {
            if (this.wireframe != null) {
                this.wireframe.removePropertyChangeListener(wireframeListener);
            }
            
            this.wireframe = wireframe;
            
            if (wireframe != null) {
                if (wireframeListener == null) {
                    wireframeListener = new PanelPropertyListener(this);
                }
                
                wireframe.addPropertyChangeListener(wireframeListener);
            }
            updateCard();
        }
    }
    
    public ScenarioElement getWireframe() {
        return wireframe;
    }
    
    /**
     * Sets the list of root wireframes. Values are instances 
     * of <code>StateScenario</code>.
     */
    public void setWireframes(ArrayList wireframes) {
        // Reference comparison: changing the same list and passing it again does not update the
        // card, so a caller must then call updateCard itself.
        if (this.wireframes != wireframes) {
            this.wireframes = wireframes;
            
            updateCard();
        }
    }
    
    public ArrayList getWireframes() {
        return wireframes;
    }

    /**
     * A missing wireframe or a null or empty list shows the no-scenario card, and two or more
     * entries show the multiple card. Exactly one entry shows the preview only if its classifier
     * has a folder and is found in it. Example: one scenario whose classifier has no folder ends
     * on the no-scenario card.
     */
    public void updateCard() {
        ScenarioElement wireframe = getWireframe();
        ArrayList wireframes = getWireframes();

        final CardLayout layout = (CardLayout) cardPanel.getLayout();
        
        if (wireframe == null) {
            layout.show(cardPanel, NO_SCENARIO_CARD);
        }
        else {
            if (wireframes == null || wireframes.isEmpty()) {
                layout.show(cardPanel, NO_SCENARIO_CARD);
            }
            else if (wireframes.size() >= 2) {
                layout.show(cardPanel, MULTIPLE_CARD);
            }
            else {
                // The single entry may be null, in which case selectDefault chooses from the
                // wireframe's own collection instead.
                final StateScenario wf = (StateScenario) wireframes.get(0);
                
                if (wf != null) {
                    // The preview card is shown before the folder checks and is replaced if either
                    // check fails.
                    layout.show(cardPanel, PREVIEW_CARD);

                    final MetaClass wc = wf.getClassifier();
                    
                    final WireframeDiagramBase wm = FolderRegistry.folderOf(wc); 
                    // This return and the next one skip preview.show and switch to the
                    // no-scenario card instead of the preview card.
                    if (wm == null) {
                        layout.show(cardPanel, NO_SCENARIO_CARD);
                        previewPane.refresh();
                        return;
                    }
                    
                    final StateScenario wfElement = FolderRegistry.findInFolder(wm, wc);
                    if (wfElement == null) {
                        layout.show(cardPanel, NO_SCENARIO_CARD);
                        previewPane.refresh();
                        return;
                    }
                    
                    preview.show(wireframe, new StoryboardElementHolder(wf));
                }
                else {
                    selectDefault();
                }
            }
        }
        // The early returns above make this same refresh call themselves before leaving.
        previewPane.refresh();
    }

    public void onShow() {
    }

    public void refreshPreview() {
        preview.refresh();
    }

    public void onContextSet(StoryboardState context) {
    }

    public void onContextClear(StoryboardState context) {
    }

    /**
     * Needs a non-null wireframe. Takes the last element of its collection, so a count of 3 gives
     * index 2. An empty or missing collection passes a null holder, which opens the editor with no
     * class. The no-scenario card stays shown, and the editor is opened persistently.
     */
    protected void selectDefault() {
        final ScenarioElement wireframe = getWireframe();

        final CardLayout layout = (CardLayout) cardPanel.getLayout();
        layout.show(cardPanel, NO_SCENARIO_CARD);

        StoryboardElementHolder holder = null;
        
        ElementCollection ec = wireframe.getElementCollection(false);
        if (ec != null && !ec.isMetaModelElementEmpty()) {
            final int idx = ec.metaModelElementCount() - 1;
            StateScenario me = (StateScenario) ec.getMetaModelElementAt(idx);
            holder = new StoryboardElementHolder(me);
        }
        
        controller.showWireframe(holder, true);   
    }

    protected void onSelect(StoryboardElementHolder selection) {
    }

    /**
     * Needs a non-null, non-empty wireframes list whose first entry is a StateScenario; unlike
     * selectDefault, it opens the editor non-persistently.
     */
    protected void selectFirst() {
        StateScenario me = (StateScenario) getWireframes().get(0);
        controller.showWireframe(new StoryboardElementHolder(me), false); 
    }
}
