// Stand-in for the server API enum Sound: the sounds the code plays.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_USE, BLOCK_CROP_BREAK, BLOCK_ENDER_CHEST_OPEN, BLOCK_NOTE_BLOCK_BASS, ENTITY_ITEM_BREAK,
    ENTITY_ITEM_PICKUP, ENTITY_PLAYER_SPLASH_HIGH_SPEED, ITEM_CROP_PLANT, UI_BUTTON_CLICK
}
