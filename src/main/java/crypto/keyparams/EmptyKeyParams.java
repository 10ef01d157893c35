/*
 * Declares a class with no fields or methods of its own.
 */
package crypto.keyparams;

public class EmptyKeyParams
		{

}
