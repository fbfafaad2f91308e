// Stand-in for Minecraft's tooltip display component, only passed on (host not available here).
package net.minecraft;

public class class_10712 {
}
