// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public final class Minecraft {
    public LocalPlayer player = new LocalPlayer();
    public Object level = new Object();
    public final Gui gui = new Gui();
    public final Options options = new Options();
    public final Object font = new Object();

    public void tick() {
        if (player != null) {
            player.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public final class Gui {
        private Screen screen;

        public Screen screen() {
            return screen;
        }

        public void setScreen(Screen screen) {
            if (screen != null) {
                // Every screen gets a fixed 400 by 240 size here, while Minecraft uses the
                // window's scaled size.
                screen.init(Minecraft.this, 400, 240);
            }
            this.screen = screen;
        }
    }

    public static final class Options {
        public final KeyMapping keyJump = new KeyMapping();
    }
}
