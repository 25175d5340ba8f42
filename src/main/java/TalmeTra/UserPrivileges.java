/*
 * Base for one user's privilege set, named by a grantee built from the user and an optional host.
 */
package TalmeTra;

// clone() is not declared here: subclasses override Object.clone(), which throws
// CloneNotSupportedException.
abstract class UserPrivileges implements Cloneable
{
  private final String grantee;

  UserPrivileges(String user, String host)
  {
    // The grantee is user@host, or just the user when the host is null or empty, and a null user
    // gives a null grantee. For example, joe with h gives joe@h.
    grantee = user == null ? null : StringUtil.isNullOrEmpty(host) ? user : user + "@" + host;
  }

  public String getGrantee()
  {
    return grantee;
  }

  public abstract UserPrivileges copy();

  public abstract void setPrivilegeMask(int mask);

  public abstract void grantPrivilege(PrivilegeType type);

  public abstract boolean hasPrivilege(PrivilegeType type) throws Exception;
}
