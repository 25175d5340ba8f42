/*
 * Abstract view of a result's connection properties, parameters, and primary and secondary
 * metadata.
 */
package TalmeTra;

abstract class ResultMetadata
{
  public abstract ConnectionProperties getProperties();

  public abstract ParameterSource getParameters();

  public abstract MetadataSource getSecondaryMeta();

  public abstract MetadataSource getPrimaryMeta();
}
