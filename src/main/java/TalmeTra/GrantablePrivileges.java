/*
 * Per-user privilege record backed by a PrivilegeSet, filled by single grants or a bit mask and
 * queried with All_priv as a catch-all.
 */
package TalmeTra;

final class GrantablePrivileges extends UserPrivileges
{
  private final PrivilegeSet privileges;

  public GrantablePrivileges(String user, String host)
  {
    // A null user or host reaches the base class as an empty string.
    super(StringUtil.ifEmpty(user, ""), StringUtil.ifEmpty(host, ""));
    privileges = new PrivilegeSet(user);
  }

  /**
   * For use by the copy operation.
   */
  private GrantablePrivileges(PrivilegeSet privs)
  {
    super(null, null);
    this.privileges = privs;
  }

  @Override
  public UserPrivileges copy()
  {
    // The copy holds a clone of the privilege set, wrapped in DelegatingPrivileges together with
    // this object's grantee.
    return new DelegatingPrivileges(getGrantee(), new GrantablePrivileges((PrivilegeSet)privileges.clone()));
  }

  @Override
  public void setPrivilegeMask(int mask)
  {
    // Bits only grant and never revoke. For example, mask 0x29 (0x20|0x08|0x01) yields Create,
    // Create_user, Select and Insert.
    if ((mask & 0x20) > 0)
    {
      privileges.set(PrivilegeType.Create_priv, PrivilegeValue.YES);
      privileges.set(PrivilegeType.Create_user_priv, PrivilegeValue.YES);
    }

    if ((mask & 0x40) > 0)
    {
      privileges.set(PrivilegeType.Drop_priv, PrivilegeValue.YES);
    }

    if ((mask & 0x80) > 0)
    {
      privileges.set(PrivilegeType.Grant_priv, PrivilegeValue.YES);
    }

    if ((mask & 1) > 0)
    {
      privileges.set(PrivilegeType.Insert_priv, PrivilegeValue.YES);
    }

    if ((mask & 2) > 0)
    {
      privileges.set(PrivilegeType.Update_priv, PrivilegeValue.YES);
    }

    if ((mask & 4) > 0)
    {
      privileges.set(PrivilegeType.Delete_priv, PrivilegeValue.YES);
    }

    if ((mask & 8) > 0)
    {
      privileges.set(PrivilegeType.Select_priv, PrivilegeValue.YES);
    }

    if ((mask & 0x10) > 0)
    {
      privileges.set(PrivilegeType.Show_db_priv, PrivilegeValue.YES);
      privileges.set(PrivilegeType.Show_view_priv, PrivilegeValue.YES);
    }
  }

  @Override
  public void grantPrivilege(PrivilegeType privName)
  {
    privileges.set(privName, PrivilegeValue.YES);
  }

  @Override
  public boolean hasPrivilege(PrivilegeType privName) throws Exception
  {
    // All_priv set to YES answers true for every privilege asked about.
    if (PrivilegeValue.YES == privileges.get(PrivilegeType.All_priv))
    {
      return true;
    }

    return (PrivilegeValue.YES == privileges.get(privName));
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Returns copy(), so the clone is a DelegatingPrivileges rather than this class.
    return copy();
  }
}
