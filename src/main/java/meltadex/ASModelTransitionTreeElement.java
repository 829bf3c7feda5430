/*
 * Base of transition tree elements: a name, a boolean value and a validity flag, starting as "",
 * false and false. Each subclass supplies its own type string.
 */
package meltadex;

public abstract class ASModelTransitionTreeElement
{
	 private String name;
	 private boolean value;
	 private boolean valid;

	 public ASModelTransitionTreeElement()
	 {
		 name="";
		 value=false;
		 valid=false;
		}

	public abstract String get_type();

	public void set_name(String name)
	{
		this.name=name;
	}

	public String get_name()
	{
		return this.name;
	}	

	public void set_value(boolean value)
	{
		this.value=value;
	}

	public boolean get_value()
	{
		return this.value;
	}

	public void set_valid(boolean valid)
	{
		this.valid=valid;
	}

	public boolean get_valid()
	{
		return this.valid;
	}
}
