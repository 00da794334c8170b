/*
 * Lists the database products. Some products have a second, separate constant, such as Derby and
 * Derby_10_7. Ordinals follow the order of declaration.
 */
package com.vp.plugin.model;

/**
 * The database products a project can connect to.
 */
public enum DatabaseType
{
	DB2, Informix, Derby, Derby_10_7, FrontBase, Firebird, HSQL, H2, Cache, MariaDB, MySQL, MySQL_505,
	MSSQLServer, MSSQLServer_2008, Oracle, OpenBase, OpenEdge, Ingres, Ingres_10, SybaseASE, SQLite,
	SybaseSQLAnywhere, PostgreSQL
}
