/*
 * Side panel that shows GPU or CPU hardware facts with animated art, two section tabs and a close
 * button. Its owner forwards ticks, resizes and clicks. A click runs onClose or switches the
 * section and reports it, until removed swaps in a no-op. Facts come from OSHI once per run and
 * are shared by all instances.
 */
package x.haider.prismpanel.ui;

import java.util.*;
import java.util.function.Consumer;

import net.fabricmc.api.*;
import net.minecraft.*;

import oshi.hardware.*;

import x.haider.prismpanel.layout.SystemInfoLayout;

@Environment(EnvType.CLIENT)
public final class SystemInfoPanel implements class_364, class_4068 {
    private static List<String> gpuFacts, cpuFacts;
    private final Runnable onClose;
    private Consumer<Section> onSectionChanged;
    /**
     * Starts from a zero-size box, so clicks miss and drawing has no size until resize is called.
     */
    private SystemInfoLayout layout = SystemInfoLayout.calculate(new SystemInfoLayout.Box(0, 0, 0, 0));
    private Section section = Section.GPU;
    private int ticks;

    public enum Section { GPU, CPU }

    public SystemInfoPanel(Runnable onClose, Consumer<Section> onSectionChanged) {
        this.onClose = onClose;
        this.onSectionChanged = onSectionChanged;
    }

    public void tick() { ticks++; }
    public void resize(SystemInfoLayout.Box box) { layout = SystemInfoLayout.calculate(box); }
    public void restoreSection(Section section) { this.section = section; }
    public void removed() { onSectionChanged = s -> {}; }

    @Override
    public boolean method_25405(double mx, double my) { return layout.box().contains(mx, my); }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Clicks outside the box return false, leaving them to other widgets; any click inside is
        // consumed, even on empty space.
        if (!method_25405(mx, my)) return false;
        if (layout.close().contains(mx, my)) onClose.run();
        for (Section s : Section.values()) {
            // The tab index is the section's ordinal, so GPU's tab starts at box.x + 4 and CPU's
            // at box.x + 58; the field updates before the callback sees the new section.
            if (layout.tab(s.ordinal()).contains(mx, my)) onSectionChanged.accept(section = s);
        }
        return true;
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float delta) {
        class_327 font = class_310.method_1551().field_1772;
        SystemInfoLayout.Box box = layout.box(), close = layout.close();
        SidebarFrame.draw(g, box.x(), box.y(), box.width(), box.height());
        for (Section s : Section.values()) {
            SystemInfoLayout.Box tab = layout.tab(s.ordinal());
            SidebarFrame.drawAction(g, tab.x(), tab.y(), tab.width(), tab.height(), s == section ? 1f : 0f);
            g.method_25300(font, class_2561.method_43471("prismpanel.system." + s.name().toLowerCase()).getString(), tab.x() + tab.width() / 2, tab.y() + 6, -1);
        }
        g.method_25300(font, "×", close.x() + 10, close.y() + 6, 0xFFDAE4DF);
        // Art is centred on its assumed width, 104 px for GPU or 72 for CPU, and animated in
        // seconds at 20 ticks each.
        if (section == Section.GPU) HardwareArt.gpu(g, box.x() + (box.width() - 104) / 2, layout.artY(), ticks / 20f);
        else HardwareArt.cpu(g, box.x() + (box.width() - 72) / 2, layout.artY(), ticks / 20f);
        int y = layout.textY();
        // y grows before each draw, so the first line sits 12 px below textY.
        for (String line : facts(section)) g.method_51433(font, line, box.x() + 10, y += 12, 0xFFCCE1D5, false);
    }

    private static List<String> facts(Section section) {
        if (gpuFacts == null) {
            // Hardware is queried on the first render and never again, so later changes don't
            // show.
            HardwareAbstractionLayer hw = new oshi.SystemInfo().getHardware();
            // Bytes divided by 2^30 give GiB to one decimal, e.g. 17179869184 bytes prints 16.0.
            String memory = text("prismpanel.system.memory", String.format("%.1f", hw.getMemory().getTotal() / 1073741824.0));
            gpuFacts = new ArrayList<>();
            for (GraphicsCard card : hw.getGraphicsCards()) gpuFacts.add(card.getName());
            if (gpuFacts.isEmpty()) gpuFacts.add(text("prismpanel.system.no_gpu"));
            gpuFacts.add(memory);
            cpuFacts = List.of(hw.getProcessor().getProcessorIdentifier().getName(), text("prismpanel.system.cores",
                    hw.getProcessor().getPhysicalProcessorCount(), hw.getProcessor().getLogicalProcessorCount()), memory);
        }
        return section == Section.GPU ? gpuFacts : cpuFacts;
    }

    private static String text(String key, Object... args) { return class_2561.method_43469(key, args).getString(); }
}
