// The example: does the part of the game and Fabric Loader.
package host;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class Example {

    public static void main(String[] args) throws Exception {
        entrypoint("client", ClientModInitializer.class).onInitializeClient();
        Minecraft client = new Minecraft();
        client.options.keyJump.down = true;
        for (int tick = 1; tick <= (args.length > 0 ? Integer.parseInt(args[0]) : 20); tick++) {
            int jumps = client.player.jumps;
            client.tick();
            if (client.player.jumps > jumps) {
                System.out.println("tick " + tick + ": jumped");
            }
        }
        ModMenuApi modMenu = entrypoint("modmenu", ModMenuApi.class);
        client.gui.setScreen(modMenu.getModConfigScreenFactory().create(client.gui.screen()));
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        client.gui.screen().extractRenderState(g, 0, 0, 0);
        g.lines.forEach(System.out::println);
    }

    /**
     * Unlike Fabric Loader, which gathers every mod's entrypoints for a key, this builds only the
     * first one named in fabric.mod.json.
     */
    public static <T> T entrypoint(String kind, Class<T> type) throws Exception {
        try (Reader in = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), "UTF-8")) {
            String name = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints")
                    .getAsJsonArray(kind).get(0).getAsString();
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        }
    }
}
