/*
 * Node of a parsed template tree holding a name, attributes, a source location and a handler.
 * Constructing a node with a parent appends it to that parent's children, so children stay in
 * creation order.
 */
package TalmeTra;

import java.util.Vector;

public class TemplateNode
{
  TemplateTag handler;
  Vector<TagAttribute> attributes = new Vector<>();
  String location;
  private final TemplateNode parent;
  private final String name;
  private final Vector<TemplateNode> children = new Vector<>();

  public TemplateNode(TemplateNode parent, String name, String location)
  {
    this.parent = parent;
    this.name = name;
    this.location = location;
    if (parent != null)
      parent.children.add(this);
  }

  String getName()
  {
    return name;
  }

  String getKeyword()
  {
    // The keyword is the name in lower case, while getName keeps the original case.
    return name.toLowerCase();
  }

  TemplateNode getParent()
  {
    return parent;
  }

  Vector<TemplateNode> getChildren()
  {
    return children;
  }
}
