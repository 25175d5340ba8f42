/*
 * Builds template nodes through RequestHandlerFactory.createHandler and runs their handlers
 * against a TemplateContext that writes into a byte buffer, then checks the exact bytes written. A
 * static block puts one custom "say" tag into the shared TagRegistry before any test runs. The
 * node helper sets attributes before the handler is built, because some attribute errors are
 * raised while the handler is being built. Creating a handler for a child node makes that child
 * part of its parent's output.
 */
package TalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.jupiter.api.Test;

class TemplateHandlersTest
{
  /**
   * JUnit 5 makes a new instance for each test by default, so each test starts with an empty
   * buffer and a fresh context.
   */
  final ByteArrayOutputStream out = new ByteArrayOutputStream();
  final TemplateContext ctx = new TemplateContext(out);

  // A custom tag that writes "hi"; under "xyz:say" its unknown prefix must still fail.
  static
  {
    TemplateTag say = new TemplateTag()
    {
      public void execute(TemplateContext c) throws ServiceException
      {
        try
        {
          c.getOutputStream().write("hi".getBytes());
        }
        catch (IOException e)
        {
          throw new ServiceException("io", e.getMessage());
        }
      }

      public String getKeyword()
      {
        return "say";
      }
    };
    TagRegistry.getCustomTags().put("say", say);
    TagRegistry.getCustomTags().put("xyz:say", say);
  }

  static TemplateNode node(TemplateNode parent, String name, String... attrs) throws TemplateException
  {
    TemplateNode n = new TemplateNode(parent, name, name);
    // Attributes come in name/value pairs, so ("Options", "x") gives one attribute.
    for (int i = 0; i < attrs.length; i += 2)
      n.attributes.add(new TagAttribute(attrs[i], attrs[i + 1]));
    // The result is not used here because createHandler also stores the handler on n.handler,
    // which the tests read.
    RequestHandlerFactory.createHandler(n);
    return n;
  }

  @Test
  void createHandlerBuildsHandlerAndRegistersChild() throws Exception
  {
    TemplateNode root = node(null, "API:If");
    assertTrue(root.handler instanceof IfTag);
    node(root, "say");
    root.handler.execute(ctx);
    assertEquals("hi", out.toString());
  }

  @Test
  void createHandlerPushAndErrors() throws Exception
  {
    // A push with no title attribute falls back to this title from the current item.
    ctx.currentItem.set("rss:title", "T");
    TemplateNode push = node(null, "rsb:push", "Options", "x");
    assertTrue(push.handler instanceof IterateTag);
    push.handler.execute(ctx);
    assertEquals("<item><title>T</title></item>", out.toString());
    assertTrue(node(null, "push").handler instanceof RssFeedTag);
    // A node that already has a handler gets null from a second createHandler call.
    assertNull(RequestHandlerFactory.createHandler(push));
    for (String bad : new String[] {"xyz:say", "rsb:nope"})
      assertThrows(TemplateException.class, () -> node(null, bad));
  }

  @Test
  void pushRendersNamedItemWithTitleAndChildDescription() throws Exception
  {
    TemplateItem p = new TemplateItem();
    p.set("name", "A&B");
    p.set("rss:title", "old");
    ctx.items.put("p", p);
    // "[p.name]" is replaced by the name of item p, so the title becomes A&B, which is then
    // escaped as A&amp;B.
    TemplateNode push = node(null, "arc:push", "item", "p", "title", "[p.name]");
    node(push, "say");
    // The child "say" writes "hi" straight to the output, and its output is also used as the
    // description.
    push.handler.execute(ctx);
    assertEquals("hi<item><name>A&amp;B</name><title>A&amp;B</title><description>hi</description></item>", out.toString());
    assertEquals("old", p.get("rss:title"));
    assertNull(p.get("rss:description"));
  }

  @Test
  void pushOptions() throws Exception
  {
    TemplateItem m = new TemplateItem();
    m.set("id", "7");
    ctx.items.put("m", m);
    ctx.currentItem.set("rss:title", "T");
    // With CDATA encoding, "<d>" is wrapped rather than escaped, and the fields of item m become
    // attributes of the item element.
    node(null, "push", "desc", "<d>", "encoding", "CDATA", "meta", "m").handler.execute(ctx);
    assertEquals("<item id=\"7\"><title>T</title><description><![CDATA[<d>]]></description></item>", out.toString());
    assertTrue(ctx.metas.isEmpty());

    out.reset();
    // With flags set to 8, the title and description attributes are dropped, so only the current
    // item's title T appears.
    ctx.flags = 8;
    node(null, "push", "title", "new", "description", "d2").handler.execute(ctx);
    assertEquals("<item><title>T</title></item>", out.toString());
  }

  @Test
  void pushErrors() throws Exception
  {
    // An unknown attribute fails when the handler is built, not when it runs.
    assertThrows(TemplateException.class, () -> node(null, "push", "bogus", "1"));
    TemplateTag tag = node(null, "rsb:push", "item", "q").handler;
    // A missing item fails only at execution, and the error is also recorded in ctx.errors with
    // the tag name as a prefix.
    Exception e = assertThrows(TemplateException.class, () -> tag.execute(ctx));
    assertEquals("No such item q", e.getMessage());
    assertEquals("[rsb:push: No such item q]", ctx.errors.toString());
    assertTrue(ctx.tags.isEmpty());
  }
}
