/*
 * Keeps one widget's hover highlight and click pulse, both in 0..1; update must run once per frame
 * with a nanosecond timestamp.
 */
package x.haider.prismpanel.animation;

import net.fabricmc.api.*;

@Environment(EnvType.CLIENT)
public final class SidebarInteractionAnimation {
    private long last, pulseAt;
    private boolean pulsed;
    private float highlight;

    public void activate(long nanos) {
        pulseAt = nanos;
        pulsed = true;
    }

    public Frame update(long nanos, boolean hovered, boolean focused, boolean selected, boolean active, boolean visible) {
        // Highlight crosses 0..1 in 120 ms; the first call has no earlier time, so it steps by 0.
        float step = last == 0 ? 0 : (nanos - last) / 120e6f;
        last = nanos;
        boolean on = (hovered || focused || selected) && active && visible;
        highlight = on ? Math.min(1, highlight + step) : Math.max(0, highlight - step);
        // Pulse falls linearly from 1 at activate to 0 after 250 ms, e.g. 0.5 at 125 ms.
        float pulse = pulsed ? Math.max(0, 1 - (nanos - pulseAt) / 250e6f) : 0;
        return new Frame(highlight, pulse);
    }

    public record Frame(float highlight, float pulse) {}
}
