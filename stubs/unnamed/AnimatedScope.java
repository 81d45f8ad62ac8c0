// Stands in for Compose animation's AnimatedContentScope: the scope AnimatedContent gives each target's content.
package unnamed;

public interface AnimatedScope {
}
