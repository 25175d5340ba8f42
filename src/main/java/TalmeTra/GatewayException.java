/*
 * Checked error that process throws while the engine is inactive.
 */
package TalmeTra;

public class GatewayException extends Exception
{
}
