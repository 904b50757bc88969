// Stand-in for the server API type Chunk: a world keeps one per chunk coordinate (x>>4, z>>4).
package org.bukkit;

public class Chunk {
}
