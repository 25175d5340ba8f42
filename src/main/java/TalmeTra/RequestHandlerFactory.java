/*
 * Turns a parsed template node into its tag handler. The node's keyword is compared with each
 * tag's KEYWORD in a fixed order and the first match is constructed. Unmatched keywords fall back
 * to registered custom tags, and anything else is a parse error. The new handler is stored on the
 * node and, when the parent's handler is a ContainerTag, the node is added to that container, so
 * parents must be handled before their children.
 */
package TalmeTra;

import java.util.Enumeration;

public class RequestHandlerFactory
{

  /**
   * Returns null, without touching the parent, when the node already has a handler, so repeated
   * calls never add a child twice.
   */
  public static TemplateTag createHandler(TemplateNode node)
    throws TemplateException
  {

    TemplateTag handler = null;
    String keyword = node.getKeyword();

    if (node.handler != null)
    {
      // This node already has a handler. No new handler required.
      return null;
    }

    // The node name is checked before any keyword comparison, and this check uses getName while
    // dispatch uses the keyword.
    if (!(TagKeyword.isRecognized(node.getName())))
      throw new TemplateException("rsb:parse", "Could not recognize the keyword '" + node.getName() + "'. Please verify the keyword name.", node);

    // Where keywords could overlap, the first matching branch wins.
    if (ConnectTag.KEYWORD.matches(keyword))
    {
      handler = new ConnectTag(node);
    }
    else if (EditRowTag.KEYWORD.matches(keyword))
    {
      handler = new EditRowTag(node);
    }
    else if (InsertRowsTag.KEYWORD.matches(keyword))
    {
      handler = new InsertRowsTag(node);
    }
    else if (ExecuteTag.KEYWORD.matches(keyword))
    {
      handler = new ExecuteTag(node);
    }
    else if (IterateTag.KEYWORD.matches(keyword))
    {
      handler = new IterateTag(node);
    }
    else if (QueryTag.KEYWORD.matches(keyword))
    {
      handler = new QueryTag(node);
    }
    else if (ResourceQueryTag.KEYWORD.matches(keyword))
    {
      handler = new ResourceQueryTag(node);
    }
    else if (SetParametersTag.KEYWORD.matches(keyword))
    {
      handler = new SetParametersTag(node);
    }
    else if (SetGlobalsTag.KEYWORD.matches(keyword))
    {
      handler = new SetGlobalsTag(node);
    }
    else if (SqlTag.KEYWORD.matches(keyword))
    {
      handler = new SqlTag(node);
    }
    else if (CallTag.KEYWORD.matches(keyword))
    {
      handler = new CallTag(node);
    }
    else if (IncludeTag.KEYWORD.matches(keyword))
    {
      handler = new IncludeTag(node);
    }
    else if (IncludeRoutineTag.KEYWORD.matches(keyword))
    {
      handler = new IncludeRoutineTag(node);
    }
    else if (RunRoutineTag.KEYWORD.matches(keyword))
    {
      handler = new RunRoutineTag(node);
    }
    else if (DefineRoutineTag.KEYWORD.matches(keyword))
    {
      handler = new DefineRoutineTag(node);
    }
    else if (EditTag.KEYWORD.matches(keyword))
    {
      handler = new EditTag(node);
    }
    else if (IfTag.KEYWORD.matches(keyword))
    {
      handler = new IfTag(node);
    }

    else if (SubstTag.KEYWORD.matches(keyword))
    {
      handler = new SubstTag(node);
    }

    else if (CaseTag.KEYWORD.matches(keyword))
    {
      handler = new CaseTag(node);
    }
    else if (TokenTag.KEYWORD.matches(keyword))
    {
      handler = new TokenTag(node);
    }
    else if (PropertyTag.KEYWORD.matches(keyword))
    {
      handler = new PropertyTag(node);
    }
    else if (OutputTag.KEYWORD.matches(keyword))
    {
      handler = new OutputTag(node);
    }
    else if (SetOutputTag.KEYWORD.matches(keyword))
    {
      handler = new SetOutputTag(node);
    }
    else if (InputTag.KEYWORD.matches(keyword))
    {
      handler = new InputTag(node);
    }
    else if (SetEntityTag.KEYWORD.matches(keyword))
    {
      handler = new SetEntityTag(node);
    }
    else if (RedirectTag.KEYWORD.matches(keyword))
    {
      handler = new RedirectTag(node);
    }
    else if (SummaryTag.KEYWORD.matches(keyword))
    {
      handler = new SummaryTag(node);
    }
    else if (StringTableTag.KEYWORD.matches(keyword))
    {
      handler = new StringTableTag(node);
    }
    else if (ForEachTag.KEYWORD.matches(keyword))
    {
      handler = new ForEachTag(node);
    }
    else if (DefineDataSourceTag.KEYWORD.matches(keyword))
      handler = new DefineDataSourceTag(node);
    else if (RssFeedTag.KEYWORD.matches(keyword))
    {
      // A push with an "op..." attribute is handled as an iterate tag in push mode.
      boolean found = false;
      // Attribute names are lowercased first, so any name starting with op in any case counts.
      // This branch is needed because RssFeedTag's constructor rejects every attribute other than
      // item, title and names starting with desc, meta or encod.
      for (Enumeration attrs = node.attributes.elements(); attrs.hasMoreElements();)
      {
        TagAttribute attr = (TagAttribute)attrs.nextElement();
        String attrName = attr.getName().toLowerCase();
        if (attrName.startsWith("op"))
        {
          found = true;
          break;
        }
      }
      if (found)
      {
        IterateTag iterateTag = new IterateTag(node);
        iterateTag.setPushMode(true);
        handler = iterateTag;
      }
      else
        handler = new RssFeedTag(node);
    }
    else if (StatusTag.KEYWORD.matches(keyword))
    {
      handler = new StatusTag(node);
    }

    else if (ChannelTag.KEYWORD.matches(keyword))
      handler = new ChannelTag(node);
    else if (ImageTag.KEYWORD.matches(keyword))
      handler = new ImageTag(node);
    else if (ThrowTag.KEYWORD.matches(keyword))
      handler = new ThrowTag(node);
    else if (TryTag.KEYWORD.matches(keyword))
      handler = new TryTag(node);
    else if (CatchTag.KEYWORD.matches(keyword))
      handler = new CatchTag(node);

    else
    {
      // Custom tags are looked up by the exact keyword string in the registry map.
      if (TagRegistry.getCustomTags().containsKey(keyword))
      {
        handler = new CustomTag(node);
      }
      else
      {
        String errMsg = "Could not recognize the keyword '" + keyword + "'. Please verify the keyword name.";
        throw new TemplateException("rsb:parse", errMsg, node);
      }
    }

    // Set before parent registration, so the container receives a node whose handler is already in
    // place.
    node.handler = handler;

    // Only a parent whose handler is a ContainerTag collects children; a parent with any other
    // handler, or no parent at all, leaves the node unregistered.
    if ((node.getParent() != null) && (node.getParent().handler instanceof ContainerTag))
    {
      ContainerTag container = (ContainerTag)node.getParent().handler;
      container.addChild(node);
    }

    return handler;
  }

}
