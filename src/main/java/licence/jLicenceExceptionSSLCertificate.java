/*
 * Fixed-message licence error that ping raises when the TLS handshake fails.
 */
package licence;

public class jLicenceExceptionSSLCertificate extends jLicenceException 
{
 public jLicenceExceptionSSLCertificate()
 {
  super("error occurred while validating ssl certificat. Use actual JRE.");
 }
}
