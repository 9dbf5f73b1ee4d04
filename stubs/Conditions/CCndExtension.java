// Stands in for the game engine's CCndExtension, an extension's condition; only named in signatures.
package Conditions;

public class CCndExtension
{
}
