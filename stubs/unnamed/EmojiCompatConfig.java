// Stands in for two merged library classes: androidx.emoji2's MetadataRepo (typeface and metadata) and a registry owner.
package unnamed;

import java.util.Set;

public final class EmojiCompatConfig {
    public android.graphics.Typeface typeface;
    public Object metadata;
    public MonitorCallback callback;
    public ExecutorState registry;
    public Set listeners;
    public Set observers;
    public MonitorDescription attached;

    public EmojiCompatConfig() {
    }

    public EmojiCompatConfig(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public void attach(MonitorDescription description) {
        attached = description;
    }
}
