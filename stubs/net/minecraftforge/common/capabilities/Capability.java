// Stand-in for Forge's Capability: a named kind of handler that blocks and stacks can offer.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {}
