// Forge stand-in.
package net.minecraftforge.eventbus.api.bus;
public class BusGroup {}
