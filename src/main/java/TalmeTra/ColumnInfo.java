/*
 * Pairs a column name with an int SQL type code; both fields are final.
 */
package TalmeTra;

public class ColumnInfo
{
  public final String name;
  public final int sqlType;

  public ColumnInfo(String name, int sqlType)
  {
    this.name = name;
    this.sqlType = sqlType;
  }
}
