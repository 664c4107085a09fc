// Stand-in for the Bukkit server API: the static way in to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        for (CommandSender player : server.getOnlinePlayers()) {
            player.sendMessage(message);
        }
        server.getConsoleSender().sendMessage(message);
    }
}
