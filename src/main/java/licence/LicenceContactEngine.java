/*
 * Client for a remote licence service. At construction it reads the hardware address of the first
 * suitable network adapter. It loads optional HTTPS proxy settings from an XML properties file
 * under the user's home and pings the server to learn the caller's IP and host name. It then sends
 * a licence query carrying an MD5 checksum, and accepts the reply only if a checksum it computes
 * itself matches the one returned. Each network call first copies the stored proxy fields into
 * JVM-wide system properties, and main runs this sequence once and prints every result to the
 * console.
 */
package licence;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Properties;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.WebServiceException;

import omni.server.webservice.CheckLicense;
import omni.server.webservice.CheckLicenseResponseData;
import omni.server.webservice.CheckLicense_Service;
import omni.server.webservice.Ping;
import omni.server.webservice.PingResponseData;
import omni.server.webservice.Ping_Service;
import omni.server.webservice.UnknownHostException_Exception;

public class LicenceContactEngine
{

 /**
  * Language, software name and version are fixed values that go into every licence query and into
  * both checksums.
  */
 private final String Language = "de";

 /*
  * Local variables for caching
  */
 private final String Software = "OmniControl";
 private final String Version = "3.6.9f";
 /**
  * Licensed, Reason and Innovation are filled only by a checkLicence call whose reply checksum
  * matched, Host and IP by a successful ping, and MAC by the constructor; until then they stay
  * empty strings.
  */
 private String Licensed = "";
 private String Reason = "";
 private String Innovation = "";
 private String Host = "";
 private String IP = "";
 private String MAC = "";
 /**
  * Returns the MD5 digest of the input as 32 lowercase hex digits; the bytes come from the
  * platform default charset, so non-ASCII text can hash differently on machines with different
  * defaults.
  */
 private static String getMD5(String input) throws NoSuchAlgorithmException
 {
  //Static getMD5 method
  MessageDigest md = MessageDigest.getInstance("MD5");
  byte[] messageDigest = md.digest(input.getBytes());
  // Signum 1 reads the digest as a non-negative number, so toString(16) never gives a minus sign,
  // but leading zero digits are lost: a digest starting with byte 0x0F yields 31 digits, and one
  // zero is prepended below.
  BigInteger number = new BigInteger(1, messageDigest);
  String hashtext = number.toString(16);
  // Now we need to zero pad it if you actually want the full 32 chars.
  while (hashtext.length() < 32)
  {
   hashtext = "0" + hashtext;
  }
  return hashtext;
 }

 /**
  * Runs one diagnostic pass; any jLicenceException, including the one the constructor may throw,
  * ends the pass at the catch below.
  */
 public static void main(String[] args) throws URISyntaxException
 {

  try
  {
   LicenceContactEngine engine = new LicenceContactEngine();
   engine.loadProxyParameter();

   System.out.println("--------------------------------------------");
   System.out.println("System-Information");
   System.out.println("--------------------------------------------");
   System.out.println("OSArch:       " + System.getProperty("os.arch"));
   System.out.println("OSName:       " + System.getProperty("os.name"));
   System.out.println("OSVersion:    " + System.getProperty("os.version"));
   System.out.println("JavaVendor:   " + System.getProperty("java.vendor"));
   System.out.println("JavaVersion:  " + System.getProperty("java.version"));
   System.out.println("UserName:     " + System.getProperty("user.name"));
   System.out.println("--------------------------------------------");
   System.out.println("LicenceContactEngine");
   System.out.println("--------------------------------------------");
   System.out.println("ProxyUsed:    " + engine.isProxyUsed());
   System.out.println("ProxyHost:    " + engine.getProxyHost());
   System.out.println("ProxyPort:    " + engine.getProxyPort());
   System.out.println("--------------------------------------------");
   // This ping fills IP and Host; the second ping below repeats the request and decides whether
   // the licence check runs at all.
   System.out.println("Server alive: " + engine.pingLicenceServer());
   System.out.println("--------------------------------------------");
   System.out.println("Software:     " + engine.getSoftware());
   System.out.println("Version:      " + engine.getVersion());
   System.out.println("Language:     " + engine.getLanguage());
   System.out.println("MAC:          " + engine.getMAC());
   System.out.println("--------------------------------------------");
   if (engine.pingLicenceServer() == true)
   {
    System.out.println("Licenced:     " + engine.checkLicence());
    System.out.println("IP:           " + engine.getIP());
    System.out.println("Host:         " + engine.getHost());
    System.out.println("Reason:       " + engine.getReason());
    System.out.println("Innovation:   " + engine.getInnovation());
    System.out.println("--------------------------------------------");
   }
   // Writes back the settings just loaded; when no file existed it creates one with the defaults
   // (no proxy, empty host and port).
   engine.storeProxyParameter();
  }
  catch (jLicenceException ex)
  {
   // write any exceptions out to console
   System.out.println(ex);
  }
 }
 /*
  * for ProxyParameter
  */
 private boolean ProxyUsed;
 private String ProxyHost;
 private String ProxyPort;
 private String RegistryPath;
 private String RegistryFile;
 /*
  * private-Flags
  */
 private boolean isAlive = false;

