/*
 * Base Swing panel that shows one conflicting value as labelled rows and offers accept and cancel
 * actions for it. The constructor stores its inputs, passes its extra arguments to configure, then
 * calls buildUi. buildUi sets the border, then buildComponents asks the subclass for the original,
 * local and server components and lays them out in a grid. onAccept and onCancel each ask the
 * session to confirm, then remove the action panel, apply or discard the descriptor, and re-lay
 * out the parent.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class ConflictEditorPanel extends JPanel implements Committable
{
  public static final int MODE_LOCAL = 0;
  public static final int MODE_SERVER = 1;

  /**
   * Shared static insets are used by every cell of every panel, so changing them affects all
   * instances.
   */
  public static Insets insets = new Insets(3, 3, 3, 3);
  private final ModelContext context;
  private final ValueDescriptor descriptor;

  private Component originalComponent;
  private Component localComponent;
  private Component serverComponent;
  private JPanel conflictPanel;
  private final int kind;
  private final ElementInfo element;
  private final boolean merge;
  private final ChangeHandler handler;
  private final ConflictSession controller;

  /**
   * configure and buildUi run inside this constructor, before any subclass field initializers run.
   * Anything a subclass needs in its create methods must be set in configure, and must not be in a
   * field with its own initializer, which would overwrite it afterwards.
   */
  public ConflictEditorPanel(ConflictSession controller, ModelContext context, ValueDescriptor descriptor, ElementInfo element,
                             int kind, boolean merge, ChangeHandler handler, Object ... args)
  {
    this.controller = controller;
    this.context = context;
    this.descriptor = descriptor;
    this.element = element;
    this.kind = kind;
    this.merge = merge;
    this.handler = handler;
    configure(args);
    buildUi();
  }

  /**
   * Hook that receives the constructor's trailing arguments, such as the date pattern the factory
   * passes to DateEditor. It runs before buildUi, so state stored here is ready for the create
   * methods.
   */
  protected void configure(Object ... args)
  {
  }

  public ModelContext getContext()
  {
    return context;
  }

  public Component getOriginalComponent()
  {
    return originalComponent;
  }

  public Component getLocalComponent()
  {
    return localComponent;
  }

  public Component getServerComponent()
  {
    return serverComponent;
  }

  public ValueDescriptor getDescriptor()
  {
    return descriptor;
  }

  public ElementInfo getElement()
  {
    return element;
  }

  protected void buildUi()
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    Border border = createBorder();
    if (border != null)
    {
      setBorder(border);
    }

    Component valuesPanel = buildComponents();
    if (valuesPanel != null)
    {
      add(valuesPanel);
    }
    // The action panel is only added when there are pending changes; otherwise conflictPanel stays
    // null.
    if (descriptor.hasChanges())
    {
      conflictPanel = ConflictUtils.createActionPanel(context.getModelRepository(), this, handler);
      if (conflictPanel != null)
      {
        add(conflictPanel);
      }
    }
  }

  protected Component buildComponents()
  {
    ValueDescriptor descriptor = getDescriptor();
    originalComponent = createOriginalComponent(descriptor);
    localComponent = createLocalComponent(descriptor);
    // The server component is only created when the descriptor has changes or its getType returns
    // 1; otherwise its row is omitted.
    if (descriptor.hasChanges() || descriptor.getType() == 1)
    {
      serverComponent = createServerComponent(descriptor);
    }

    // Rows are laid out local first, then original, then server.
    return createValuesPanel(localComponent, originalComponent, serverComponent);
  }

  protected Component createValuesPanel(Component localComponent, Component originalComponent, Component serverComponent)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    // row only advances after a component is placed, so absent components leave no gaps. For
    // example, with no original component, local is row 0 and server is row 1.
    int row = 0;
    Messages messages = Messages.getInstance();

    if (localComponent != null)
    {
      // In server mode the label is "Server update"; otherwise the merge flag chooses between
      // "Merge change" and "Local change".
      panel.add(new JLabel(messages.translate(kind == MODE_SERVER ? "Server update" : isMerge() ? "Merge change" : "Local change") + ":"),
                new GridBagConstraints(0, row, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      // Only the value column has horizontal weight, so it takes all extra width while the labels
      // keep their preferred width.
      panel.add(localComponent, new GridBagConstraints(1, row++, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    }
    if (originalComponent != null)
    {
      panel.add(new JLabel(messages.translate("Original value") + ":"),
                new GridBagConstraints(0, row, 1, 1, 0.0d, 0.0d, GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      panel.add(originalComponent, new GridBagConstraints(1, row++, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    }
    if (serverComponent != null)
    {
      panel.add(new JLabel(messages.translate("Server value") + ":"),
                new GridBagConstraints(0, row, 1, 1, 0.0d, 0.0d, GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      panel.add(serverComponent, new GridBagConstraints(1, row++, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    }
    return panel;
  }

  protected abstract Component createOriginalComponent(ValueDescriptor descriptor);

  protected abstract Component createLocalComponent(ValueDescriptor descriptor);

  protected abstract Component createServerComponent(ValueDescriptor descriptor);

  protected abstract void applyValue(ValueDescriptor descriptor, Component localComponent, Component originalComponent, Component serverComponent);

  @Override
  public void setPreferredSize(Dimension preferredSize)
  {
    super.setPreferredSize(preferredSize);
  }

  @Override
  public void onAccept()
  {
    // Nothing changes unless the session confirms.
    if (controller.confirmAccept())
    {
      remove(conflictPanel);
      if (descriptor.hasChanges())
      {
        // descriptor.apply runs before applyValue, so the subclass sees the descriptor's
        // post-apply state. For example, DateRangeValue has already set its server text to its
        // display text by then.
        descriptor.apply();
        applyValue(getDescriptor(), localComponent, originalComponent, serverComponent);
      }
      // The parent is re-laid out so that removing the action panel takes visible effect.
      getParent().doLayout();
    }
  }

  @Override
  public void onCancel(UpdateEvent source)
  {
    if (controller.confirmCancel())
    {
      remove(conflictPanel);
      if (descriptor.hasChanges())
      {
        // Cancelling only discards the descriptor; unlike accept, it calls no subclass hook.
        descriptor.discard();
      }
      getParent().doLayout();
    }
  }

  protected Border createBorder()
  {
    if (descriptor.getAttributeName() != null)
    {
      // The title is the formatted attribute name plus the mode in parentheses. Non-server panels
      // always read "Local modified", even in merge mode. With no attribute name there is no
      // border at all.
      StringBuffer bfr = new StringBuffer(LabelFormatter.format(descriptor.getAttributeName()));
      bfr.append(" (").
          append(Messages.getInstance().translate(kind == MODE_SERVER ? "Server update" : "Local modified")).
          append(')');
      return BorderFactory.createTitledBorder(bfr.toString());
    }
    return null;
  }

  public int getKind()
  {
    return kind;
  }

  public boolean isMerge()
  {
    return merge;
  }
}
