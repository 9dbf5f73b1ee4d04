// Stands in for the game engine's CActExtension, an extension's action; only named in signatures.
package Actions;

public class CActExtension
{
}
