/*
 * Fixed-message licence error; storeProxyParameter raises it when the settings file cannot be
 * opened.
 */
package licence;

public class jLicenceExceptionConfigFile extends jLicenceException
{
	public jLicenceExceptionConfigFile()
	{
		super("config file unknown");
	}
}
