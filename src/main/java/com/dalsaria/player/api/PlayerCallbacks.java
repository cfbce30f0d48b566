/*
 * Groups the listener interfaces the Player wrappers call back; most pass the Player itself,
 * errors arrive as a Throwable, and render start carries nothing.
 */
package com.dalsaria.player.api;

public interface PlayerCallbacks {
    interface PreparedListener {
        void onPrepared(Player mp);
    }

    interface CompletionListener {
        void onCompletion(Player mp);
    }

    interface ErrorListener {
        void onError(Throwable t);
    }

    interface BufferingListener {
        void onBuffering(Player mp, int buffering);
    }

    interface RenderStartListener {
        void onRenderStart();
    }
}
