/*
 * Builds a presenter whose pair is chosen from its one-character action type on first request and
 * then cached in the inherited pair field. Its descriptor is looked up in the shared registry by
 * descriptor key.
 */
package icons;

/**
 * Presenter that selects its pair by action type.
 */
public class ControlPresenterFactory extends PresenterBase
{
    public ControlPresenterFactory( ModelContext model,
                              ModelElement2 presenter,
                              EntityKey settings,
                              EntityContext context,
                              char type )
    {
        super( model, presenter, settings, context, type );
    }

    /**
     * Cache pair based on the given action type
     * @return the pair base
     */
    @Override
    protected PairBase getPair()
    {
        // The switch runs only while no pair is cached, so the first call fixes the choice and
        // later calls return it unchanged.
        if ( pair == null )
        {
            switch ( getActionType() )
            {
                case 's':
                case 'm':
                case 'e':
                    pair = new ConditionalUpdate( this, this );
                    break;
                case 'o':
                    pair = new BaseBinding( this, this);
                    break;
                case 'h':
                    pair = new VisitorAdapter( this, this);
                    break;
            }
        }

        // Reached when the action type matched no case, for example 'x', so the default pair fills
        // the cache instead.
        if ( pair == null )
        {
            pair = createDefaultPair();
        }
        return pair;
    }

   
    /**
    * {@inheritDoc}
    */
   @Override
   protected PresenterDescriptor getDescriptor() {
      return DescriptorRegistry.getInstance().find(getDescriptorKey());
   }

}
