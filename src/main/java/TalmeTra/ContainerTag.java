/*
 * A template tag that runs its child nodes' handlers in the order they were added, between
 * enterTag and exitTag on the shared context.
 */
package TalmeTra;

import java.util.Vector;

class ContainerTag implements TemplateTag
{
  private final TemplateNode node;
  private final Vector<TemplateNode> children = new Vector<>();

  ContainerTag(TemplateNode node)
  {
    this.node = node;
  }

  void addChild(TemplateNode child)
  {
    children.add(child);
  }

  @Override
  public void execute(TemplateContext context)
    throws ServiceException
  {
    context.enterTag(this);
    try
    {
      for (TemplateNode child : children)
        child.handler.execute(context);
    }
    finally
    {
      // This sits in finally so the context leaves this tag even when a child throws.
      context.exitTag(this);
    }
  }

  @Override
  public String getKeyword()
  {
    return node.getName();
  }
}
