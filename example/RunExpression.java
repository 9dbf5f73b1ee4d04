// Does the game engine's part for one expression of CRunTriPeaks, and no more: creates the
// object, hands it the parameters in order as text values, evaluates expression N and prints
// the value. After mvn -B compile: java -cp target/classes example/RunExpression.java N [parameter ...]
import Expressions.CValue;
import Extensions.CRunTriPeaks;

import java.util.Arrays;

public class RunExpression
{
	public static void main(String[] args) {
		CRunTriPeaks extension = new CRunTriPeaks();
		extension.createRunObject(null, null, 0);
		extension.ho.setExpParams(Arrays.copyOfRange(args, 1, args.length));
		CValue value = extension.expression(Integer.parseInt(args[0]));
		System.out.println(value == null ? null : value.getString());
		extension.destroyRunObject(false);
	}
}
