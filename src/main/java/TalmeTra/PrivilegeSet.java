/*
 * A per-user map from privilege type to YES or NO, in which a type that was never set reads as NO.
 * clone gives a new set for the same user with its own map, so later changes to either set stay
 * apart.
 */
package TalmeTra;

import java.util.EnumMap;

final class PrivilegeSet
{
  private final String user;
  private final EnumMap<PrivilegeType, PrivilegeValue> values = new EnumMap<>(PrivilegeType.class);

  PrivilegeSet(String user)
  {
    this.user = user;
  }

  void set(PrivilegeType type, PrivilegeValue value)
  {
    values.put(type, value);
  }

  PrivilegeValue get(PrivilegeType type)
  {
    return values.getOrDefault(type, PrivilegeValue.NO);
  }

  @Override
  public Object clone()
  {
    final PrivilegeSet copy = new PrivilegeSet(user);
    copy.values.putAll(values);
    return copy;
  }
}
