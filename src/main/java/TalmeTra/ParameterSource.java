/*
 * Marker type with no methods; ParameterList implements it.
 */
package TalmeTra;

interface ParameterSource
{
}
