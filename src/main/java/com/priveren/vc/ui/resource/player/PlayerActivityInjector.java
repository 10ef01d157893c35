/*
 * PlayerHiltActivity casts its generated component to this type and calls injectPlayer once.
 */
package com.priveren.vc.ui.resource.player;

/**
 * Implemented by the component to fill the player activity's members.
 */
public interface PlayerActivityInjector {
    void injectPlayer(PlayerActivity activity);
}
