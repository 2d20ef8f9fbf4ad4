// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public final class LocalPlayer {
    public boolean passenger;
    public boolean inWater;
    public boolean inLava;
    public int jumps;
    private final Abilities abilities = new Abilities();
    private double y;
    private double speed;

    public boolean isPassenger() {
        return passenger;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean isInWater() {
        return inWater;
    }

    public boolean isInLava() {
        return inLava;
    }

    /**
     * Ground here is only y 0 with simple gravity, while Minecraft checks collision with blocks.
     */
    public boolean onGround() {
        return y <= 0 && speed <= 0;
    }

    public void jumpFromGround() {
        jumps++;
        speed = 0.42;
    }

    public void tick() {
        y = Math.max(0, y + speed);
        speed = y > 0 ? (speed - 0.08) * 0.98 : 0;
    }

    public static final class Abilities {
        public boolean flying;
    }
}
