package icons;

/** Answers the database dialect, quoting and DDL dialog questions of a project (see DialectSupport). */
public interface DialectProvider {
}