 /**
  * Sets proxy defaults and the settings path, then scans the interfaces; a SocketException while
  * listing them becomes jLicenceExceptionNetworkDeviceIO, and if none qualifies MAC stays empty
  * and is still sent in queries.
  */
 public LicenceContactEngine() throws jLicenceExceptionNetworkDeviceIO
 {
  /*
   * Initialize all variables
   */

  ProxyUsed = false;
  ProxyHost = "";
  ProxyPort = "";
  RegistryPath = System.getProperty("user.home") + "/OmniControl/Properties/";
  RegistryFile = "Proxy.data";

  try
  {
   // get Interface/MAC
   Enumeration ifaces = NetworkInterface.getNetworkInterfaces();

   while (ifaces.hasMoreElements())
   {
    NetworkInterface ni = (NetworkInterface) ifaces.nextElement();

    // Only interfaces that are up, not loopback and whose names start with a listed prefix count;
    // any name beginning with en passes, which already covers enp.
    if (ni.isUp() && !ni.isLoopback())
    {
     if (ni.getName().startsWith("eth") || ni.getName().startsWith("wlan") || ni.getName().startsWith("enp")
     || ni.getName().startsWith("wlp") || ni.getName().startsWith("en"))
     {
      byte[] mac = ni.getHardwareAddress();
      // Interfaces that report no hardware address are skipped.
      if (mac != null)
      {
       StringBuilder sb = new StringBuilder();
       for (int i = 0; i < mac.length; i++)
       {
        // Each byte becomes two uppercase hex digits, with a hyphen between bytes and a negative
        // byte such as -1 printed as FF, so six bytes give a 17-character string like
        // AA-BB-CC-DD-EE-FF.
        sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
       }
       // selecting the first one found
       if (MAC.isEmpty())
       {
        MAC = sb.toString();
       }
      }
     }
    }
   }
  }
  catch (SocketException ex)
  {
   throw new jLicenceExceptionNetworkDeviceIO();
  }

 }

 /*
  * Getter and Setter from here
  */
 public String getHost()
 {
  return Host;
 }

 public String getIP()
 {
  return IP;
 }

 public String getInnovation()
 {
  return Innovation;
 }

 public String getLanguage()
 {
  return Language;
 }

 public String getLicensed()
 {
  return Licensed;
 }

 public String getMAC()
 {
  return MAC;
 }

 public String getProxyHost()
 {
  return ProxyHost;
 }

 public String getProxyPort()
 {
  return ProxyPort;
 }

 public String getReason()
 {
  return Reason;
 }

 public String getSoftware()
 {
  return Software;
 }

 public String getVersion()
 {
  return Version;
 }

 public boolean isProxyUsed()
 {
  return ProxyUsed;
 }
 
 /**
  * Replaces the three proxy fields from the XML file; a missing file is ignored and keeps the
  * current values, while other read or parse errors become jLicenceExceptionGeneralIO.
  */
 public void loadProxyParameter() throws jLicenceException
 {
  Properties p = new Properties();
  
  try
  {
   p.loadFromXML(new FileInputStream(RegistryPath + RegistryFile));

   // ProxyUsed ends up true only for the exact text true; a missing key, false, or any other text
   // such as TRUE or yes gives false.
   if (p.getProperty("ProxyUsed", "false").compareTo("false") == 0)
   {
    ProxyUsed = false;
   }
   else
   {
    ProxyUsed = p.getProperty("ProxyUsed", "false").compareTo("true") == 0;
   }
   ProxyHost = p.getProperty("ProxyHost", "");
   ProxyPort = p.getProperty("ProxyPort", "");
  }
  catch (FileNotFoundException ex)
  {
   // do nothing
  }
  catch (IOException ex)
  {
    throw new jLicenceExceptionGeneralIO();
  }
 }

 /**
  * Copies the proxy choice into the JVM-wide https.proxyHost and https.proxyPort properties, which
  * affect every later HTTPS connection in the process; when used is true, host and port must be
  * non-null because System.setProperty rejects null.
  */
 private void manageProxySetting(boolean used, String host, String port)
 {

  if (used == true)
  {
   System.setProperty("https.proxyHost", host);
   System.setProperty("https.proxyPort", port);
  }
  else
  {
   System.clearProperty("https.proxyHost");
   System.clearProperty("https.proxyPort");
  }
 }

