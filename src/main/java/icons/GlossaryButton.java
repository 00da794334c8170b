package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Glossary ribbon control, which expands to a menu listing known glossaries.
 */
class GlossaryButton extends JCommandButton
    implements ActionListener, PropertyChangeListener, ProjectListener, DiagramListener, Detachable {
  private final Project owner;
  private final ActionHandler2 action;

  /**
   * Creates a new {@code GlossaryButton}.
   *
   * @param context the project context
   */
  public GlossaryButton( ProjectContext2 context) {
    super( Messages.getInstance().getString( "Glossary"), new GlossaryIcon());
    action = context.getAction( "e67");
    setPopupCallback( new GlossaryPopupCallback( action, context.getProject()));
    setFocusable( false);
    owner = context.getProject();
    // The button listens to both the diagram and the project. detach() must remove both, or the
    // project keeps referencing this button.
    owner.getDiagram().addListener( GlossaryButton.this);
    owner.addListener( GlossaryButton.this);
    addActionListener( this);
    // The control starts out disabled in the standard edition
    if ( RibbonMenuBuilder.isStandardEdition( owner)) {
      setEnabled( false);
    }
  }

  /**
   * Stops observing the diagram elements to allow garbage collection.
   */
  public void detach() {
    owner.getDiagram().removeListener( this);
    owner.removeListener( this);
  }

  /** {@inheritDoc} */
  public void onAttach( DiagramProject parent, DiagramElement3 element) {
    // Only DiagramElement4 members are watched, so that their modelTypes changes reach
    // propertyChange.
    if ( element instanceof DiagramElement4) {
      element.addListener( this);
      refreshState();
    }
  }

  public void onDetach( DiagramProject parent, DiagramElement3 element) {
    if ( element instanceof DiagramElement4) {
      element.removeListener( this);
      refreshState();
    }
  }

  /**
   * Decodes the current state to determine whether to provide a menu offering
   * (new) grids or just a single action control for creating a grid (when
   * there aren't any existing grids).
   */
  private void refreshState() {
    // With grid elements present, the button only opens the popup menu. With none, a click goes to
    // actionPerformed and runs the action directly.
    setCommandButtonKind( RibbonMenuBuilder.hasGridElements( owner) ? JCommandButton.CommandButtonKind.POPUP_ONLY :
        JCommandButton.CommandButtonKind.ACTION_ONLY);
    // Lay out the parent again after changing the button kind
    Container parent = getParent();
    // A button not yet placed in a container has no layout to redo.
    if ( parent != null) {
      parent.invalidate();
      parent.validate();
    }
    repaint();
  }

  /** {@inheritDoc} */
  public void propertyChange( PropertyChangeEvent e) {
    // Refresh when the model types of a grid element change
    if ( "modelTypes".equals( e.getPropertyName())) {
      Object source = e.getSource();
      if ( source instanceof DiagramElement4) {
        refreshState();
      }
    }
  }

  public void onProjectOpened( Project project) {
  }

  public void onProjectClosed( Project project) {
  }

  public void onProjectSaved( Project project) {
  }

  public void onProjectStateChanged( Project project) {
    // In the standard edition the control is only enabled while grids exist
    boolean enable = ( !RibbonMenuBuilder.isStandardEdition( project)) ||
        RibbonMenuBuilder.hasGridElements( project);
    setEnabled( enable);
  }

  public void onElementChanged( Project project, ElementEvent event) {
  }

  public void onRepositoryChanged( Project project, ModelRepository repository) {
  }

  /**
   * Moves the diagram and grid-member registrations from the old diagram to the current one. If
   * there is no old diagram, nothing is moved, but the button kind is still refreshed.
   */
  public void onDiagramChanged( Project project, DiagramProject oldDiagram) {
    if ( oldDiagram != null) {
      oldDiagram.removeListener( GlossaryButton.this);
      DiagramInfo diagramInfo = oldDiagram.getInfo( "GridDiagram");
      if ( diagramInfo != null) {
        Iterator i = diagramInfo.iterator();
        // A null iterator is treated as having no members.
        if ( i != null) {
          while ( i.hasNext()) {
            Object member = i.next();
            if ( member instanceof DiagramElement4) {
              ( (DiagramElement4) member).removeListener( GlossaryButton.this);
            }
          }
        }
      }
      DiagramProject currDiagram = project.getDiagram();
      if ( currDiagram != null) {
        currDiagram.addListener( GlossaryButton.this);
        diagramInfo = currDiagram.getInfo( "GridDiagram");
        if ( diagramInfo != null) {
          Iterator i = diagramInfo.iterator();
          if ( i != null) {
            while ( i.hasNext()) {
              Object member = i.next();
              if ( member instanceof DiagramElement4) {
                ( (DiagramElement4) member).addListener( GlossaryButton.this);
              }
            }
          }
        }
      }
    }
    // This runs whether or not a diagram was swapped, so the button kind always matches the
    // current diagram.
    refreshState();
  }

  public void onProjectRenamed( Project project) {
  }

  public void onProjectUpdated( Project project) {
  }

  public void onProjectSwitched( Project project) {
  }

  public void onModelPropertyChanged( PropertyChangeEvent event) {
  }

  public void onProjectActivated( Project project) {
  }

  public void onProjectDeactivated( Project project) {
  }

  /** {@inheritDoc} */
  public void actionPerformed( ActionEvent e) {
    // Reached when the button is the ACTION_ONLY kind, which happens when no grids exist.
    action.execute();
  }
}
