// Stand-in for the game server's config file, handed on to BoostedYAML.
package org.bukkit.configuration.file;

import dev.dejvokep.boostedyaml.YamlDocument;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileConfiguration extends YamlDocument {
    public FileConfiguration(File file, InputStream defaults) throws IOException {
        super(file, defaults);
    }
}
