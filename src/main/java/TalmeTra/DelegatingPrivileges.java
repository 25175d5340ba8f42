/*
 * Privileges for a grantee that pass mask changes, grants and checks on to another UserPrivileges.
 * copy keeps the grantee and wraps the delegate's own copy.
 */
package TalmeTra;

final class DelegatingPrivileges extends UserPrivileges
{
  private final UserPrivileges delegate;

  DelegatingPrivileges(String grantee, UserPrivileges delegate)
  {
    // With an empty host the grantee is the one given.
    super(grantee, "");
    this.delegate = delegate;
  }

  @Override
  public UserPrivileges copy()
  {
    return new DelegatingPrivileges(getGrantee(), delegate.copy());
  }

  @Override
  public void setPrivilegeMask(int mask)
  {
    delegate.setPrivilegeMask(mask);
  }

  @Override
  public void grantPrivilege(PrivilegeType type)
  {
    delegate.grantPrivilege(type);
  }

  @Override
  public boolean hasPrivilege(PrivilegeType type) throws Exception
  {
    // Whatever the delegate's check throws passes straight through.
    return delegate.hasPrivilege(type);
  }
}
