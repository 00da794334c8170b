/*
 * Answers database-dialect questions for a project. It reads the project's mapping settings,
 * resolves a Hibernate Dialect from them, and uses that dialect for type checks, identifier quote
 * characters and name quoting. A DialectContext keeps the resolved dialect with the catalog,
 * schema, version and a flag, so calls that take a context reuse it. The methods that take a
 * Project reload the settings and resolve the dialect again on each call. The class also shows the
 * DDL dialog and reports its result.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.orm.ertodb.DDLGeneratorUtil;

final class DialectSupport implements DialectProvider {
   public int runDdlDialog(ModelElement2[] elements, ArrayList items, String title, String message, String checkBoxText, Component component) {
      DdlDialog ddlDialog = new DdlDialog(elements, items, title, message, checkBoxText);
      DialogHost dialogHost = DialogHost.forComponent(SwingUtilities.getRoot(component), true);
      dialogHost.setType(4);
      dialogHost.setContent(ddlDialog);
      // The dialog's own result is used only when the host's show returns 0; any other return
      // gives 2, the same value getDefaultResult reports.
      return dialogHost.show() == 0 ? ddlDialog.getResult() : 2;
   }

   public int getDefaultResult() {
      return 2;
   }

   public boolean isMySql(Project project) {
      Dialect dialect = resolveDialect(loadSettings(project));
      return dialect instanceof MySQLDialect;
   }

   public boolean isOracle8i(DialectContext context) {
      return context.dialect instanceof Oracle8iDialect;
   }

   public boolean isSqlServer(DialectContext context) {
      return context.dialect instanceof SQLServerDialect;
   }

   public DialectContext createContext(ProjectContext projectContext) {
      MappingConfig config = loadModelSettings(projectContext);
      return buildContext(projectContext, null, config, resolveDialect(config));
   }

   public DialectContext createContextWithFlag(ProjectContext projectContext, boolean flag) {
      MappingConfig config = loadModelSettings(projectContext);
      Dialect dialect = resolveDialect(config);
      // The flag is boxed so that buildContext can tell an explicit value apart from null, which
      // createContext passes to mean "use the project's auto flag".
      return buildContext(projectContext, new Boolean(flag), config, dialect);
   }

   private DialectContext buildContext(ProjectContext projectContext, Boolean flag, MappingConfig config, Dialect dialect) {
      DialectContext context = new DialectContext();
      context.projectContext = projectContext;
      if (flag != null) {
         context.flag = flag;
      } else {
         context.flag = projectContext.getAutoFlag();
      }

      context.catalog = config.getCatalog();
      context.schema = config.getSchema();
      context.dialect = dialect;
      context.version = config.getVersion();
      return context;
   }

   private MappingConfig loadModelSettings(ProjectContext projectContext) {
      ModelRepository repository = projectContext.tryGetModelRepository();
      Project project = repository.getProject();
      return loadSettings(project);
   }

   private MappingConfig loadSettings(Project project) {
      MappingConfig settings = new MappingConfig();
      SettingsReader reader = new SettingsReader(settings);
      reader.readFrom(project);
      return settings;
   }

   private Dialect resolveDialect(MappingConfig config) {
      JavaDbSettings settings = null;
      // Dialect types 5 and 7 take the Java DB settings straight from the config. Type 1 loads
      // settings from the connection info, and every other type loads them from the fallback info.
      if (config.getDialectType() != 5 && config.getDialectType() != 7) {
         if (config.getDialectType() == 1) {
            settings = (new SettingsLoader()).load(config.getConnectionInfo());
         } else {
            settings = (new SettingsLoader()).load(config.getFallbackInfo());
         }
      } else {
         settings = config.getJavaDbSettings();
      }

      String dialectName = settings.getDialectName();
      // A missing or blank dialect name gives an Oracle10gDialect. Otherwise resolution goes to
      // DialectResolver with the whole config, not just the name.
      if (dialectName == null || dialectName.trim().length() <= 0) {
         return new Oracle10gDialect();
      }

      return DialectResolver.resolve(config);
   }

   public QuotePair getQuotes(DialectContext context) {
      // The cast relies on context.dialect holding a Hibernate Dialect, which buildContext stores
      // from resolveDialect.
      Dialect dialect = (Dialect)context.dialect;
      return new QuotePair(dialect.openQuote(), dialect.closeQuote());
   }

   public QuotePair getQuotesFor(Project project) {
      Dialect dialect = resolveDialect(loadSettings(project));
      return new QuotePair(dialect.openQuote(), dialect.closeQuote());
   }

   public String quoteName(String name, DialectContext context) {
      return DDLGeneratorUtil.quoteName(name, (Dialect)context.dialect, mapVersion(context.version));
   }

   public String quoteNameFor(String name, Project project) {
      MappingConfig config = loadSettings(project);
      return DDLGeneratorUtil.quoteName(name, resolveDialect(config), mapVersion(config.getVersion()));
   }

   /**
    * Maps the stored version to the value DDLGeneratorUtil.quoteName receives: 1 becomes 2, 2
    * becomes 3, and anything else, including 0 or negatives, becomes 1.
    */
   private int mapVersion(int version) {
      switch(version) {
      case 1:
         return 2;
      case 2:
         return 3;
      default:
         return 1;
      }
   }
}
