/*
 * Holds the column list as the reference it was given.
 */
package TalmeTra;

import java.util.List;

class MetadataView implements MetadataSource
{
  final List<ColumnInfo> columns;

  MetadataView(List<ColumnInfo> columns)
  {
    this.columns = columns;
  }
}
