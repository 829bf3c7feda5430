/*
 * Tree node for transition conditions with three child links, left, right and next, that other
 * tree elements may fill in; each is null until set. Its type string is "node".
 */
package meltadex;

public class ASModelTransitionNode extends ASModelTransitionTreeElement
{
	private ASModelTransitionTreeElement left;
	private ASModelTransitionTreeElement next;
	private ASModelTransitionTreeElement right;

	public ASModelTransitionNode()
	{
		left=null;
		next=null;
		right=null;
	}

	public ASModelTransitionTreeElement get_left()
	{
		return left;
	}

	public void set_left(ASModelTransitionTreeElement left)
	{
		this.left = left;
	}

	public ASModelTransitionTreeElement get_right()
	{
		return right;
	}

	public void set_right(ASModelTransitionTreeElement right)
	{
		this.right = right;
	}

	public ASModelTransitionTreeElement get_next()
	{
		return next;
	}

	public void set_next(ASModelTransitionTreeElement next)
	{
		this.next = next;
	}

	/**
	 * The fixed tag that tells a node apart from other tree elements.
	 */
	@Override
	public String get_type()
	{
		return "node";
	}
}
