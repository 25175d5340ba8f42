/*
 * Exposes a service connection as result metadata. The metadata views and the parameter list are
 * built once in the constructor, and the getters return them unchanged.
 */
package TalmeTra;

import java.util.List;

final class MetadataProvider extends ResultMetadata {

  private ServiceConnection connection;
  private List<ColumnInfo> columns;
  private ParameterSource parameters;
  private MetadataView primaryMeta;
  private MetadataView secondaryMeta;

  public MetadataProvider(ServiceConnection connection, List<ColumnInfo> columns){
    this.connection = connection;
    this.columns = columns;

    this.primaryMeta = new MetadataView(connection.getPrimaryMetadata());
    this.secondaryMeta = new MetadataView(connection.getSecondaryMetadata());
    // Parameters come from the secondary metadata, the same source as secondaryMeta.
    this.parameters = new ParameterList(connection.getSecondaryMetadata());
  }

  @Override
  public ConnectionProperties getProperties(){
    // The connection itself serves as the properties object.
    return this.connection;
  }

  @Override
  public ParameterSource getParameters(){
    return this.parameters;
  }

  @Override
  public MetadataSource getSecondaryMeta() {
    return this.secondaryMeta;
  }

  @Override
  public MetadataSource getPrimaryMeta() {
    return this.primaryMeta;
  }
}
