/*
 * Stores one player's sanity, kept between 0 and 100 and starting at 100, along with a timestamp.
 * Both values are written to and read from NBT under the keys "sanity" and "lastUpdateTime".
 */
package com.evderix.mod.component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

public class SanityComponentImpl implements SanityComponent {
    private float sanity = 100.0f;
    private long lastUpdateTime = 0L;
    private final class_1657 provider;

    public SanityComponentImpl(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public float getSanity() {
        return this.sanity;
    }

    @Override
    public void setSanity(float sanity) {
        // Out-of-range input is pinned: 130 becomes 100 and -5 becomes 0.
        float clamped = Math.max(0f, Math.min(100f, sanity));
        // An unchanged value returns early, so repeated calls with the same sanity send no sync.
        if (this.sanity == clamped) return;
        this.sanity = clamped;
        // Only the server side pushes changes to clients
        if (!this.provider.method_37908().method_8608()) {
            SanityComponentRegistry.SANITY.sync(this.provider);
        }
    }

    @Override
    public void addSanity(float amount) {
        // Going through setSanity applies the same clamping and sync, so adding 20 at 90 stores
        // 100.
        setSanity(this.sanity + amount);
    }

    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public void setLastUpdateTime(long time) {
        // Unlike sanity, the timestamp changes without triggering a sync.
        this.lastUpdateTime = time;
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        this.sanity = tag.method_10583("sanity");
        this.lastUpdateTime = tag.method_10537("lastUpdateTime");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10548("sanity", this.sanity);
        tag.method_10544("lastUpdateTime", this.lastUpdateTime);
    }
}
