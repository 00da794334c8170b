package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class UseCaseEditPanel extends JPanel {

    final UseCase m_target;
    /** The use case edited; the same as m_target, under the name the panel's listeners read. */
    final UseCase useCase;
    final ModelContext m_ctx;
    ChoiceBox m_rank;
    JButton m_increase;
    JButton m_decrease;
    private JLabel m_ownerLabel;
    private JTextField m_userID;
    ChoiceBox m_status;
    JButton m_advance;
    private JTextField m_justification;
    ElementSelectorPanel m_primaries;
    ElementSelectorPanel m_supporting;
    private Document m_document;
    private DocumentListener m_listener;
    private UseCaseRank m_rankOne = new UseCaseRank(1);
    private UseCaseRank m_rankTwo = new UseCaseRank(2);
    private UseCaseRank m_rankThree = new UseCaseRank(3);
    private UseCaseRank m_rankZero = new UseCaseRank(0);
    private JCheckBox m_abstract;
    private JCheckBox m_leaf;
    private JCheckBox m_root;
    private final ChangeNotifier2 m_changeNotifier;
    DocumentationPanel m_description;
    private final TransactionManager m_form;
    private final AccessPolicy m_accessControl;
    private final UseCaseDetailsPanel m_ucpanel;
    private JLabel m_taskPoolLabel;
    TaskPoolChooser m_taskPoolChooser;
    JButton m_autoLinkButton;
    EditorCallbacks m_editorHooks;
    ElementChangeListener2 m_controller;
    boolean m_suppressRefresh = false;

    /**
     * Creates a new use case edit panel.
     *
     * @param ruc    the use case that is being edited
     */
    public UseCaseEditPanel(UseCase ruc, ModelContext ucpool, ChangeNotifier2 parent, TransactionManager mp, AccessPolicy ac, UseCaseDetailsPanel ucpanel, Disposer started, EditorCallbacks pooldlg) {
        m_target = ruc;
        useCase = ruc;
        m_ctx = ucpool;
        m_changeNotifier = parent;
        m_form = mp;
        m_accessControl = ac;
        m_ucpanel = ucpanel;
        m_editorHooks = pooldlg;
        buildLayout(started);
        wireListeners(started);
    }

    public void setListener(ElementChangeListener2 controller) {
        m_controller = controller;
    }

    private void wireListeners(Disposer started) {
        UcRankFieldEditor binder5 = new UcRankFieldEditor(this, m_target, "ucRank", m_rank, m_form, m_accessControl, started);
        binder5.addListener(new PanelRefreshListener(this));
        m_increase.addActionListener(new PreviousItemListener(this));
        m_decrease.addActionListener(new NextItemListener(this));
        TextFieldBinder userIdBinder = new TextFieldBinder(m_target, "userID", m_userID, m_form, m_accessControl, started);
        userIdBinder.addListener(new ActorChangeListener(this));
        StatusPropertyEditor binder6 = new StatusPropertyEditor(this, m_target, "status", m_status, m_form, m_accessControl, started);
        binder6.addListener(new SelectionStateListener(this));
        m_advance.addActionListener(new SelectNextItemListener(this));
        new TextFieldBinder(m_target, "justification", m_justification, m_form, m_accessControl, started);
        DocumentChangeListener descriptionListener = new DocumentChangeListener(this);
        Document doc1 = m_description.getEditor().getTextComponent().getDocument();
        this.m_document = doc1;
        m_listener = descriptionListener;
        doc1.addDocumentListener(descriptionListener);
        DocumentBinder.bind(m_description.getEditor().getTextComponent(), started);
        ActorFieldFocusListener startListener = new ActorFieldFocusListener(this);

        m_description.getEditor().getTextComponent().addFocusListener(startListener);

        new CheckBoxBinder(m_target, "leaf", this.m_leaf, this.m_form, m_accessControl, started);
        new CheckBoxBinder(m_target, "root", this.m_root, this.m_form, m_accessControl, started);
        new CheckBoxBinder(m_target, "abstract", this.m_abstract, this.m_form, m_accessControl, started);

    }

    final void notifyChanged() {
        if (!m_accessControl.isRestricted() && !m_description.isReadOnly()) {
            m_changeNotifier.fireChange();
        }
    }

    private void buildLayout(Disposer started) {
        GridBagLayout container = new GridBagLayout();

        setLayout(container);
        setBorder(PanelDefaults.PANEL_BORDER);

        Component headerPanel = createHeaderPanel(started);

        add(headerPanel, new GridBagConstraints(0, 0, 1,
                1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                PanelDefaults.CELL_INSETS, 0, 0));

        Component detailsPanel = createDetailsPanel();
        add(detailsPanel, new GridBagConstraints(0, 1, 1,
                1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 0, 0, 0), 0, 0));
    }

    private Component createDetailsPanel() {
        Messages messages = Messages.getInstance();

        JPanel boxesPanel = new JPanel(new GridBagLayout());
        boxesPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0));

        m_abstract = new JCheckBox(messages.get("Abstract"));
        m_leaf = new JCheckBox(messages.get("Leaf"));
        m_root = new JCheckBox(messages.get("Root"));

        boxesPanel.add(m_abstract, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, PanelDefaults.CELL_INSETS, 0, 0));

        boxesPanel.add(m_leaf, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));

        boxesPanel.add(m_root, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));

        JPanel contentPanel = new JPanel(new GridBagLayout());
        contentPanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));

        contentPanel.add(new JLabel(messages.get("Description:")), new GridBagConstraints(
                0, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, PanelDefaults.CELL_INSETS, 0, 0));

        Component description = createDescriptionPanel();
        contentPanel.add(description, new GridBagConstraints(0,
                1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 0, 0, 0), 0, 0));

        contentPanel.add(boxesPanel, new GridBagConstraints(0, 2,
                0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                PanelDefaults.CELL_INSETS, 0, 0));

        if (!m_ucpanel.canEdit()) {
            m_abstract.setEnabled(false);
            m_leaf.setEnabled(false);
            m_root.setEnabled(false);
            m_description.setEditable(false);
            m_description.getEditor().lockEditor();
            if (m_autoLinkButton != null) {
                m_autoLinkButton.setEnabled(false);
                m_taskPoolChooser.setEditable(false);
            }
        }

        return contentPanel;
    }

    private Component createDescriptionPanel() {
        JPanel container = new JPanel(new BorderLayout());

        ModelRepository repository = m_target.getModelRepository();
        ModelContext context = repository.getModelContext();


        DocumentationPanel descriptionPanel = new DocumentationPanel(context);
        descriptionPanel.setPreviewMode(context.getFormat() == '\u0001');
        descriptionPanel.getEditor().addHandler(new GlossaryManager(repository));
        descriptionPanel.getEditor().addHandler(new EditorToolbarHandler(context));
        descriptionPanel.getEditor().addHandler(new EditorFormatter(new EditorContext(m_target, context)));

        container.add(descriptionPanel, BorderLayout.CENTER);
        m_description = descriptionPanel;

        return container;
    }

    private Component createHeaderPanel(Disposer started) {
        Messages messages = Messages.getInstance();

        // BUILD COMPONENTS
        JLabel rankLabel = new JLabel(messages.get("Rank: "));

        m_rank = new ChoiceBox(new UseCaseRank[]{m_rankOne, m_rankTwo, m_rankThree, m_rankZero}, m_accessControl, started);
        m_increase = new IconButton(IconLoader.loadIcon("icons/toolbar/UpSmall.png"));
        m_decrease = new IconButton(IconLoader.loadIcon("icons/toolbar/DownSmall.png"));

        m_increase.setMinimumSize(m_increase.getPreferredSize());
        m_decrease.setMinimumSize(m_decrease.getPreferredSize());

        JLabel nameLabel = new JLabel(messages.get("ID:"));
        JLabel ownerLabel = new JLabel();
        WidthMatchedTextField userID = new WidthMatchedTextField(this);

        JPanel nameFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        nameFieldPanel.add(ownerLabel);
        nameFieldPanel.add(userID);

        m_ownerLabel = ownerLabel;
        m_userID = userID;

        JLabel statusLabel = new JLabel(messages.get("Status:"));

        m_status = new ChoiceBox(m_accessControl, started);

        for (int i = 0; i < UseCaseStatus.order.length; i++) {
            m_status.addItem(new UseCaseStatus(UseCaseStatus.order[i]));
        }

        this.m_advance = new javax.swing.JButton(messages.get("Next"));

        JLabel justificationLabel = new JLabel(messages.get("Justification: "));

        m_justification = new JustificationField();

        TextFieldStyler.apply(m_justification);

        JLabel primaryActorsLabel = new JLabel(messages.get("Primary Actors: "));
        JLabel supportingActorsLabel = new JLabel(messages.get("Supporting Actors: "));

        ModelRepository repository = m_ctx.getRepository();
        ModelElementPicker selectionPrim = new ModelElementPicker(repository, new PrimaryActorsSource(this), "Actor");
        ModelElementPicker selectionSupp = new ModelElementPicker(repository, new SupportingActorsSource(this), "Actor");

        m_primaries = new PrimaryActorChooser(this, (CollectionProperty) m_target.getModelPropertyByName("primaryActors"), selectionPrim, repository, messages.get("Select Primary Actors"), this, null, null, null);
        m_primaries.setConfirmRemoval(true);
        m_primaries.setUndoSupport(m_form);

        m_supporting = new SupportingActorChooser(this, (CollectionProperty) m_target.getModelPropertyByName("supportingActors"), selectionSupp, repository, messages.get("Select Supporting Actors"), this, null, null, null);
        m_supporting.setConfirmRemoval(true);
        m_supporting.setUndoSupport(m_form);

        LabelRenderer actorRenderer = new SupportingActorLabelRenderer(this);
        LabelRenderer actorRenderer2 = new PrimaryActorLabelRenderer(this);

        m_primaries.setLabelProvider(new RendererLabelProvider(actorRenderer));
        m_supporting.setLabelProvider(new RendererLabelProvider(actorRenderer2));

        SwingUtilities.invokeLater(new ValidatePanelsTask(this));

        if (m_editorHooks != null) {
            m_taskPoolLabel = new HeightMatchedLabel(this, messages.get("Task Pool: "));
            m_autoLinkButton = new JButton(Messages.getInstance().get("Link to..."));
            m_taskPoolChooser = new TaskPoolChooser();
            m_taskPoolChooser.setLinkAction(new TaskPoolLinkAction(this));
            m_autoLinkButton.addActionListener(new ClearFieldListener(this));
            updateTaskPool(this.m_target);
        }

        JPanel panel = new JPanel();
        GridBagLayout thinner = new GridBagLayout();
        panel.setLayout(thinner);

        GridBagConstraints cfg = new GridBagConstraints();

        cfg.anchor = GridBagConstraints.WEST;
        cfg.insets.top = 2;
        cfg.insets.bottom = 2;

        thinner.setConstraints(rankLabel, cfg);
        thinner.setConstraints(nameLabel, cfg);
        thinner.setConstraints(statusLabel, cfg);
        thinner.setConstraints(justificationLabel, cfg);
        thinner.setConstraints(primaryActorsLabel, cfg);
        thinner.setConstraints(supportingActorsLabel, cfg);
        if (m_taskPoolLabel != null) {
            thinner.setConstraints(m_taskPoolLabel, cfg);
        }

        cfg.fill = GridBagConstraints.HORIZONTAL;
        cfg.insets.left = 2;

        thinner.setConstraints(m_rank, cfg);
        thinner.setConstraints(m_status, cfg);

        cfg.fill = GridBagConstraints.NONE;

        thinner.setConstraints(m_increase, cfg);

        cfg.weightx = 1;
        cfg.gridwidth = GridBagConstraints.REMAINDER;

        thinner.setConstraints(m_decrease, cfg);
        thinner.setConstraints(m_advance, cfg);

        cfg.fill = GridBagConstraints.HORIZONTAL;

        thinner.setConstraints(nameFieldPanel, cfg);
        thinner.setConstraints(m_justification, cfg);
        thinner.setConstraints(m_primaries, cfg);
        thinner.setConstraints(m_supporting, cfg);

        cfg.fill = GridBagConstraints.NONE;

        if (m_taskPoolChooser != null) {
            thinner.setConstraints(m_taskPoolChooser, cfg);
            thinner.setConstraints(m_autoLinkButton, cfg);
        }


        panel.add(rankLabel);
        panel.add(m_rank);
        panel.add(m_increase);
        panel.add(m_decrease);

        panel.add(nameLabel);
        panel.add(nameFieldPanel);

        panel.add(statusLabel);
        panel.add(m_status);
        panel.add(m_advance);

        panel.add(justificationLabel);
        panel.add(m_justification);

        panel.add(primaryActorsLabel);
        panel.add(m_primaries);

        panel.add(supportingActorsLabel);
        panel.add(m_supporting);

        if (m_taskPoolLabel != null) {
            panel.add(m_taskPoolLabel);
            panel.add(m_taskPoolChooser);
            panel.add(m_autoLinkButton);
        }

        {
            if (!m_ucpanel.canEdit()) {
                m_rank.setEnabled(false);
                m_increase.setEnabled(false);
                m_decrease.setEnabled(false);
                m_userID.setEnabled(false);
                m_status.setEnabled(false);
                m_advance.setEnabled(false);
                m_justification.setEditable(false);
                m_primaries.setActionsEnabled(false);
                m_supporting.setActionsEnabled(false);
            }
        }

        return panel;
    }

    void showTaskPoolMenu(JButton button) {
        Messages messages = Messages.getInstance();

        JPopupMenu menu = new JPopupMenu();

        JMenuItem item = new JMenuItem(messages.get("New Task Pool..."));
        item.addActionListener(new NewTaskPoolListener(this));
        menu.add(item);

        JMenuItem item2 = new JMenuItem(messages.get("Existing Task Pool..."));
        item2.addActionListener(new RemoveActorListener(this));
        menu.add(item2);

        menu.show(button, 0, button.getHeight());
    }

    void updateTaskPool(UseCase uc) {
        if (m_editorHooks == null) {
            return;
        }

        if (uc.getTaskPoolId() > 0) {
            String name = m_editorHooks.getLabel(uc.getTaskPoolId());

            if (name == null) {
                name = uc.getTaskPoolName();
            }

            m_taskPoolChooser.setVisible(true);
            m_taskPoolChooser.setPoolName(name);
        } else {
            m_taskPoolChooser.setVisible(false);
        }

        m_autoLinkButton.setVisible(!m_taskPoolChooser.isVisible());
    }

    /**
     * Refreshes the task pool display.
     */
    public void refreshTaskPool() {
        if (m_editorHooks != null) {
            updateTaskPool(this.m_target);
        }
    }


    public void saveToUseCase() {
        UseCase uc = this.m_target;

        UseCaseRank rank = (UseCaseRank) this.m_rank.getSelectedItem();
        int index = rank.rank;

        if (index != uc.getRank()) {
            uc.setRank(index);
        }

        if (!ElementNamer.isSameName(uc.getUserID(), this.m_userID.getText(), true)) {
            uc.setUserId(this.m_userID.getText());
        }

        UseCaseStatus status = (UseCaseStatus) this.m_status.getSelectedItem();
        int stat = status.value;

        if (stat != uc.getStatus()) {
            uc.setStatus(stat);
        }

        uc.setJustification(this.m_justification.getText());

        if (this.m_description.getEditor().isPreviewSelected()) {
            this.m_ctx.setFormat('\u0001');
            DescriptionText.store(uc, this.m_description.getEditor().getText(true));
        } else {
            this.m_ctx.setFormat('\0');
            DescriptionText.store(uc, (String) null);
        }

        DescriptionText.sync(uc, this.m_description.getEditor().getText());

        uc.setAbstract(this.m_abstract.isSelected());
        uc.setLeaf(this.m_leaf.isSelected());
        uc.setRoot(this.m_root.isSelected());
    }

    public void loadFromUseCase() {
        UseCase uc = this.m_target;
        int index = uc.getRank();

        for (int i = 0; i < this.m_rank.getItemCount(); i++) {
            UseCaseRank item = (UseCaseRank) m_rank.getItemAt(i);

            if (item.rank == index) {
                m_rank.setSelectedItem(item);
                break;
            }
        }

        if (m_increase.isEnabled()) {
            m_increase.setEnabled(m_rank.getSelectedIndex() > 0);
        }

        if (m_decrease.isEnabled()) {
            m_decrease.setEnabled(m_rank.getSelectedIndex() < (m_rank.getItemCount()) - 1);
        }

        String id = uc.getUserID();
        String nso = null;
        if (id != null && PoolUtils.hasPool(m_ctx)) {
            String fullName = PoolUtils.formatId(uc);
            if (!fullName.equals(id) && fullName.endsWith(id)) {
                // owner portion is the full name minus the trailing id
                String ownerPortion = fullName.substring(0, fullName.length() - id.length());
                nso = ownerPortion;
            }
        }
        m_ownerLabel.setText(nso);
        this.m_userID.setText(id);

        for (int i = 0; i < this.m_status.getItemCount(); i++) {
            UseCaseStatus item = (UseCaseStatus) this.m_status.getItemAt(i);
            int e = item.value;

            if (e == uc.getStatus()) {
                this.m_status.setSelectedItem(item);
                break;
            }
        }

        if (this.m_advance.isEnabled()) {
            this.m_advance.setEnabled(this.m_status.getSelectedIndex() < this.m_status.getItemCount() - 1);
        }

        String justification = uc.getJustification();
        this.m_justification.setText(justification);

        if (this.m_primaries != null) {
            this.m_primaries.refreshItems();
        }

        if (this.m_supporting != null) {
            this.m_supporting.refreshItems();
        }

        updateDescriptionEditor();

        this.m_abstract.setSelected(uc.isAbstract());
        this.m_leaf.setSelected(uc.isLeaf());
        this.m_root.setSelected(uc.isRoot());
    }

    private void updateDescriptionEditor() {
        boolean formatted = this.m_ctx.getFormat() == '\u0001';
        this.m_description.setPreviewMode(formatted);
        if (!this.m_ucpanel.canEdit()) {
            this.m_description.getEditor().lockEditor();
        }

        String desc = formatted
                ? DescriptionText.load(this.m_target, true) : DescriptionText.load(this.m_target);

        this.m_description.getEditor().setText(desc);

        Document old = m_document;
        Document doc = this.m_description.getEditor().getDocument();

        if (this.m_document != doc) {
            this.m_document = doc;

            try {
                if (old != null) {
                    old.removeDocumentListener(m_listener);
                }
            } catch (Exception exc) {
                ErrorLogger.log(exc);
            }

            if (doc != null) {
                doc.removeDocumentListener(m_listener);
                doc.addDocumentListener(m_listener);
            }
        }
    }

    public void saveDescription() {
        DescriptionText.sync(this.m_target, this.m_description.getEditor().getText());

        if (this.m_description.getEditor().isPreviewSelected()) {
            this.m_ctx.setFormat('\u0001');
            DescriptionText.store(this.m_target, this.m_description.getEditor().getText(true));
        } else {
            this.m_ctx.setFormat('\0');
            DescriptionText.store(this.m_target, (String) null);
        }

        DescriptionText.sync(this.m_target, this.m_description.getEditor().getText());
    }

    public void refreshDescription() {
        updateDescriptionEditor();
    }


    void notifyUseCaseChanged() {
        ElementChangeListener2 ctl = m_controller;

        if (ctl != null) {
            ctl.onElementAdded(this.m_target);
        }
    }

    void selectRank(int r) {
        if (m_rank != null) {
            for (int i = 0; i < m_rank.getItemCount(); i++) {
                UseCaseRank item = (UseCaseRank) m_rank.getItemAt(i);

                if (item.rank == r) {
                    m_rank.setSelectedItem(item);
                    break;
                }
            }
        }
    }

    int getRank() {
        UseCaseRank item = (UseCaseRank) m_rank.getSelectedItem();
        return item.rank;
    }

    void selectStatus(int s) {
        if (m_status != null) {
            for (int i = 0; i < m_status.getItemCount(); i++) {
                UseCaseStatus item = (UseCaseStatus) m_status.getItemAt(i);

                if (item.value == s) {
                    m_status.setSelectedItem(item);
                    break;
                }
            }
        }
    }

    String getUserId() {
        return m_userID.getText();
    }

    void setUserId(String cvvalue) {
        String id = m_target.getUserID();

        if (ElementNamer.isSameName(id, cvvalue, false)) {
            String nso = null;
            if (id != null && PoolUtils.hasPool(m_ctx)) {
                String fullName = PoolUtils.formatId(m_target);
                if (!fullName.equals(id) && fullName.endsWith(id)) {
                    // owner portion is the full name minus the trailing id
                    String ownerPortion = fullName.substring(0, fullName.length() - id.length());
                    nso = ownerPortion;
                }
            }
            m_ownerLabel.setText(nso);
        }
        m_userID.setText(cvvalue);
    }

    int getStatus() {
        UseCaseStatus item = (UseCaseStatus) this.m_status.getSelectedItem();
        return item.value;
    }

    void setJustification(String m_justification) {
        if (this.m_justification != null) {
            this.m_justification.setText(m_justification);
        }
    }

    String getJustification() {
        return m_justification.getText();
    }

    void setAbstract(boolean m_abstract) {
        if (this.m_abstract != null) {
            this.m_abstract.setSelected(m_abstract);
        }
    }

    boolean isAbstract() {
        return m_abstract.isSelected();
    }

    void setLeaf(boolean m_leaf) {
        if (this.m_leaf != null) {
            this.m_leaf.setSelected(m_leaf);
        }
    }

    boolean isLeaf() {
        return m_leaf.isSelected();
    }

    void setRoot(boolean m_root) {
        if (this.m_root != null) {
            this.m_root.setSelected(m_root);
        }
    }

    boolean isRoot() {
        return m_root.isSelected();
    }

    void updateDescriptionIfActive() {
        if (!this.m_suppressRefresh) {
            this.updateDescriptionEditor();
        }
    }

    public ReportRow[] buildReportRows() {
        Collection rows = new ArrayList();

        Messages messages = Messages.getInstance();

        UseCaseRank ucr = (UseCaseRank) this.m_rank.getSelectedItem();
        ReportRow row = new ReportRow(messages.get("Rank"), ucr.label);
        rows.add(row);

        String id = this.m_userID.getText();

        if (id != null && id.length() > 0) {
            String nso = this.m_ownerLabel.getText();

            if (nso != null && nso.length() > 0) {
                id = nso + "." + id;
            }
        }

        row = new ReportRow(messages.get("ID"), id);
        rows.add(row);

        UseCaseStatus ucst = (UseCaseStatus) this.m_status.getSelectedItem();
        row = new ReportRow(messages.get("Status"), ucst.label);
        rows.add(row);

        String just = this.m_justification.getText();
        row = new ReportRow(messages.get("Justification"), just);
        rows.add(row);

        String names = null;

        if (this.m_primaries != null) {
            ActorEntry[] modelElements = this.m_primaries.getItems();

            if (modelElements != null) {
                StringBuffer buffer = new StringBuffer();

                for (ActorEntry element : modelElements) {
                    if (buffer.length() > 0) {
                        buffer.append(", ");
                    }

                    buffer.append(element.getElement().getName());
                }

                names = buffer.toString();
            } else {
                names = "";
            }

            row = new ReportRow(messages.get("Primary Actors"), names);
            rows.add(row);
        }

        if (this.m_supporting != null) {
            ActorEntry[] modelElements = this.m_supporting.getItems();

            if (modelElements != null) {
                StringBuffer buffer = new StringBuffer();

                for (ActorEntry modelElement : modelElements) {
                    if (buffer.length() > 0) {
                        buffer.append(", ");
                    }

                    buffer.append(modelElement.getElement().getName());
                }

                names = buffer.toString();
            } else {
                names = "";
            }

            row = new ReportRow(messages.get("Supporting Actors"), names);
            rows.add(row);
        }

        String desc = TextUtils2.render(this.m_description.getEditor().getText(false), this.m_target, this.m_target.getModelRepository(), null, null, null);
        row = new ReportRow(messages.get("Description"), desc);
        rows.add(row);

        ReportRow[] retArray = new ReportRow[rows.size()];
        rows.toArray(retArray);
        return retArray;
    }

}
// class UseCaseEditPanel
