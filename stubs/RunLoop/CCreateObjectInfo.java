// Stands in for the game engine's CCreateObjectInfo, an object's creation data; only named in signatures.
package RunLoop;

public class CCreateObjectInfo
{
}
