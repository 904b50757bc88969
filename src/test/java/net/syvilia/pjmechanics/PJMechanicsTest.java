/*
 * Checks startup and shutdown. Enabling with no config turns every mechanic on and registers the
 * mech command. Disabling writes each setting to config.yml, and a later load reads it back,
 * keeping mechanics the file does not name switched on.
 */
package net.syvilia.pjmechanics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class PJMechanicsTest extends PluginTest {

    @Test
    void enablesWithEveryMechanicOnAndSavesThemOnDisable(){
        assertEquals(20, PJMechanics.settings.size());
        assertTrue(PJMechanics.settings.values().stream().allMatch(on -> on));
        assertNotNull(plugin.getCommand("mech").executor);
        // Disabling is what writes config.yml, so the file is read only after this call.
        server.disable(plugin);
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(folder, "config.yml"));
        for(MechanicType type : MechanicType.values()){
            assertEquals(true, saved.get(type.name()));
        }
    }

    @Test
    void readsAMechanicTurnedOffInConfig() throws Exception {
        server.disable(plugin);
        Files.writeString(new File(folder, "config.yml").toPath(), "ZOMBIE_FIRE: false\n");
        // The config names only ZOMBIE_FIRE, and every other mechanic stays on.
        server.load(folder);
        assertFalse(PJMechanics.isEnabled(MechanicType.ZOMBIE_FIRE));
        assertTrue(PJMechanics.isEnabled(MechanicType.SALVAGE));
    }
}
