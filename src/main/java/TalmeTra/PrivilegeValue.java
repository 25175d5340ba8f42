/*
 * Two-valued privilege state; PrivilegeSet returns NO for any unset type.
 */
package TalmeTra;

enum PrivilegeValue
{
  YES, NO
}
