// Stand-in for the server API type SkullMeta: a player head's meta, with the player who owns it.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends Damageable {

    public OfflinePlayer owner;

    public void setOwningPlayer(OfflinePlayer owner){ this.owner = owner; }
}
