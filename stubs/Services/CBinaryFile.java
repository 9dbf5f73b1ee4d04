// Stands in for the game engine's CBinaryFile, an extension's stored data; only named in signatures.
package Services;

public class CBinaryFile
{
}
