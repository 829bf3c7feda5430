/*
 * Fixed-message licence error for failures reading or writing the proxy settings file.
 */
package licence;

public class jLicenceExceptionGeneralIO extends jLicenceException 
{
 public jLicenceExceptionGeneralIO()
 {
  super("general io");
 }
}