 /**
  * Returns true only when the reply's checksum verifies and its licensed field is exactly true; a
  * missing MD5 algorithm returns false before any request, while connection errors from
  * checkLicense propagate unchecked.
  */
 public boolean checkLicence()
 {
  manageProxySetting(this.ProxyUsed, this.ProxyHost, this.ProxyPort);

  String reason;
  String innovation;
  String licensed;
  String serverchecksum;
  String returnchecksum;
  CheckLicenseResponseData checkRes = new CheckLicenseResponseData();

  try
  {
   // The request checksum is MD5 of CheckIt followed by software, version, language and MAC,
   // joined without separators.
   checkRes = checkLicense(getSoftware(), getVersion(), getLanguage(), getMAC(), getMD5("CheckIt" + getSoftware() + getVersion() + getLanguage() + getMAC()));
  }
  catch (java.security.NoSuchAlgorithmException ex)
  {
   return false;
  }
  reason = checkRes.getReason();
  innovation = checkRes.getInnovation();
  licensed = checkRes.getLicensed();
  serverchecksum = checkRes.getChecksum();
  try
  {
   // The reply is verified by hashing the same text with innovation, licensed and reason appended
   // in that order.
   returnchecksum = getMD5("CheckIt" + getSoftware() + getVersion() + getLanguage() + getMAC() + innovation + licensed + reason);
  }
  catch (java.security.NoSuchAlgorithmException ex)
  {
    // This placeholder makes the comparison below fail unless the server sent exactly this text as
    // its checksum.
    returnchecksum = "unsupported function";
  }
  // The cached fields change only on a match, so a rejected reply leaves the last verified results
  // in place.
  if (serverchecksum.compareTo(returnchecksum) == 0)
  {
   this.Reason = reason;
   this.Innovation = innovation;
   this.Licensed = licensed;
   return licensed.compareTo("true") == 0;
  }
  else
  {
   return false;
  }
 }

 /**
  * On a connection failure it sets isAlive to false and rethrows; otherwise it overwrites IP and
  * Host from the reply and is alive only for the exact state alive.
  */
 public boolean pingLicenceServer() throws jLicenceException
 {
  manageProxySetting(this.ProxyUsed, this.ProxyHost, this.ProxyPort);

  PingResponseData pingRes = new PingResponseData();
  pingRes.setState("");

  try
  {
   pingRes = ping();
  }
  catch (jLicenceException ex)
  {
   isAlive = false;
   throw ex;
  }

  this.IP = pingRes.getIp();
  this.Host = pingRes.getHost();
  this.isAlive = pingRes.getState().equals("alive");

  return this.isAlive;
 }

 public boolean isAlive()
 {
  return this.isAlive;
 }

 /**
  * Setters only change the fields; new values apply at the next ping or licence check and are
  * saved only by storeProxyParameter.
  */
 public void setProxyHost(String ProxyHost)
 {
  this.ProxyHost = ProxyHost;
 }

 public void setProxyPort(String ProxyPort)
 {
  this.ProxyPort = ProxyPort;
 }

 public void setProxyUsed(boolean ProxyUsed)
 {
  this.ProxyUsed = ProxyUsed;
 }
 
 /**
  * Saves the three proxy fields as XML properties, creating the directory first; a
  * FileNotFoundException, such as when the directory could not be made, becomes
  * jLicenceExceptionConfigFile, and other write errors become jLicenceExceptionGeneralIO.
  */
 public void storeProxyParameter() throws jLicenceException
 {

  File file = new File(RegistryPath);
  if ((!file.exists()))
  {
   file.mkdirs();
  }
  Properties p = new Properties();
  p.setProperty("ProxyUsed", Boolean.toString(ProxyUsed));
  p.setProperty("ProxyHost", ProxyHost);
  p.setProperty("ProxyPort", ProxyPort);
  try
  {
   p.storeToXML(new FileOutputStream(RegistryPath + RegistryFile), "nocomment");
  }
  catch (FileNotFoundException ex)
  {
    throw new jLicenceExceptionConfigFile();
  }
  catch (IOException ex)
  {
   throw new jLicenceExceptionGeneralIO();
  }
 }

 /**
  * Calls the Ping service; on failure the exception is printed, then a cause of
  * SSLHandshakeException becomes jLicenceExceptionSSLCertificate and any other cause becomes
  * jLicenceExceptionConnectingServer.
  */
 private static PingResponseData ping() throws jLicenceException
 {

  PingResponseData returnValue = new PingResponseData();
  try
  {
   Ping_Service service = new Ping_Service();
   Ping port = service.getPingPort();
   returnValue = port.ping();
  }
  catch (UnknownHostException_Exception | WebServiceException ex)
  {
   System.out.println(ex.toString());
   Throwable cause = ex.getCause();
   if(SSLHandshakeException.class.isInstance(cause))
   {
     throw new jLicenceExceptionSSLCertificate();
   }
   else
   {
     throw new jLicenceExceptionConnectingServer();
   }
  }
  return returnValue;
 }

 /**
  * Every WebServiceException here, including handshake failures, becomes
  * jLicenceExceptionConnectingServer.
  */
 private static CheckLicenseResponseData checkLicense(java.lang.String software, java.lang.String version, java.lang.String language, java.lang.String mac, java.lang.String md5) throws jLicenceException
 {
  CheckLicenseResponseData returnValue = new CheckLicenseResponseData();
  try
  {
   CheckLicense_Service service = new CheckLicense_Service();
   CheckLicense port = service.getCheckLicensePort();
   returnValue = port.checkLicense(software, version, language, mac, md5);
  }
  catch (WebServiceException ex)
  {
    throw new jLicenceExceptionConnectingServer();
  }
  return returnValue;
 }

}
