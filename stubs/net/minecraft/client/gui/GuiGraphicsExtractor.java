// Stand-in for Minecraft's GuiGraphicsExtractor: records the text drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();

    public void centeredText(Object font, Component text, int x, int y, int color) {
        lines.add("at " + x + "," + y + ": " + text.getString());
    }
}
