// Stand-in: Sodium's ScrollbarWidget.
package net.caffeinemc.mods.sodium.client.gui.widgets;

public class ScrollbarWidget {
    private final Runnable onScroll;
    private int amount, max;

    public ScrollbarWidget(Runnable onScroll) { this.onScroll = onScroll; }

    public int getScrollAmount() { return amount; }
    public void setMax(int max) { this.max = Math.max(0, max); amount = Math.min(amount, this.max); }
    public void scrollTo(int amount) { this.amount = Math.max(0, Math.min(max, amount)); onScroll.run(); }
}
