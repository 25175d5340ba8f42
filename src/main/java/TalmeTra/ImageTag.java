// Stand-in for the template keyword "image".
package TalmeTra;

class ImageTag extends ContainerTag
{
  static final TagKeyword KEYWORD = new TagKeyword("image", "rsb:image", "api:image", "arc:image");

  ImageTag(TemplateNode node)
  {
    super(node);
  }
}
