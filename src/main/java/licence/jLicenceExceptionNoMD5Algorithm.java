/*
 * Licence error subtype whose message is always no md5 algorithm.
 */
package licence;

public class jLicenceExceptionNoMD5Algorithm extends jLicenceException
{

   public jLicenceExceptionNoMD5Algorithm()
	{
		super("no md5 algorithm");
	}
    
}
