// Stands in for the game engine's CRunExtension, the base class of the extensions it loads. Its
// field ho hands an expression its parameters in order; the host queues them with setExpParams.
package Extensions;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Expressions.CValue;
import RunLoop.CCreateObjectInfo;
import Services.CBinaryFile;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class CRunExtension
{
	public final Host ho = new Host();

	public abstract int getNumberOfConditions();
	public abstract boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version);
	public abstract void destroyRunObject(boolean bFast);
	public abstract boolean condition(int num, CCndExtension cnd);
	public abstract void action(int num, CActExtension act);
	public abstract CValue expression(int num);

	public static class Host
	{
		private final Queue<CValue> params = new ArrayDeque<>();

		public void setExpParams(String... texts) {
			for (String text : texts) {
				params.add(new CValue(text));
			}
		}
		public CValue getExpParam() {
			return params.remove();
		}
	}
}
