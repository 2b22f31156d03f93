/*
 * Per-player sanity value and last-update time, kept as an entity component that the component
 * library can save and sync.
 */
package com.evderix.mod.component;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public interface SanityComponent extends Component, AutoSyncedComponent {
    float getSanity();
    void setSanity(float sanity);
    void addSanity(float amount);
    long getLastUpdateTime();
    void setLastUpdateTime(long time);
}
