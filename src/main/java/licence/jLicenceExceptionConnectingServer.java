/*
 * Fixed-message licence error that ping and checkLicense raise when a web service call fails.
 */
package licence;

public class jLicenceExceptionConnectingServer extends jLicenceException
{
 public jLicenceExceptionConnectingServer()
 {
  super("error while attempting to connect to server. (probably proxy)");
 }
}
