/*
 * Tests privilege masks, grants and clone isolation. They also cover metadata views that share the
 * connection's column lists, and a linked stack of page nodes kept either in page storage or in
 * object fields.
 */
package TalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PrivilegesMetadataPagesTest
{
  @Test
  void maskGrantAndCopy() throws Exception
  {
    final GrantablePrivileges p = new GrantablePrivileges("joe", "h");
    // Mask 0x28 must grant exactly Create_priv, Create_user_priv and Select_priv among all
    // PrivilegeType values.
    p.setPrivilegeMask(0x28);
    for (PrivilegeType t : PrivilegeType.values())
    {
      assertEquals(t == PrivilegeType.Create_priv || t == PrivilegeType.Create_user_priv
        || t == PrivilegeType.Select_priv, p.hasPrivilege(t));
    }
    // Mask 1 grants Insert_priv and still grants Select_priv.
    p.setPrivilegeMask(1);
    assertTrue(p.hasPrivilege(PrivilegeType.Insert_priv) && p.hasPrivilege(PrivilegeType.Select_priv));
    // The clone is a DelegatingPrivileges with the same grantee, and granting All_priv on it
    // leaves the original without Drop_priv.
    final UserPrivileges c = (UserPrivileges) p.clone();
    assertTrue(c instanceof DelegatingPrivileges);
    assertEquals("joe@h", c.getGrantee());
    c.grantPrivilege(PrivilegeType.All_priv);
    assertTrue(c.hasPrivilege(PrivilegeType.Drop_priv));
    assertFalse(p.hasPrivilege(PrivilegeType.Drop_priv));
  }

  @Test
  void metadataFromConnection()
  {
    final ServiceConnection conn = new ServiceConnection();
    conn.properties.put("url", "http://x");
    final MetadataProvider m = new MetadataProvider(conn, null);
    assertEquals("http://x", m.getProperties().getProperty("url"));
    // The provider's views hold the connection's own lists rather than copies, and the parameter
    // list uses the secondary one.
    assertSame(conn.getPrimaryMetadata(), ((MetadataView) m.getPrimaryMeta()).columns);
    assertSame(conn.getSecondaryMetadata(), ((MetadataView) m.getSecondaryMeta()).columns);
    assertSame(conn.getSecondaryMetadata(), ((ParameterList) m.getParameters()).columns);
  }

  @Test
  void pushPopInStorage()
  {
    final PageStorage s = new PageStorage(64);
    final PageNode head = new PageNode(s, 0);
    // After two pushes into 64 bytes, the head's value is the count 2. The node at offset 32 reads
    // 0xFFFFFFFF in its first eight bytes and the pushed 7 at offset 40.
    head.push(new StringTablePointer(s, 16), 5);
    head.push(new StringTablePointer(s, 32), 7);
    assertEquals(2, head.getValue());
    assertEquals(0xFFFFFFFFL, s.readLong(32));
    assertEquals(7, s.readLong(40));
    // pop returns pointers last in, first out, and lowers the count each time.
    assertEquals(32, head.pop().offset);
    assertEquals(1, head.getValue());
    assertEquals(16, head.pop().offset);
    assertFalse(head.hasNext());
  }

  @Test
  void pushPopInFields()
  {
    // The same stack without storage keeps its nodes in fields, and the top node holds the pushed
    // 7 as its index.
    final PageNode head = new PageNode();
    head.push(new StringTablePointer(null, 1), 5);
    head.push(new StringTablePointer(null, 2), 7);
    assertEquals(2, head.getValue());
    final IndexNode top = (IndexNode) head.getNext();
    assertEquals(0xFFFFFFFFL, top.getValue());
    assertEquals(7, top.index);
    assertEquals(2, head.pop().offset);
    assertEquals(1, head.pop().offset);
    assertFalse(head.hasNext());
  }
}
