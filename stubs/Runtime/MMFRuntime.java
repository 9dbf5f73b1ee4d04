// Stands in for the game engine's MMFRuntime, the app's Android activity. The engine's frames
// are not rebuilt: the screen stays blank.
package Runtime;

import android.app.Activity;

public class MMFRuntime extends Activity
{
}
