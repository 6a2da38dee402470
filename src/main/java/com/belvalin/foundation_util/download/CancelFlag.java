/*
 * Cancellation switch that a download task checks after writing each chunk.
 */
package com.belvalin.foundation_util.download;

public class CancelFlag {

    boolean cancelled = false;

    public boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
