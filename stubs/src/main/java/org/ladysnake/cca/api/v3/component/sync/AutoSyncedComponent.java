// Stand-in for Cardinal Components API's AutoSyncedComponent: a component that ComponentKey.sync sends.
package org.ladysnake.cca.api.v3.component.sync;

public interface AutoSyncedComponent {
}
