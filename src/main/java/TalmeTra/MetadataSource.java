/*
 * Marker type with no methods, implemented by MetadataView.
 */
package TalmeTra;

interface MetadataSource
{
}
