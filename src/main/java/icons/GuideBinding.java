/*
 * Pairs a tool context with the SnapTable built for it, plus the shared ConnectorRouter; all three
 * are set once in the constructor.
 */
package icons;

class GuideBinding
{
      public GuideBinding(ConnectorRouter context, ToolContext holder, SnapTable builder)
      {
          this.context = context;
          this.holder = holder;
          this.builder = builder;
      }

      public ToolContext getHolder()
      {
          return holder;
      }


      public SnapTable getBuilder()
      {
          return builder;
      }


      private final ToolContext holder;
      private final SnapTable builder;

    final ConnectorRouter context;
}
