// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {

    String getText();

}
