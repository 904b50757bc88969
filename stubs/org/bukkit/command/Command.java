// Stand-in for the server API type Command (PluginCommand): a command that plugin.yml declares, with
// its usage and the executor the plugin sets.
package org.bukkit.command;

public class Command {

    public final String usage;
    public CommandExecutor executor;

    public Command(String usage){ this.usage = usage; }

    public void setExecutor(CommandExecutor executor){ this.executor = executor; }
}
