/*
 * Licence error subtype whose message is always errorsly server url.
 */
package licence;

public class jLicenceExceptionErrorslyServerURL extends jLicenceException
{

   public jLicenceExceptionErrorslyServerURL()
	{
		super("errorsly server url");
	}
    
}
