/*
 * A column list that also serves as a ParameterSource.
 */
package TalmeTra;

import java.util.List;

final class ParameterList extends MetadataView implements ParameterSource
{
  ParameterList(List<ColumnInfo> columns)
  {
    super(columns);
  }
}
