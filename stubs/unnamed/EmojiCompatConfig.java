// Stands in for two merged library classes: androidx.emoji2's MetadataRepo and a registry owner.
package unnamed;

import java.util.Set;

public final class EmojiCompatConfig {
    public MonitorCallback callback;
    public ExecutorState registry;
    public Set listeners;
    public Set observers;

    public EmojiCompatConfig() {
    }

    public EmojiCompatConfig(android.graphics.Typeface typeface, Object metadata) {
    }

    public void attach(MonitorDescription description) {
    }
}
