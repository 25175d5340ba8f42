/*
 * Empty abstract base type that declares no members.
 */
package TalmeTra;

public abstract class ExtensionBase
{
}
