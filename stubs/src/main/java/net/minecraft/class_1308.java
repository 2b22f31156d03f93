// Stand-in for Minecraft's MobEntity: goal selectors filled by method_5959, a target, persistence.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    public int field_6194;
    private class_1309 target;
    public boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Runs for any world; Minecraft does this only server-side.
        method_5959();
    }

    protected void method_5959() { }
    public void method_5971() { persistent = true; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
}
