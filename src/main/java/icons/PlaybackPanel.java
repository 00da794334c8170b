/*
 * Overlay that plays a scenario back state by state. startPlayback turns the source element into a
 * Method2, builds a ListNode tree with GraphBuilder and walks it with a TreeWalker, then adds the
 * popup, choice screen, buttons and image view and shows the first state. Key actions, buttons and
 * listeners call advance, showPreviousState and setState. These move the walker and either redraw
 * the image view through updateState or fill the choice screen with branch or loop options. reset
 * removes every child, the walker and the key bindings so startPlayback can build afresh; the
 * child accessors hold null outside an active session.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

//
// Overlay panel that plays back user scenario
//
public abstract class PlaybackPanel extends PlaybackController
{
    /**
     * Gap in pixels between the panel's bottom-left corner and the button row.
     */
    private final static int PADDING = 10;
    /**
     * Inset in pixels of the image view from each of the four panel edges.
     */
    private final static int MARGIN = 36;

    /**
     * Action map keys shared by installKeyBindings and removeKeyBindings, which must stay in step.
     */
    private static final String CLOSE_ACTION = "CloseAction";
    private static final String FIRST_ACTION = "FirstAction";
    private static final String PREVIOUS_ACTION = "PreviousAction";
    private static final String NEXT_ACTION = "NextAction";
    private static final String LAST_ACTION = "LastAction";

    /**
     * True from the end of startPlayback until reset; it gates startPlayback, doLayout, addNotify
     * and the wait cursor in updateState.
     */
    private boolean active = false;
    private TreeWalker player;
    /**
     * Package-private because StateImageLoader reads it directly from its own thread.
     */
    ImageCache imageCache;
    private CalloutImagePanel imageView;
    private PlaybackIconButton previousButton;
    private PlaybackIconButton nextButton;
    private AnnotationToggleButton indicator;
    private SlideScrollPanel screenPanel;
    private PopupPanel2 popupPanel;
    /**
     * Raised by StateImageLoader for the duration of an image load and cleared again by reset.
     */
    private boolean busy = false;

    public PlaybackPanel()
    {
        setBackground(new Color(67, 84, 101));
        setLayout(null);
        addMouseListener(new PlaybackMouseListener(this));
    }

    //--- accessors ---//

    private void setActive(boolean b)
    {
        this.active = b;
    }

    private boolean isActive()
    {
        return active;
    }

    private void setPlayer(TreeWalker p)
    {
        this.player = p;
    }

    final TreeWalker getPlayer()
    {
        return player;
    }

    private void setImageCache(ImageCache imageCache)
    {
        this.imageCache = imageCache;
    }

    final ImageCache getImageCache()
    {
        return imageCache;
    }

    private void setImageView(CalloutImagePanel view)
    {
        this.imageView = view;
    }

    final CalloutImagePanel getImageView()
    {
        return imageView;
    }

    private void setPreviousButton(PlaybackIconButton b)
    {
        this.previousButton = b;
    }

    private PlaybackIconButton getPreviousButton()
    {
        return previousButton;
    }

    private void setNextButton(PlaybackIconButton b)
    {
        this.nextButton = b;
    }

    private PlaybackIconButton getNextButton()
    {
        return nextButton;
    }

    private void setIndicator(AnnotationToggleButton b)
    {
        this.indicator = b;
    }

    final AnnotationToggleButton getIndicator()
    {
        return indicator;
    }

    private void setScreenPanel(SlideScrollPanel panel)
    {
        this.screenPanel = panel;
    }

    final SlideScrollPanel getScreenPanel()
    {
        return screenPanel;
    }

    private void setPopupPanel(PopupPanel2 panel)
    {
        this.popupPanel = panel;
    }

    final PopupPanel2 getPopupPanel()
    {
        return popupPanel;
    }

    void setBusy(boolean b)
    {
        this.busy = b;
    }

    final boolean isBusy()
    {
        return busy;
    }

    //
    // Get source to be played back
    //
    protected abstract PlaybackSource getSource();

    //--- open/close methods ---//

    //
    // Start playback
    //
    public void startPlayback()
    {
        // Only the first call builds anything; further calls while active are ignored until reset.
        if (!isActive()) {
            installKeyBindings();

            // build playback tree from current source
            PlaybackSource source = getSource();
            // Stays null unless a scenario with an element source is played; when set, the first
            // updateState skips forward to the state with this schema.
            Schema schema = null;
            if (source != null) {
                ModelElement2 element = source.getElement();
                if (element instanceof ScenarioElement) {
                    ScenarioElement scenario = (ScenarioElement) element;

                    // build method from scenario element
                    ElementConverter converter = new ElementConverter();
                    // The same conversion context is reused below for createSchema, so the start
                    // schema comes from the same conversion as the method.
                    ConversionContext ctx = converter.createContext(
                        element.getModelRepository().getModelRoot(), scenario);
                    Method2 method = converter.createMethod(scenario, ctx);

                    // build play tree for method
                    GraphBuilder builder = new GraphBuilder();
                    ListNode tree = builder.build(method);
                    setPlayer(new TreeWalker(tree));

                    // create image cache
                    setImageCache(new ImageCache());

                    // get schema of the state to start at
                    ElementSource elementSource = source.getElementSource();
                    if (elementSource != null) {
                        schema = converter.createSchema(elementSource, ctx);
                    }
                } else if (element != null) {
                    // build method from element
                    Method2 method = new ElementConverter().createMethod(
                        element.getModelRepository().getModelRoot(), source.getDefinition());

                    // build play tree for method
                    GraphBuilder builder = new GraphBuilder();
                    ListNode tree = builder.build(method);
                    setPlayer(new TreeWalker(tree));

                    // create image cache
                    setImageCache(new ImageCache());
                }
            }

            //--- command dialog ---//

            PopupPanel2 popup = new PopupPanel2();

            // insert popup dialog
            add(popup);
            // Lower-indexed children paint on top in Swing, so the popup added first stays above
            // everything added after it; it stays hidden until updateState fills it.
            popup.setVisible(false);
            setPopupPanel(popup);

            //--- slide sequence panel ---//

            SlideScrollPanel screen = new SlideScrollPanel();

            // insert screen panel
            add(screen);

            // Clicks on the screen panel itself and on its content panel go to separate listeners.
            screen.addMouseListener(new CanvasClickListener(this));
            screen.getContent().addMouseListener(new CanvasClickAdapter(this));
            // Hidden until setState needs the user to pick a branch or loop option.
            screen.setVisible(false);
            setScreenPanel(screen);

            //--- previous button ---//

            RunButton previous = new RunButton(this,
                "icons/VPUML/toolbar/UeXceler/PreviousScreen.png",
                "icons/VPUML/toolbar/UeXceler/PreviousScreenMouseOver.png",
                "icons/VPUML/toolbar/UeXceler/PreviousScreenMousePressed.png");

            // insert previous button
            add(previous);
            // Each setter stores the child for doLayout, updateState and the listeners, which
            // reach it only through these accessors.
            setPreviousButton(previous);

            //--- annnotation indicator button ---//

            AnnotationToggleButton indicatorButton =
                new AnnotationToggleButton(this);

            // insert button
            add(indicatorButton);
            setIndicator(indicatorButton);

            //--- next button ---//

            StopButton next = new StopButton(this,
                "icons/VPUML/toolbar/UeXceler/NextScreen.png",
                "icons/VPUML/toolbar/UeXceler/NextScreenMouseOver.png",
                "icons/VPUML/toolbar/UeXceler/NextScreenMousePressed.png");

            // insert next button
            add(next);
            setNextButton(next);

            //--- image view ---//

            CalloutImagePanel imagePanel = new CalloutImagePanel(this);

            // insert image panel
            add(imagePanel);
            setImageView(imagePanel);

            //--- show initial state ---//

            updateState(true, schema);
            // Set only after the first update, so doLayout starts placing children from here on.
            setActive(true);
        }
    }

    private void showScreen()
    {
        // The next button is hidden while a choice is pending, so the user must pick an option or
        // dismiss the screen.
        getNextButton().setVisible(false);
        getScreenPanel().setVisible(true);
    }

    final void showControls()
    {
        getNextButton().setVisible(true);
        getScreenPanel().setVisible(false);
    }

    /**
     * Returns true only when the choice screen was open. It then closes the screen, restores the
     * next button and rewinds the walker, so the key press that closes the screen does nothing
     * else.
     */
    final boolean dismissScreen()
    {
        PlaybackIconButton nextButton = getNextButton();
        SlideScrollPanel screen = getScreenPanel();
        if (screen.isVisible()) {
            nextButton.setVisible(true);
            screen.setVisible(false);
            getPlayer().rewind();
            return true;
        }
        return false;
    }

    @Override
    public void doLayout()
    {
        // Before startPlayback or after reset the children are absent, so layout is skipped
        // entirely.
        if (isActive()) {
            int width = getWidth();
            int height = getHeight();
            PlaybackIconButton previousButton = getPreviousButton();
            PlaybackIconButton nextButton = getNextButton();
            AnnotationToggleButton indicator = getIndicator();
            CalloutImagePanel imageView = getImageView();
            SlideScrollPanel screenPanel = getScreenPanel();

            // Buttons keep their own sizes and are only moved: the previous button sits PADDING
            // from the left and bottom edges, and the indicator and next button follow 6 pixels
            // apart on the same row.
            previousButton.setLocation(PADDING,
                height - PADDING - previousButton.getHeight());
            indicator.setLocation(
                previousButton.getX() + previousButton.getWidth() + 6,
                previousButton.getY());
            nextButton.setLocation(
                indicator.getX() + indicator.getWidth() + 6,
                previousButton.getY());
            // In an 800 by 600 panel the image view gets (36, 36, 728, 528), while the choice
            // screen below covers the whole panel.
            imageView.setBounds(
                MARGIN,
                MARGIN,
                width - 2*MARGIN,
                height - 2*MARGIN);
            screenPanel.setBounds(
                0,
                0,
                width,
                height);
        }
    }

    //--- run methods ---//

    final boolean canRewind()
    {
        // Without a walker, which happens when no source or element was available, neither
        // direction is possible.
        TreeWalker player = getPlayer();
        return player != null && player.hasPending();
    }

    final boolean canAdvance()
    {
        TreeWalker player = getPlayer();
        return player != null && player.hasResult();
    }

    final void showPreviousState()
    {
        // Refreshes with keepCommand false, so landing on a state without a command does not
        // advance again and undo the step back.
        getPlayer().pop2();
        refreshState(false);
    }

    final void advance()
    {
        // When no further result exists, moving forward ends playback instead.
        if (canAdvance()) {
            showNextState();
        } else {
            onFinish();
        }
    }

    final void showNextState()
    {
        // Uses advance(false), unlike the advance(true) calls in updateState that only fill in the
        // next button's icon and tooltip.
        Step2 next = getPlayer().advance(false);
        setState(next);
    }

    //
    // Handle next step
    //
    void setState(Step2 next)
    {
        Messages messages = Messages.getInstance();
        SlideScrollPanel screen = getScreenPanel();
        TreeWalker player = getPlayer();
        ImageCache cache = getImageCache();

        // remove all existing menu items
        MessagePanel contentPanel = screen.getContent();
        // removeAll also drops the message item, so it is added back at once to stay the first
        // child.
        contentPanel.removeAll();
        contentPanel.add(contentPanel.getMessage()); // restore message item

        // clear bottom panel
        screen.setBottomPanel(null);

        // Runs for every step type before the dispatch below, including steps that end playback.
        next.run();

        if (next instanceof EmptyStep) {
            onFinish();
        } else if (next instanceof Scope) {
            player.enter((Scope) next);
            refreshState(false);
        } else if (next instanceof Leaf) {
            Leaf leaf = (Leaf) next;
            setState(leaf.getScope());
        } else if (next instanceof Branch) {
            Branch group = (Branch) next;

            // set prompt message
            screen.getContent().getMessage().setCaption(
                messages.localize("Please select a condition"));

            // add branch items
            for (Object obj: group.getBranches()) {
                Action2 branch = (Action2) obj;
                OptionPanel option = new AnnotationItem(this, branch, cache);
                // A branch that leads only to an EmptyStep is shown disabled; any other is shown
                // plain.
                if (branch.getNext() instanceof EmptyStep) {
                    option.showDisabled();
                } else {
                    option.showPlain();
                }
                option.addMouseListener(new BranchClickListener(this, branch));
                screen.getContent().add(option);
            }

            // check for trailing step
            // note that it may be an EmptyStep
            Step2 elseStep = group.getFallback();
            // The fallback may itself be an EmptyStep, in which case its option is added but shown
            // disabled.
            if (elseStep != null) {
                String elseMessage;
                HighlightRange highlight;

                // Highlights the localized "else" inside the label. If the label is "A else" and
                // the key is "else", start is 2 and end 6; if the key does not occur, start is -1
                // and end is key length minus 1.
                if (next instanceof NamedBranch) {
                    String branch = ((NamedBranch) next).getLabel();
                    elseMessage = branch;
                    String key = Messages.getInstance().localize("else");
                    int start = branch.indexOf(key);
                    int end = start + key.length();
                    highlight = new HighlightRange(start, end);
                } else if (next instanceof Alternation) {
                    elseMessage = messages.localize("No condition match");
                    highlight = null;
                } else {
                    elseMessage = null;
                    highlight = null;
                }
                // Branch types other than NamedBranch and Alternation get no fallback option.
                if (elseMessage != null) {
                    OptionPanel elseOption =
                        new AnnotationItem(this, elseMessage, elseStep,
                        cache, highlight);
                    if (elseStep instanceof EmptyStep) {
                        elseOption.showDisabled();
                    } else {
                        elseOption.showPlain();
                    }
                    elseOption.addMouseListener(new GroupClickListener(
                        this, elseStep));
                    // A NamedBranch fallback joins the option list; an Alternation fallback goes
                    // into the separate bottom panel.
                    if (next instanceof NamedBranch) {
                        screen.getContent().add(elseOption); // list item
                    } else if (next instanceof Alternation) {
                        screen.setBottomPanel(elseOption); // separate panel
                    }
                }
            }

            showScreen();
        } else if (next instanceof Chain) {
            Chain chain = (Chain) next;
            // The loop kind and the repeat count are both taken from the schema of the chain's
            // head node.
            Schema schema = chain.getHead().getNode().getSchema();

            String key = null;
            // OrChain asks whether to enter the loop at all; OptionalChain asks whether to
            // continue, and adds the repeat count once it exceeds 1.
            if (chain instanceof OrChain) {
                if (schema instanceof ForEachSchema) {
                    key = "Enter the following for each?";
                } else if (schema instanceof UntilSchema) {
                    key = "Enter the following loop until?";
                } else if (schema instanceof WhileSchema) {
                    key = "Enter the following while loop?";
                }
                if (key != null) {
                    key = messages.localize(key);
                }
            } else if (chain instanceof OptionalChain) {
                // Repeat count for this schema as recorded in the walker state, the same state
                // that PlaybackSelectListener pushes into.
                int count = player.getState().countOf(schema);

                if (schema instanceof ForEachSchema) {
                    // With a count of 1 or less the plain prompt is used; with 3 the key carrying
                    // "({0} times)" is filled with "3" by localize below.
                    if (count <= 1) {
                        key = "Continue the following for each?";
                    } else {
                        key = "Continue the following for each? ({0} times)";
                    }
                } else if (schema instanceof UntilSchema) {
                    if (count <= 1) {
                        key = "Continue the following loop until?";
                    } else {
                        key = "Continue the following loop until? ({0} times)";
                    }
                } else if (schema instanceof WhileSchema) {
                    if (count <= 1) {
                        key = "Continue the following while loop?";
                    } else {
                        key = "Continue the following while loop? ({0} times)";
                    }
                }
                if (key != null) {
                    key = messages.localize(key, String.valueOf(count));
                }
            }

            // For other chain or schema types the key stays null and the message keeps whatever
            // caption it already had.
            if (key != null) {
                screen.getContent().getMessage().setCaption(key);
            }

            Action2 head = chain.getHead();
            Step2 tail = chain.getTail();
            // The primary listener takes the loop head with this chain; the secondary one skips to
            // the tail.
            MenuDialogItem item = new AnnotationPanelItem(this, head, tail,
                cache);
            item.addPrimaryListener(
                    new AddItemListener(this, chain, schema, head));
            item.addSecondaryListener(
                    new RemoveItemListener(this, schema, tail));

            screen.getContent().add(item);
            showScreen();
        }
    }

    /**
     * Called when stepping forward runs out of results, when an EmptyStep is reached and when the
     * close action fires; subclasses decide how playback ends.
     */
    protected abstract void onFinish();

    //--- back/next image view methods ---//

    final void refreshState(boolean keepCommand)
    {
        updateState(keepCommand, null);
    }

    //
    // Update the view for the current state
    // keepCommand:
    //   true to advance automatically when no command is shown
    // matchSchema:
    //   if set, advance until a state with this schema is reached
    //
    private void updateState(boolean keepCommand, Schema matchSchema)
    {
        Messages messages = Messages.getInstance();
        CalloutImagePanel imageView = getImageView();
        PlaybackIconButton prevButton = getPreviousButton();
        PlaybackIconButton nextButton = getNextButton();
        AnnotationToggleButton indicator = getIndicator();
        PopupPanel2 popupPanel = getPopupPanel();
        TreeWalker player = getPlayer();

        // proceed to next state while schema does not match
        if (matchSchema != null) {
            // Skips forward one state at a time, comparing schemas by identity, until the cursor's
            // scope node has matchSchema. Each advance also redraws through setState, and the loop
            // stops when there is no scope or no node.
            Scope pending = player.getCursor().findScope();
            if (pending != null) {
                Node2 node = pending.getNode();
                if (node != null) {
                    if (matchSchema != node.getSchema()) {
                        advance();
                        updateState(false, matchSchema);
                        return;
                    }
                }
            }
        }

        // update button states
        prevButton.setEnabled(canRewind());

        boolean isLast;
        // When more results exist and the next step is not an EmptyStep, the button shows the Next
        // icons and a tooltip naming the upcoming state. Otherwise it shows the Exit icons and the
        // "Exit Playback" tooltip.
        if (canAdvance()) {
            Step2 next = player.advance(true);
            if (next instanceof EmptyStep) {
                isLast = true;
            } else {
                Scope scope = player.advance(true).findScope();
                nextButton.setNormalIconName("icons/VPUML/toolbar/UeXceler/NextScreen.png");
                nextButton.setIcon(IconLoader.load(
                    "icons/VPUML/toolbar/UeXceler/NextScreen.png"));
                nextButton.setRolloverIconName(
                    "icons/VPUML/toolbar/UeXceler/NextScreenMouseOver.png");
                nextButton.setPressedIconName(
                    "icons/VPUML/toolbar/UeXceler/NextScreenMousePressed.png");
                String stateName;
                if (scope != null) {
                    Node2 node = scope.getNode();
                    if (node != null) {
                        stateName = node.getName();
                    } else {
                        stateName = null;
                    }
                } else {
                    stateName = null;
                }
                // Falls back to the tooltip without a name when the upcoming step has no scope or
                // its scope has no node.
                if (stateName != null) {
                    nextButton.setToolTipText(messages.localize(
                        "Show Next State \"{0}\"", stateName));
                } else {
                    nextButton.setToolTipText(messages.localize(
                        "Show Next State"));
                }
                isLast = false;
            }
        } else {
            isLast = true;
        }
        if (isLast) {
            nextButton.setNormalIconName("icons/VPUML/toolbar/UeXceler/Exit.png");
            nextButton.setIcon(IconLoader.load(
                "icons/VPUML/toolbar/UeXceler/Exit.png"));
            nextButton.setRolloverIconName(
                "icons/VPUML/toolbar/UeXceler/ExitMosueOver.png");
            nextButton.setPressedIconName(
                "icons/VPUML/toolbar/UeXceler/ExitMousePressed.png");
            nextButton.setToolTipText(messages.localize("Exit Playback"));
        }
        // The icons were replaced above, so the button is repainted at once.
        nextButton.repaint();

        if (prevButton.isEnabled()) {
            // Reached only when the previous button is enabled, which requires a walker, so the
            // player cannot be null here.
            prevButton.setToolTipText(messages.localize(
                "Show Previous State \"{0}\"",
                player.peekCursor().getNode().getName()));
        } else {
            prevButton.setToolTipText(messages.localize("No Previous State"));
        }

        // Without a walker the image view, popup and indicator are left as they are.
        if (player != null) {
            Step2 step = player.getCursor();
            // A Scope cursor offers its items and trailing entry as a popup menu; populateMenu's
            // return value decides whether the popup is shown.
            if (step instanceof Scope) {
                Scope choice = (Scope) step;

                // show transition dialog
                popupPanel.setVisible(popupPanel.populateMenu(
                    choice.getItems(),
                    choice.getTrailing(),
                    new PlaybackSelectListener(this)));
            } else {
                // close dialog
                popupPanel.populateMenu(null, null, null);
                popupPanel.setVisible(false);
            }

            // get transition
            Scope scope = step.findScope();
            Node2 state = scope.getNode();
            Column2 transition = scope.getColumn();

            // A state reached by a transition loads its image on a background thread. A state
            // without one clears the view at once, and, when keepCommand is set and no popup is
            // shown, moves straight on.
            if (transition != null) {
                // set hourglass cursor
                if (!isActive()) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }

                // load image in background thread
                Thread loader = new StateImageLoader(this, transition, state);
                loader.start();
            } else {
                // reset transition image view
                imageView.setImage((Image) null);
                imageView.setPointerBounds((PointerBounds) null);
                imageView.setPointerModel((ModelElement2) null);

                if (state != null) {
                    imageView.setCaption(state.getName());
                } else {
                    imageView.setCaption("");
                }
                imageView.repaint();

                // reset indicator button
                indicator.setVisible(false);

                // advance to next if no command to show
                if (keepCommand) {
                    if (!popupPanel.isVisible()) {
                        advance();
                    }
                }
            }
        }
    }

    //--- keystrokes ---//

    private KeyStroke getCloseKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    }

    private KeyStroke getHomeKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0);
    }

    private KeyStroke getEndKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_END, 0);
    }

    private KeyStroke getLeftKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
    }

    private KeyStroke getRightKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
    }

    private KeyStroke getPageUpKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
    }

    private KeyStroke getPageDownKey()
    {
        return KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
    }

    private void installKeyBindings()
    {
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keys work while any descendant, such as the
        // image view focused in addNotify, has focus.
        InputMap keyMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = getActionMap();

        // Escape closes, Left and Page Up go back, Right and Page Down go forward, Home runs
        // UndoAction2 and End runs RunAllAction.
        keyMap.put(getCloseKey(), CLOSE_ACTION);
        actionMap.put(CLOSE_ACTION, new CloseAction2(this));

        keyMap.put(getLeftKey(), PREVIOUS_ACTION);
        keyMap.put(getPageUpKey(), PREVIOUS_ACTION);
        actionMap.put(PREVIOUS_ACTION, new PreviousStateAction(this));

        keyMap.put(getRightKey(), NEXT_ACTION);
        keyMap.put(getPageDownKey(), NEXT_ACTION);
        actionMap.put(NEXT_ACTION, new NextStateAction(this));

        keyMap.put(getHomeKey(), FIRST_ACTION);
        actionMap.put(FIRST_ACTION, new UndoAction2(this));

        keyMap.put(getEndKey(), LAST_ACTION);
        actionMap.put(LAST_ACTION, new RunAllAction(this));
    }

    private void removeKeyBindings()
    {
        // Removal works because each getter builds an equal KeyStroke to the one installed.
        InputMap keyMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = getActionMap();

        keyMap.remove(getCloseKey());
        actionMap.remove(CLOSE_ACTION);

        keyMap.remove(getLeftKey());
        keyMap.remove(getPageUpKey());
        actionMap.remove(PREVIOUS_ACTION);

        keyMap.remove(getRightKey());
        keyMap.remove(getPageDownKey());
        actionMap.remove(NEXT_ACTION);

        keyMap.remove(getHomeKey());
        actionMap.remove(FIRST_ACTION);

        keyMap.remove(getEndKey());
        actionMap.remove(LAST_ACTION);
    }

    @Override
    public void addNotify()
    {
        // When the panel is shown again during a session, the image view takes focus so the key
        // bindings respond.
        super.addNotify();

        if (isActive()) {
            CalloutImagePanel imageView = getImageView();
            if (imageView != null) {
                imageView.requestFocus();
            }
        }
    }

    public void reset()
    {
        // Clears the same fields that startPlayback sets, removes all children and unbinds the
        // keys, so the next startPlayback builds from scratch; the call is ignored if playback is
        // not active.
        if (isActive()) {
            setActive(false);

            setPreviousButton((PlaybackIconButton) null);
            setNextButton((PlaybackIconButton) null);
            setIndicator((AnnotationToggleButton) null);
            setImageView((CalloutImagePanel) null);

            setPlayer((TreeWalker) null);
            setImageCache((ImageCache) null);

            setScreenPanel((SlideScrollPanel) null);
            setPopupPanel((PopupPanel2) null);

            setBusy(false);

            removeAll();
            removeKeyBindings();
        }
    }
}
