package net.minecraft;

/** Stand-in for the game's Entity: its velocity and its state. */
public class class_1297 {
    /** ground, air (the only one off the ground), riding, gliding, swimming, water, lava or flying. */
    public String state = "air";
    private class_243 velocity = new class_243(0.0D, 0.0D, 0.0D);

    /** updateVelocity, with no yaw. */
    public void method_5724(float speed, class_243 input) {
        method_18799(new class_243(velocity.field_1352 + input.field_1352 * speed,
                velocity.field_1351 + input.field_1351 * speed, velocity.field_1350 + input.field_1350 * speed));
    }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public class_243 method_18798() { return velocity; }
    /**
     * True in every state but air, unlike the game's onGround flag.
     */
    public boolean method_24828() { return !state.equals("air"); }
    public boolean method_5765() { return state.equals("riding"); }
    public boolean method_5681() { return state.equals("swimming"); }
    public boolean method_5799() { return state.equals("water"); }
    public boolean method_5771() { return state.equals("lava"); }
}
