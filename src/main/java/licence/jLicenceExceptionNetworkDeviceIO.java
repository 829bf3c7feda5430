/*
 * Fixed-message licence error raised when the engine constructor cannot list network interfaces.
 */
package licence;

public class jLicenceExceptionNetworkDeviceIO extends jLicenceException 
{
 public jLicenceExceptionNetworkDeviceIO()
 {
  super("could not collect network information");
 }
}
