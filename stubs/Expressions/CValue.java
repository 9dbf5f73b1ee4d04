// Stands in for the game engine's CValue, an expression's value: a whole number or a text. The
// host hands parameters in as text, so getInt() reads a text as a whole number.
package Expressions;

public class CValue
{
	private final String text;

	public CValue(int value) {
		text = Integer.toString(value);
	}
	public CValue(String value) {
		text = value;
	}
	public String getString() {
		return text;
	}
	public int getInt() {
		return Integer.parseInt(text);
	}
}
