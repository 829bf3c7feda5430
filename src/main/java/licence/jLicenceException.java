/*
 * Unchecked base type of the licence errors, so callers need not declare it.
 */
package licence;

public class jLicenceException extends RuntimeException
{

	public jLicenceException()
	{
	}

	public jLicenceException(String message)
	{
		super(message);
	}
}
