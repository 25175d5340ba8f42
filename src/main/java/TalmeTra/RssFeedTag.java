package TalmeTra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Handler for the push keywords. It renders an item and can override its title and description for
 * the duration of the render.
 */
public class RssFeedTag implements TemplateTag
{

  static final TagKeyword KEYWORD = new TagKeyword("push", "rsb:push", "api:push", "arc:push");

  private String keyword = null;

  private TemplateNode source;

  private AttributeExpression encoding;

  private AttributeExpression description;

  private AttributeExpression itemSource;

  private AttributeExpression meta;

  private AttributeExpression title;

  private TemplateItem itemNode;

  public RssFeedTag(TemplateNode node)
    throws TemplateException
  {
    source = node;

    keyword = KEYWORD.keywordOf(source);

    // Attribute names match case-insensitively. "item" and "title" must match exactly, while the
    // others match by prefix, such as "description" or "encoding". Any other name fails at parse
    // time.
    for (Enumeration attrs = source.attributes.elements();
         attrs.hasMoreElements();)
    {
      TagAttribute token = (TagAttribute)attrs.nextElement();
      String attrName = token.getName();
      String attrValue = token.getValue();

      if (attrName.equalsIgnoreCase("item"))
        itemSource = new AttributeExpression(attrValue, source);
      else
        if (attrName.equalsIgnoreCase("title"))
          title = new AttributeExpression(attrValue, source);
        else
          if (attrName.toLowerCase().startsWith("desc"))
            description = new AttributeExpression(attrValue, source);
          else
            if (attrName.toLowerCase().startsWith("meta"))
              meta = new AttributeExpression(attrValue, source);
            else
              if (attrName.toLowerCase().startsWith("encod"))
                encoding = new AttributeExpression(attrValue, source);
              else
                throw new TemplateException(getKeyword(), "Unknown attribute " + attrName + ".", this.source);
    }
  }

  @Override
  public void execute(TemplateContext context)
    throws ServiceException
  {
    context.setLocation(source.location);

    context.enterTag(this);

    try
    {
      RssFeedTag.renderItem(this, context);
    }
    catch (ServiceException ex)
    {
      // The error is reported against this tag and still rethrown. exitTag runs either way.
      context.reportError(this, ex);
      throw ex;
    }
    finally
    {
      context.exitTag(this);
    }
  }

  public static void renderItem(RssFeedTag tag, TemplateContext context)
    throws ServiceException
  {
    boolean encodingCdata = false;
    String descriptionStr = null;
    String titleStr = null;
    Vector oldDescription = null;
    Vector oldTitle = null;

    // Only "cdata", in any case, turns on CDATA marking.
    if ((tag.encoding != null) && (tag.encoding.evaluate(context).toLowerCase().equals("cdata")))
      encodingCdata = true;

    // Use the specified item to render.  Else, use the current item of the context.

    if (tag.itemSource != null)
    {
      // We are supposed to use a named item as the base for
      // rendering.  If it does not exist, fail.
      tag.itemNode = context.getItem(tag.itemSource.evaluate(context));
      if (tag.itemNode == null)
        throw new TemplateException(tag.getKeyword(), "No such item " +
          tag.itemSource.evaluate(context), tag.source);

      // A copy is rendered only when copyItems is on and features 40 and 41 are both off.
      if (context.settings.copyItems && (!Features.isEnabled(40)) && (!Features.isEnabled(41)))
      {
        // Render from a copy of the item instead of the item itself.
        TemplateItem copy = TemplateItem.copy(tag.itemNode, true);
        tag.itemNode.select("*");
        tag.itemNode = copy;
      }

    }
    else
    {
      // Use the current item pointed to by the context.
      tag.itemNode = context.getCurrentItem();
    }

    // With flag 8 set, title and description are neither computed nor restored.
    if (!context.hasFlag(8))
    {
      // Set the title and description for this item.

      if (tag.title != null)
      {
        titleStr = tag.title.evaluate(context);
      }

      // Check which description mode is being used.  If we have a string,
      // then just set that into the item.  Otherwise, process the
      // tag's children.
      if (tag.description == null)
      {

        OutputStream outputStream = null;
        try
        {
          // Child output is captured, passed through to the previous stream, and also used as the
          // description.
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          outputStream = context.getOutputStream();
          context.setOutputStream(baos);

          // Process the body of this tag
          tag.processChildren(context);

          byte[] baosBytes = baos.toByteArray();
          if (baosBytes.length > 0)
          {
            if (outputStream != null)
            {
              outputStream.write(baosBytes);
            }
            descriptionStr = TextEncoding.decode(baosBytes);
          }
        }
        catch (IOException e)
        {
          throw new TemplateException(tag.getKeyword(), "Unable to write to the template stream.", tag.source);
        }
        finally
        {
          // Restore the previous stream.
          context.setOutputStream(outputStream);

          // Empty child output counts as no description, which leaves the item untouched.
          if ((descriptionStr != null) && (descriptionStr.equals("")))
            descriptionStr = null;
        }
      }
      else
      {
        // The user specified a description, so use this instead of
        // rendering the child tags.
        descriptionStr = tag.description.evaluate(context);
      }

      // These values are restored at the end of this method.
      if (descriptionStr != null)
      {
        // The previous values are kept so the finally block can put them back after rendering.
        oldDescription = tag.itemNode.getAll("rss:description", false);
        tag.itemNode.set("rss:description", descriptionStr);
      }
      if (titleStr != null)
      {
        oldTitle = tag.itemNode.getAll("rss:title", false);
        tag.itemNode.set("rss:title", titleStr);
      }

    }

    // check for CDATA encoding.
    if (encodingCdata)
    {
      // This marker is not undone after rendering.
      tag.itemNode.set("_cdata_description", "true");
    }

    TemplateItem metaNode = null;
    try
    {
      if (tag.meta != null)
      {
        metaNode = context.getItem(tag.meta.evaluate(context));
      }

      // Meta is pushed only when the named item exists, and it is popped in the same finally block.
      if (metaNode != null)
      {
        context.pushMeta(metaNode);
      }

      // Render the item.
      context.renderItem(tag.itemNode);
    }
    finally
    {
      // Restore the item so it has the proper values when
      // processing the rest of the template, either the title or the description
      // attribute may have changed it.
      if (!context.hasFlag(8))
      {
        if (descriptionStr != null)
          tag.itemNode.setAll("rss:description", oldDescription);
        if (titleStr != null)
          tag.itemNode.setAll("rss:title", oldTitle);
      }

      if (metaNode != null)
        context.popMeta();
    }
  }

  /**
   * Children without a handler are skipped, and a tag without a source node renders nothing.
   */
  protected void processChildren(TemplateContext context)
    throws ServiceException
  {
    if (source == null)
      return;

    // Render the child nodes
    Vector<TemplateNode> children = source.getChildren();

    for (int i = 0;
         i < children.size();
         i++)
    {
      TemplateNode child = children.get(i);

      TemplateTag handler = child.handler;

      if (handler != null)
      {
        handler.execute(context);
      }
    }
  }

  public String getKeyword()
  {
    return keyword;
  }

}
