// Stand-in for the server API type ConsoleCommandSender: the server console, keeping what it was sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {

    public final List<String> messages = new ArrayList<>();

    public void sendMessage(String message){ messages.add(message); }
}
