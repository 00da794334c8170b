/*
 * Four language constants. ordinal() follows the order of declaration, so reordering them changes
 * their ordinals.
 */
package com.vp.plugin.model;

/**
 * The languages whose object-relational mapping has its own database settings.
 */
public enum DatabaseLanguage
{
	Java, EnterpriseObjectFramework, DotNET, PHP
}
